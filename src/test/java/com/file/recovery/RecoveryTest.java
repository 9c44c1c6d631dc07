/*
 * Runs a photo scan over two files in DCIM/Camera and opens their folder from the category grid,
 * then checks restoring: the copies and their sizes, the summary reset, the result text, the
 * refusal when nothing is selected, and the SD card path, where a removable volume brings up the
 * folder picker and only a card's tree is kept.
 */
package com.file.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.file.recovery.main.CateA;
import com.file.recovery.main.RecoveryReA;
import com.file.recovery.main.ResultA;
import com.file.recovery.util.FolderNames;
import com.file.recovery.util.Prefs;
import com.file.recovery.data.recovery.deletedfilerecovery.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;

/**
 * The category grid after a photo scan, and restoring from one folder.
 */
public class RecoveryTest extends ScreenTest {

    private RecoveryReA recovery;

    @Before
    public void openFolderFromTheGrid() throws Exception {
        // Sizes of 1000 and 1500 bytes add up to 2500, which formatSize shows as 2.4 KB in the
        // summary.
        storageFile("DCIM/Camera/a.jpg", 1000);
        storageFile("DCIM/Camera/b.jpg", 1500);
        CateA grid = next(tap(scan(R.id.btn_photo), R.id.btn_show_files), CateA.class);
        RecyclerView folders = grid.findViewById(R.id.recycler_view);
        // Both files share one folder, so the grid has one cell, named after the folder and
        // counting 2.
        assertEquals(1, folders.getAdapter().getItemCount());
        assertEquals("Camera", ((TextView) folders.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2", ((TextView) folders.getChildAt(0).findViewById(R.id.tv_count)).getText().toString());
        folders.getChildAt(0).performClick();
        recovery = next(grid, RecoveryReA.class);
    }

    @Test
    public void selectedFilesAreRestored() {
        selectBoth();
        // The summary gives the selection's file count and total size in parentheses.
        assertEquals("(2 File(s), 2.4 KB size)", summary());
        tap(recovery, R.id.btn_restore);

        // The copies are read from the app's external files folder, the base that restoreFiles
        // uses from Android 11 on.
        File restored = new File(recovery.getExternalFilesDir(null), FolderNames.photoFolder);
        assertEquals(1500, new File(restored, "b.jpg").length());
        assertEquals(1000, new File(restored, "a.jpg").length());
        // After the restore the selection is empty, so the summary reads zero files and 0 B.
        assertEquals("(0 File(s), 0 B size)", summary());
        assertEquals("2 File(s) Restored", opened(recovery, ResultA.class).getStringExtra("info"));
    }

    @Test
    public void restoreWithNothingSelectedSaysSo() {
        tap(recovery, R.id.btn_restore);
        // With an empty selection, Restore shows this toast and opens nothing.
        assertEquals("Cannot delete, all items are unchecked", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(recovery).getNextStartedActivity());
    }

    @Test
    public void anSdCardTreeFromThePickerIsAcceptedAndRestoresTheSelection() {
        Intent picker = pickSdCardTree();
        answer(picker, "content://com.android.externalstorage.documents/tree/1A2B-3C4D%3A");
        // The %3A decodes to a colon, so the volume part is 1A2B-3C4D; the URI is stored under
        // sdCardUri and the restore goes on to the result screen.
        assertEquals("content://com.android.externalstorage.documents/tree/1A2B-3C4D%3A", Prefs.getInstance().getString("sdCardUri", ""));
        opened(recovery, ResultA.class);
    }

    @Test
    public void aTreeOfThePrimaryVolumeIsRefused() {
        Intent picker = pickSdCardTree();
        // A tree of the primary volume fails isSdCardUri: a toast asks again, nothing is stored
        // and no screen opens.
        answer(picker, "content://com.android.externalstorage.documents/tree/primary%3ADCIM");
        assertEquals("Please Select Right SD Card.", ShadowToast.getTextOfLatestToast());
        assertEquals("", Prefs.getInstance().getString("sdCardUri", ""));
        assertNull(shadowOf(recovery).getNextStartedActivity());
    }

    private void selectBoth() {
        RecyclerView files = recovery.findViewById(R.id.recycler_view);
        files.getChildAt(0).performClick();
        // Idling runs the pending main-thread work of each tap before the next one.
        shadowOf(Looper.getMainLooper()).idle();
        files.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * With a removable card mounted, Restore opens the system's folder picker first.
     */
    private Intent pickSdCardTree() {
        // A mounted removable volume makes hasExternalSdCard true, which sends Restore to the
        // picker instead of copying at once.
        StorageVolume card = new StorageVolumeBuilder("1A2B-3C4D", new File("/storage/1A2B-3C4D"), "SD card",
                UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED).setIsRemovable(true).build();
        shadowOf(recovery.getSystemService(StorageManager.class)).addStorageVolume(card);
        selectBoth();
        tap(recovery, R.id.btn_restore);
        // 100 is the request code that requestSdCardAccess uses.
        assertEquals(100, shadowOf(recovery).getNextStartedActivityForResult().requestCode);
        Intent picker = shadowOf(recovery).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        return picker;
    }

    private void answer(Intent picker, String treeUri) {
        // The answer carries read and write grant flags along with the tree URI.
        Intent answer = new Intent().setData(Uri.parse(treeUri)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shadowOf(recovery).receiveResult(picker, Activity.RESULT_OK, answer);
    }

    private String summary() {
        return ((TextView) recovery.findViewById(R.id.tv_summary)).getText().toString();
    }
}
