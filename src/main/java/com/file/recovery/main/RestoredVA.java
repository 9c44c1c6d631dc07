/*
 * Lists files already restored into the video folder as a three-column grid. Only names that
 * FileUtils.isMediaFile accepts for type 1 are kept. The folder lives under the external storage
 * root, or under the app's external files directory on Android 11 and later, and it is created if
 * missing. If no matching file remains, the no-videos result is shown and the screen closes before
 * an adapter is attached.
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

public class RestoredVA extends BaseActivity<RestoredBinding> {

    private ArrayList<File> restoredFiles = new ArrayList<>();

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_restored;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.main_restored_video);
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

        // On API R and later the app-specific directory replaces the shared root, since scoped
        // storage restricts the shared root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            storagePath = getExternalFilesDir(null);
        }

        File restoredVideoPath = new File(storagePath, FolderNames.videoFolder);
        if (!restoredVideoPath.exists()) {
            restoredVideoPath.mkdirs();
        }

        File[] files = restoredVideoPath.listFiles();
        addMatchingFiles(files);

        int count = restoredFiles.size();
        if (count == 0) {
            Navigator.showResult(RestoredVA.this, "No Recovery Videos Found", false);
            finish();
            return;
        }

        // The false flag selects the video variant of RestoredAdapter, which RestoredPA builds
        // with true.
        RestoredAdapter restoredVideoAdapter = new RestoredAdapter(RestoredVA.this, restoredFiles, false);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(restoredVideoAdapter);
    }

    private void addMatchingFiles(File[] files) {
        // A null listing (path unreadable or not a directory) and an empty listing both leave
        // restoredFiles empty, which leads to the no-videos branch.
        if (!((files == null) || (files.length == 0))) {
            for (File file : files) {
                String name = file.getName();
                if (FileUtils.isMediaFile(name, 1)) {
                    restoredFiles.add(file);
                }
            }
        }
    }

    @Override
    protected void bindListeners() {

    }
}
