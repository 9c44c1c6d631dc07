/*
 * Drives the intro and home screens and checks what each tap opens: home from the intro, store
 * pages from the tip and the menu, the scan screen for each media type, the two restored lists,
 * and the permission request with the toast shown on refusal.
 */
package com.file.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.file.recovery.main.HelpA;
import com.file.recovery.main.MainA;
import com.file.recovery.main.RestoredPA;
import com.file.recovery.main.RestoredVA;
import com.file.recovery.main.ScanningA;
import com.file.recovery.util.PhotoScanner;
import com.file.recovery.util.VideoScanner;
import com.file.recovery.data.recovery.deletedfilerecovery.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The intro and home.
 */
public class HomeTest extends ScreenTest {

    @Test
    public void introStartOpensHomeAndCloses() {
        // Without extras, the start button opens home and finishes the intro.
        HelpA intro = tap(start(HelpA.class, null), R.id.btn_start);
        assertTrue(intro.isFinishing());
        MainA home = next(intro, MainA.class);
        assertEquals("File Recovery", home.getSupportActionBar().getTitle());
        // Home is the root screen, so the up flag must be off in its display options.
        assertEquals(0, home.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }

    @Test
    public void introStartedWithBackGoesBack() {
        // With "back" set, the intro only finishes and starts no other screen.
        HelpA intro = tap(start(HelpA.class, new Intent().putExtra("back", true)), R.id.btn_start);
        assertTrue(intro.isFinishing());
        assertNull(shadowOf(intro).getNextStartedActivity());
    }

    @Test
    public void tipAndMenuOpenTheirPages() {
        MainA home = tap(home(), R.id.tv_tip);
        // The tip shown first is the first one in TipSource's list, and tapping it opens that
        // tip's store page.
        assertEquals(home.getString(R.string.tip_close_apps), ((TextView) home.findViewById(R.id.tv_tip)).getText().toString());
        assertEquals("market://details?id=com.killapps.closeapps.closeallrunningapps", shadowOf(home).getNextStartedActivity().getDataString());

        shadowOf(home).clickMenuItem(R.id.menu_app_kill);
        assertEquals("market://details?id=com.killapps.closeapps.closeallrunningapps", shadowOf(home).getNextStartedActivity().getDataString());
        // Each menu item starts a view intent, and only its data string is compared.
        shadowOf(home).clickMenuItem(R.id.menu_privacy_police);
        assertEquals("https://app-policy.example/privacypolicy.html", shadowOf(home).getNextStartedActivity().getDataString());
        shadowOf(home).clickMenuItem(R.id.menu_rate_us);
        assertEquals("market://details?id=com.file.recovery.data.recovery.deletedfilerecovery", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void entriesOpenScansAndRestoredLists() {
        MainA home = home();
        opened(tap(home, R.id.btn_video), ScanningA.class);
        // Each entry sets the mode on its scanner before the scan screen opens: 1 for video, 0 for
        // photo.
        assertEquals(1, VideoScanner.getInstance().getType());
        opened(tap(home, R.id.btn_photo), ScanningA.class);
        assertEquals(0, PhotoScanner.getInstance().getType());

        opened(tap(home, R.id.btn_restored_photo), RestoredPA.class);
        opened(tap(home, R.id.btn_restored_video), RestoredVA.class);
    }

    @Test
    public void storagePermissionIsAskedForAndARefusalExplained() {
        MainA home = start(MainA.class, null);
        // Starting home asks for read access, and a refusal makes home show the storage_permission
        // string as a toast.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        home.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(home.getString(R.string.storage_permission), ShadowToast.getTextOfLatestToast());
    }
}
