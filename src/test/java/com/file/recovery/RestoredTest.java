/*
 * Checks, on Robolectric, the screens reached from home's restored-photo and restored-video
 * buttons and the result screen that follows. Files are written under the app's external files
 * folder, buttons are tapped through ScreenTest's tap and next helpers, and the opened lists and
 * views are read back. The rating-prompt tests rely on the result screen remembering dismissals
 * across separate starts within one test method, while Robolectric gives each test method a fresh
 * application.
 */
package com.file.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.file.recovery.main.MainA;
import com.file.recovery.main.RestoredPA;
import com.file.recovery.main.RestoredVA;
import com.file.recovery.main.ResultA;
import com.file.recovery.util.FolderNames;
import com.file.recovery.data.recovery.deletedfilerecovery.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The restored photos and videos, and the result screen.
 */
public class RestoredTest extends ScreenTest {

    @Test
    public void restoredListsShowTheirOwnKind() throws Exception {
        // home() grants read-storage permission before starting; its getExternalFilesDir(null) is
        // the base under which the FolderNames photo and video folders are created.
        MainA home = home();
        File base = home.getExternalFilesDir(null);
        // Each folder also gets a file of the other kind: the photo folder holds a.jpg, b.png and
        // c.mp4, and the video folder holds v.mp4 and p.jpg. All files are the same ten zero
        // bytes, so the expected counts of 2 and 1 show that each list picks files by name rather
        // than listing its folder whole.
        write(new File(base, FolderNames.photoFolder + "/a.jpg"), 10);
        write(new File(base, FolderNames.photoFolder + "/b.png"), 10);
        write(new File(base, FolderNames.photoFolder + "/c.mp4"), 10);
        write(new File(base, FolderNames.videoFolder + "/v.mp4"), 10);
        write(new File(base, FolderNames.videoFolder + "/p.jpg"), 10);

        // The photo screen is built from the intent home started; getChildAt(0) exists only
        // because setup() has already laid out the RecyclerView.
        RecyclerView photos = list(next(tap(home, R.id.btn_restored_photo), RestoredPA.class));
        assertEquals(2, photos.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, photos.getChildAt(0).findViewById(R.id.iv_file).getVisibility());

        // tap returns the same activity it was given, so the video button is tapped on the same
        // home instance after the photo screen was opened.
        RecyclerView videos = list(next(tap(home, R.id.btn_restored_video), RestoredVA.class));
        assertEquals(1, videos.getAdapter().getItemCount());
        // The single entry is v.mp4 and not p.jpg, so the video list drops the photo placed in its
        // own folder.
        assertEquals("v.mp4", ((TextView) videos.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void anEmptyRestoredListLeadsToTheResultScreen() {
        // No files are written in this test, so the photo screen finds none and opens the result
        // screen at once, passing its message in the "info" extra.
        RestoredPA photos = next(tap(home(), R.id.btn_restored_photo), RestoredPA.class);
        assertEquals("No Recovery Photos Found", opened(photos, ResultA.class).getStringExtra("info"));
    }

    @Test
    public void resultShowsItsMessageAndPromptsForARatingUntilDismissedTwice() {
        // Two visits: each start shows the rating prompt over a hidden result_content. Tapping
        // tv_no closes it, and idling the main looper runs the posted work, so the content shows
        // with the info extra's text.
        for (int visit = 0; visit < 2; visit++) {
            ResultA result = result();
            assertEquals(View.GONE, result.findViewById(R.id.result_content).getVisibility());
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_no).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, result.findViewById(R.id.result_content).getVisibility());
            assertEquals("2 File(s) Restored", ((TextView) result.findViewById(R.id.tv_info)).getText().toString());
            // reset clears Robolectric's record of shown dialogs, so the next visit's
            // getLatestDialog sees only a dialog shown then, and the check after the loop can
            // expect null.
            ShadowDialog.reset();
        }
        // Third visit: after two dismissals no prompt appears and the content is visible at once.
        ResultA result = result();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, result.findViewById(R.id.result_content).getVisibility());
        // The AdHelper stub fails every native ad, so the ad container keeps no children.
        assertEquals(0, ((ViewGroup) result.findViewById(R.id.ad_container)).getChildCount());
        opened(tap(result, R.id.tv_restored_title), RestoredPA.class);
    }

    @Test
    public void sureOpensTheStorePageAndEndsThePrompt() {
        ResultA result = result();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // tv_sure accepts the prompt; after the looper runs, the next started activity carries a
        // market URI for the app's package.
        prompt.findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.file.recovery.data.recovery.deletedfilerecovery", shadowOf(result).getNextStartedActivity().getDataString());
        ShadowDialog.reset();
        // A fresh start after reset shows no prompt, so one acceptance ends the prompt where
        // dismissal needed two visits.
        result();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Every result test starts the screen with this same info extra, which is the text the content
     * is expected to show.
     */
    private static ResultA result() {
        return start(ResultA.class, new Intent().putExtra("info", "2 File(s) Restored"));
    }

    /**
     * Both restored screens keep their list under recycler_view.
     */
    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recycler_view);
    }
}
