/*
 * Tests the photo and video scans started from home. Before each test, files of mixed kinds,
 * letter case and hidden folders are written under Robolectric's shared storage; scan then taps an
 * entry, opens the scanning screen and polls until its result layout shows. Results are read back
 * from the PhotoScanner and VideoScanner singletons, grouped by each result's folder name. The
 * cancel test blocks the scan thread through the monitor of the results list while the test thread
 * presses back.
 */
package com.file.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.widget.TextView;

import com.file.recovery.main.ScanningA;
import com.file.recovery.util.MediaScanner;
import com.file.recovery.util.PhotoScanner;
import com.file.recovery.util.RecoveryInfo;
import com.file.recovery.util.VideoScanner;
import com.file.recovery.data.recovery.deletedfilerecovery.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import java.util.Map;
import java.util.TreeMap;

/**
 * Photo and video scans over the phone's shared storage, started from home.
 */
public class ScanTest extends ScreenTest {

    @Before
    public void putFiles() throws Exception {
        // Eight files: photos a.jpg, b.PNG and t.jpeg; videos clip.mp4, m.MKV and n.3gp; notes.txt
        // and a file named jpg with no dot match neither kind. The expected counts show that
        // upper-case extensions match and that dot-named folders are still walked.
        storageFile("DCIM/Camera/a.jpg", 10);
        storageFile("DCIM/Camera/b.PNG", 10);
        storageFile("DCIM/Camera/clip.mp4", 10);
        storageFile("DCIM/.thumbnails/t.jpeg", 10);
        storageFile("Movies/m.MKV", 10);
        storageFile("Movies/.trash/n.3gp", 10);
        storageFile("Download/notes.txt", 10);
        storageFile("Download/jpg", 10);
    }

    @Test
    public void photoScanFindsPhotosPerFolder() throws Exception {
        ScanningA scanning = scan(R.id.btn_photo);
        // Three photos are found out of eight files, and tv_scanned_count reads the same 3.
        assertEquals("3", text(scanning, R.id.tv_result_count));
        assertEquals("3", text(scanning, R.id.tv_scanned_count));
        // Camera holds a.jpg and b.PNG, .thumbnails holds t.jpeg; the TreeMap orders keys so
        // ".thumbnails" sorts before "Camera", because '.' comes before capital letters.
        assertEquals("{.thumbnails=1, Camera=2}", folders(PhotoScanner.getInstance()));
    }

    @Test
    public void videoScanFindsVideosPerFolder() throws Exception {
        ScanningA scanning = scan(R.id.btn_video);
        assertEquals("3", text(scanning, R.id.tv_result_count));
        // clip.mp4 lies in Camera, n.3gp in .trash, and m.MKV directly under Movies.
        assertEquals("{.trash=1, Camera=1, Movies=1}", folders(VideoScanner.getInstance()));
    }

    @Test
    public void backBeforeTheEndCancelsTheScan() throws Exception {
        ScanningA scanning;
        // Holding the results keeps the walk at its first find until back has been pressed.
        synchronized (PhotoScanner.getInstance().getResults()) {
            scanning = next(tap(home(), R.id.btn_photo), ScanningA.class);
            // Back is pressed while the test thread still holds the lock, so the screen is
            // finishing before the scan can record a second find.
            scanning.onBackPressed();
            assertTrue(scanning.isFinishing());
        }
        // Leaving the synchronized block lets the scan thread go on; waitForResult still expects
        // result_layout to turn visible for a cancelled scan.
        waitForResult(scanning);
        // Fewer than two finds shows that the scan stopped after back instead of reaching all
        // three photos.
        assertTrue(PhotoScanner.getInstance().getFoundCount() < 2);
    }

    @Test
    public void tipStopsWhenTheScreenIsDestroyedWithoutFinishing() throws Exception {
        // The controller is built with the intent home sent, so the test owns the scanning screen
        // and can drive its lifecycle itself.
        ActivityController<ScanningA> controller = Robolectric.buildActivity(ScanningA.class,
                opened(tap(home(), R.id.btn_photo), ScanningA.class)).setup();
        ScanningA scanning = waitForResult(controller.get());
        String tip = text(scanning, R.id.tv_tip);
        // As on rotation: destroyed, but not finishing.
        controller.pause().stop().destroy();
        // Eight seconds of looper time would run any tip change posted on the main looper;
        // unchanged text shows destroy cancelled it even though the screen was not finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(tip, text(scanning, R.id.tv_tip));
    }

    private static String text(ScanningA scanning, int id) {
        return ((TextView) scanning.findViewById(id)).getText().toString();
    }

    /**
     * Maps each result's folder name to its file count; two results with the same folder name
     * would leave only the last one.
     */
    private static String folders(MediaScanner scanner) {
        Map<String, Integer> counts = new TreeMap<>();
        for (RecoveryInfo info : scanner.getResults()) {
            counts.put(info.getFolder().getName(), info.getFiles().size());
        }
        return counts.toString();
    }
}
