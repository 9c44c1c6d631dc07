/*
 * Shows the scan results as a three-column grid of categories. The shared scanner type (0 for
 * photos, any other value for videos) picks both the title and which scanner's results are
 * checked. If the chosen scanner found nothing, the screen opens the result screen with a no-files
 * message and closes before any adapter is built. The grid is therefore only created when at least
 * one result exists.
 */
package com.file.recovery.main;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import com.file.recovery.databinding.CategoryBinding;

import com.file.recovery.main.adapter.CategoryAdapter;
import com.file.recovery.util.Navigator;
import com.file.recovery.util.PhotoScanner;
import com.file.recovery.util.VideoScanner;
import com.file.recovery.data.recovery.deletedfilerecovery.R;

public class CateA extends BaseActivity<CategoryBinding> {

    private CategoryAdapter categoryAdapter;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    protected String provideTitle() {
        // MainA.startScan stores the type on the PhotoScanner singleton before this screen opens,
        // and it writes the same value into VideoScanner.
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
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        int type = PhotoScanner.getInstance().getType();
        if (type == 0) {
            int count = PhotoScanner.getInstance().getResults().size();
            if (count == 0) {
                Navigator.showResult(CateA.this, "No Recovery Files Found", false);
                finish();
                return;
            }
        }
        else {
            int count = VideoScanner.getInstance().getResults().size();
            if (count == 0) {
                Navigator.showResult(CateA.this, "No Recovery Videos Found", false);
                finish();
                return;
            }
        }

        categoryAdapter = new CategoryAdapter(this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(categoryAdapter);
    }

    @Override
    protected void bindListeners() {

    }
}
