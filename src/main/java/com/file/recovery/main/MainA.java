/*
 * Home screen from which the user starts a photo or video scan or opens the restored-file lists.
 * Each of these four actions goes through a home ad whose callback continues whether or not the ad
 * succeeded. Starting a scan writes the chosen type (0 photo, 1 video) into both scanner
 * singletons, which later screens read. The scanning screen then opens once storage read
 * permission is held, or after the permission dialog grants it. A tip is picked in onResume and
 * its package name drives the tip click, and destroying this screen resets application state and
 * clears both scanners.
 */
package com.file.recovery.main;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.file.recovery.databinding.MainBinding;

import com.file.recovery.RApplication;
import com.file.recovery.util.AdCallback;
import com.file.recovery.util.AdHelper;
import com.file.recovery.util.FileUtils;
import com.file.recovery.util.Navigator;
import com.file.recovery.util.PhotoScanner;
import com.file.recovery.util.Tip;
import com.file.recovery.util.TipProvider;
import com.file.recovery.util.Toaster;
import com.file.recovery.util.VideoScanner;
import com.file.recovery.data.recovery.deletedfilerecovery.R;

public class MainA extends BaseActivity<MainBinding> implements View.OnClickListener {

    /**
     * Stays true only until the first onResume, so TipProvider is asked for the first-load tip
     * once per activity instance.
     */
    private boolean firstLoaded = true;
    /**
     * The tip currently shown in tvTip. onAppAdClick opens the store page for its package name.
     */
    private Tip currentTip;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.app_name);
    }

    @Override
    protected Toolbar provideToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected void onPrepare() {
    }

    public void onPhotoClick(View v) {
        AdHelper.getInstance().showHomeAd(this, new AdCallback() {
            @Override
            public void onComplete(boolean success) {
                startScan(0);
            }
        });
    }

    public void onVideoClick(View v) {
        AdHelper.getInstance().showHomeAd(this, new AdCallback() {
            @Override
            public void onComplete(boolean success) {
                startScan(1);
            }
        });
    }

    public void onRestoredPhotoClick(View v) {
        AdHelper.getInstance().showHomeAd(this, new AdCallback() {
            @Override
            public void onComplete(boolean success) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Navigator.showRestoredPhotos(MainA.this);
                    }
                }, 100);
            }
        });
    }

    public void onRestoredVideoClick(View v) {
        AdHelper.getInstance().showHomeAd(this, new AdCallback() {
            @Override
            public void onComplete(boolean success) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Navigator.showRestoredVideos(MainA.this);
                    }
                }, 100);
            }
        });
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        // This is the root screen, so the toolbar's up arrow is turned off.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // Asks for storage permission at launch and ignores the return value. Because pendingScan
        // is still false at this point, a grant only closes the dialog and does not start a scan.
        checkStoragePermission();
    }

    /**
     * Returns true when the device is below API 23 or read access is already granted. Otherwise it
     * requests read and write together with request code 0 and returns false, and
     * onRequestPermissionsResult handles the outcome.
     */
    private boolean checkStoragePermission() {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            if ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PermissionChecker.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                return false;
            }

        }
        return true;
    }

    /**
     * Records that a scan was requested, so a later permission grant can go straight on to the
     * scanning screen.
     */
    private boolean pendingScan = false;
    private void startScan(int type) {
        // Both scanners receive the same type. CateA, ScanningA and ResultA read it from
        // PhotoScanner even in video mode.
        PhotoScanner.getInstance().setType(type);
        VideoScanner.getInstance().setType(type);

        pendingScan = true;
        if (checkStoragePermission()) {
            Navigator.showScanning(MainA.this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, which is READ_EXTERNAL_STORAGE in this
        // activity's request. The request code is not checked.
        if (grantResults.length > 0 && grantResults[0] == PermissionChecker.PERMISSION_GRANTED) {
            if (pendingScan) {
                Navigator.showScanning(MainA.this);
            }
        }
        else {
            Toaster.show(this, R.string.storage_permission);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        currentTip = TipProvider.getInstance().getTip(firstLoaded);
        binding.tvTip.setText(currentTip.getTextRes());
        firstLoaded = false;
    }

    @Override
    protected void bindListeners() {
    }

    public void onAppAdClick(View v) {
        FileUtils.openAppInStore(MainA.this, currentTip.getPackageName());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_app_kill:
                FileUtils.openAppInStore(MainA.this, "com.killapps.closeapps.closeallrunningapps");
                return true;
            case R.id.menu_privacy_police:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-policy.example/privacypolicy.html")));
                return true;
            case R.id.menu_rate_us:
                FileUtils.rateApp(MainA.this);
                return true;
        }
        return super.onMenuItemClick(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the scan state held in the singletons so that the next home session starts empty.
        RApplication.getInstance().reset();
        PhotoScanner.getInstance().clear();
        VideoScanner.getInstance().clear();
    }

    @Override
    public void onClick(View view) {

    }
}
