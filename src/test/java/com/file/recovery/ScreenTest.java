/*
 * Base for the screen tests, run with Robolectric. Its helpers start an activity through
 * Robolectric's controller, read the next intent a screen started, tap a view and advance the main
 * looper, and write files for scans to find. A usual chain is next(tap(home(), id), Screen.class):
 * the tap posts the start, opened checks the started intent's class, and start builds that screen
 * from the same intent. Each helper asserts what it expects, so a wrong screen or a missing result
 * fails at that step.
 */
package com.file.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.file.recovery.main.MainA;
import com.file.recovery.main.ScanningA;
import com.file.recovery.data.recovery.deletedfilerecovery.R;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Drives the screens as a person would: a tap on a view, then the screen that it opened.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume and makes the window visible, so views and
        // RecyclerView children can be looked up as soon as this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Asserts that the next screen that from opened is screen, and returns the intent that it
     * was given.
     */
    protected static Intent opened(Activity from, Class<? extends Activity> screen) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each start can be
        // checked only once; when nothing was started the intent is null and getComponent throws a
        // NullPointerException instead of an assertion failure.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        // The new screen gets the very intent from started, so its extras reach it.
        return start(screen, opened(from, screen));
    }

    /**
     * Taps a view and lets 100 ms pass, the delay after which some entries open their screen.
     */
    protected static <T extends Activity> T tap(T activity, int id) {
        activity.findViewById(id).performClick();
        // idleFor moves the looper's clock forward and runs what falls due within that time,
        // unlike idle(), which runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    /**
     * Home with storage permission granted.
     */
    protected static MainA home() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return start(MainA.class, null);
    }

    /**
     * Starts a scan from home's Photo or Video entry and waits until it shows its final count.
     */
    protected static ScanningA scan(int entryId) throws InterruptedException {
        return waitForResult(next(tap(home(), entryId), ScanningA.class));
    }

    protected static ScanningA waitForResult(ScanningA scanning) throws InterruptedException {
        // result_layout turning visible marks the end of a scan.
        View result = scanning.findViewById(R.id.result_layout);
        // Polls up to 500 times at 10 ms, about five seconds, idling the main looper each round so
        // work posted from the scan thread runs; the assert then fails if the layout never showed.
        for (int i = 0; i < 500 && result.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, result.getVisibility());
        return scanning;
    }

    /**
     * Writes a file of the given size under the phone's shared storage.
     */
    protected static File storageFile(String path, int size) throws IOException {
        return write(new File(Environment.getExternalStorageDirectory(), path), size);
    }

    protected static File write(File file, int size) throws IOException {
        // mkdirs returns false when the folder already exists, so isDirectory is checked first;
        // the assert fails only when the folder cannot be made.
        assertTrue(file.getParentFile().isDirectory() || file.getParentFile().mkdirs());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is all zero bytes; size sets only the length.
            out.write(new byte[size]);
        }
        return file;
    }
}
