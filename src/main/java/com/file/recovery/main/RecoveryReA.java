/*
 * Lists one group of scanned files, received as a serialized RecoveryInfo under the "info" extra,
 * in a two-column grid where the adapter tracks the selection. The summary line counts selected
 * files that still exist and adds up their sizes. It is recomputed at setup and through refresh(),
 * since this activity is passed to the adapter as its RefreshListener. Recovery hands the
 * selection and the photo or video folder name to FileUtils.restoreFiles. On Lollipop and later,
 * when an external SD card exists and no SD tree URI has been saved, SD access is requested first
 * and recovery resumes in onActivityResult.
 */
package com.file.recovery.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import com.file.recovery.databinding.RecoveryBinding;

import com.file.recovery.main.adapter.RecoveryAdapter;
import com.file.recovery.util.FileUtils;
import com.file.recovery.util.FolderNames;
import com.file.recovery.util.Navigator;
import com.file.recovery.util.PhotoScanner;
import com.file.recovery.util.Prefs;
import com.file.recovery.util.RecoveryInfo;
import com.file.recovery.util.Toaster;
import com.file.recovery.callback.RefreshListener;
import com.file.recovery.data.recovery.deletedfilerecovery.R;

import java.io.File;
import java.util.ArrayList;

public class RecoveryReA extends BaseActivity<RecoveryBinding> implements RefreshListener {

    private RecoveryInfo recoveryInfo;
    private RecoveryAdapter adapter;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_recovery;
    }

    @Override
    protected String provideTitle() {
        int type = PhotoScanner.getInstance().getType();
        int res = type == 0 ? R.string.restore_photo: R.string.video_recovery;
        return getString(res);
    }

    @Override
    protected Toolbar provideToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected void onPrepare() {
        // setupContent calls getFiles() on this value, so the launching intent must carry the
        // RecoveryInfo.
        recoveryInfo = (RecoveryInfo) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        // An empty group shows the no-files result and closes before the adapter is created;
        // updateSummary and noneSelected both depend on that adapter.
        if (recoveryInfo.getFiles().size() == 0) {
            Navigator.showResult(RecoveryReA.this, "No Recovery Files Found", false);
            finish();
            return;
        }

        adapter = new RecoveryAdapter(this, recoveryInfo, this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(adapter);

        updateSummary();
    }

    @Override
    protected void bindListeners() {

    }

    public void onRecoveryClick(View view) {
        if (noneSelected()) {
            Toaster.show("Cannot delete, all items are unchecked");
            return;
        }

        // Below Lollipop there is no document-tree access to request, so recovery starts directly.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP))  {
            startRecovery();
        }
        else {
            if (!Prefs.getInstance().getString("sdCardUri", "").equals("")) {
                startRecovery();
            }
            else {
                if (FileUtils.hasExternalSdCard()) {
                    // Recovery pauses here. It continues in onActivityResult only when the result
                    // has request code 100 and carries an SD card URI.
                    FileUtils.requestSdCardAccess(this);
                }
                else {
                    startRecovery();
                }
            }
        }
    }

    /**
     * Returns true when no file of this group is in the adapter's selection. An empty group also
     * counts as none selected.
     */
    private boolean noneSelected() {
        boolean noneSelected = true;
        for (File item : recoveryInfo.getFiles()) {
            if (adapter.getSelectedFiles().contains(item)) {
                noneSelected = false;
            }
        }
        return noneSelected;
    }

    public void startRecovery() {
        int type = PhotoScanner.getInstance().getType();
        ArrayList<File> restoredFiles;
        String expectFolder;
        if (type == 0) {
            restoredFiles = adapter.getSelectedFiles();
            expectFolder = FolderNames.photoFolder;
        }
        else {
            restoredFiles = adapter.getSelectedFiles();
            expectFolder = FolderNames.videoFolder;
        }
        FileUtils.restoreFiles(this, restoredFiles, expectFolder);

    }

    @Override
    public void refresh() {
        updateSummary();
    }

    public void resetAdapter() {
        adapter.reset();
    }

    /**
     * Example: two selected files of 1,000 and 2,500 bytes give "(2 File(s), " followed by
     * FileUtils.formatSize(3500) and " size)". A file deleted since the scan is left out even if
     * it is still selected.
     */
    public void updateSummary() {
        if (recoveryInfo.getFiles().size() == 0) {
            return;
        }

        int selectedCount = 0;
        long length = 0;
        for (File item : recoveryInfo.getFiles()) {
            if (adapter.getSelectedFiles().contains(item) && item.exists()) {
                selectedCount++;
                length += item.length();
            }
        }

        binding.tvSummary.setText("(" + selectedCount + " File(s), " + FileUtils.formatSize(length) + " size)");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Only the SD access request (code 100) with an OK result is handled. Cancelling leaves
        // the prefs unchanged and starts no recovery.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            boolean permissionGranted = false;
            if (resultData != null) {
                Uri treeUri = resultData.getData();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Keeps only the read and write grant bits from the result flags, then
                    // persists the grant so the tree URI stays usable after a restart.
                    int takeFlags = resultData.getFlags();
                    takeFlags &= (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                }

                // The pick is accepted only when the tree is the SD card. Any other choice clears
                // the saved URI, so the next recovery click asks again.
                if (FileUtils.isSdCardUri(treeUri)) {
                    Prefs.getInstance().putString("sdCardUri", treeUri.toString());
                    Prefs.getInstance().putBoolean("storagePermission", true);
                    permissionGranted = true;
                }
                else {
                    Toaster.show(RecoveryReA.this, "Please Select Right SD Card.");
                    Prefs.getInstance().putString("sdCardUri", "");
                    Prefs.getInstance().putBoolean("storagePermission", false);
                }
            }
            else {
                Toaster.show(RecoveryReA.this, "Please Select Right SD Card.");
                Prefs.getInstance().putString("sdCardUri", "");
            }
            if (permissionGranted) {
                startRecovery();
            }
        }
    }
}
