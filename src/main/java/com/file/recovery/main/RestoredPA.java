/*
 * Lists files already restored into the photo folder as a three-column grid. The folder sits under
 * the external storage root, or under the app's external files directory on Android 11 and later,
 * and it is created if missing. Only names that FileUtils.isMediaFile accepts for type 0 are kept.
 * If none remain, the no-photos result is shown and the screen closes.
 */
package com.file.recovery.main;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import com.file.recovery.databinding.RestoredBinding;

import com.file.recovery.main.adapter.RestoredAdapter;
import com.file.recovery.util.FileUtils;
import com.file.recovery.util.FolderNames;
import com.file.recovery.util.Navigator;
import com.file.recovery.data.recovery.deletedfilerecovery.R;

import java.io.File;
import java.util.ArrayList;

public class RestoredPA extends BaseActivity<RestoredBinding> {

    private ArrayList<File> restoredFiles = new ArrayList<>();

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_restored;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.main_restored_photo);
    }

    @Override
    protected Toolbar provideToolbar() {
        return binding.toolbarLayout.toolbar;
    }


    @Override
    protected void onPrepare() {
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        File storagePath = Environment.getExternalStorageDirectory();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API R onward the app-specific external directory is used, because scoped
            // storage limits direct access to the shared root.
            storagePath = getExternalFilesDir(null);
        }

        File restoredPhotoPath = new File(storagePath, FolderNames.photoFolder);
        if (!restoredPhotoPath.exists()) {
            restoredPhotoPath.mkdirs();
        }

        File[] files = restoredPhotoPath.listFiles();
        addMatchingFiles(files);

        int count = restoredFiles.size();
        if (count == 0) {
            Navigator.showResult(RestoredPA.this, "No Recovery Photos Found", false);
            finish();
            return;
        }

        // The true flag selects the photo variant of RestoredAdapter; RestoredVA passes false.
        RestoredAdapter restoredPhotoAdapter = new RestoredAdapter(RestoredPA.this, restoredFiles, true);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(restoredPhotoAdapter);
    }

    private void addMatchingFiles(File[] files) {
        // listFiles() returns null when the path is not a readable directory. A null array and an
        // empty array both add nothing, which leaves the count at 0.
        if (!((files == null) || (files.length == 0))) {
            for (File file : files) {
                String name = file.getName();
                if (FileUtils.isMediaFile(name, 0)) {
                    restoredFiles.add(file);
                }
            }
        }
    }

    @Override
    protected void bindListeners() {

    }
}
