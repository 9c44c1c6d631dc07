/*
 * Runs a photo or video scan, chosen by the type stored on PhotoScanner, and shows a live count of
 * found files and then a result panel. Found-file callbacks are posted with runOnUiThread before
 * they touch the counter view. Completion swaps the scanning views for the result views and shows
 * the scanner's own found count. Leaving before completion, by back or by destruction, sets the
 * active scanner's cancelled flag. A tip rotates every 8 seconds through a Handler task that
 * reposts itself, and the show-files button goes to the category screen after a scan ad.
 */
package com.file.recovery.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.file.recovery.databinding.ScanBinding;

import com.file.recovery.callback.ScanListener;
import com.file.recovery.util.AdCallback;
import com.file.recovery.util.AdHelper;
import com.file.recovery.util.FileUtils;
import com.file.recovery.util.InterstitialLoader;
import com.file.recovery.util.Navigator;
import com.file.recovery.util.PhotoScanner;
import com.file.recovery.util.RewardLoader;
import com.file.recovery.util.Tip;
import com.file.recovery.util.TipSource;
import com.file.recovery.util.VideoScanner;
import com.file.recovery.data.recovery.deletedfilerecovery.R;

public class ScanningA extends BaseActivity<ScanBinding> {

    /**
     * Set by showProgress. Once it is true, back and destroy no longer cancel the scanner.
     */
    private boolean scanFinished = false;
    /**
     * Incremented on the UI thread for each onFileFound. It drives only the live counter; the
     * result panel uses the scanner's getFoundCount() instead.
     */
    private int foundCount = 0;
    private Tip currentTip;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected String provideTitle() {
        int type = PhotoScanner.getInstance().getType();
        int res = type == 0? R.string.main_photo : R.string.main_video;
        return getString(res);
    }

    @Override
    protected Toolbar provideToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected void onPrepare() {
    }

    /**
     * Preloads a reward ad and, only if that loads, an interstitial. The load results are not used
     * here.
     */
    private void loadInterstitialAd() {
        RewardLoader.getInstance().load(new RewardLoader.RewardListener() {
            @Override
            public void onLoaded(boolean success) {
                if (success) {
                    InterstitialLoader.getInstance().load(new InterstitialLoader.InterstitialListener() {
                        @Override
                        public void onLoaded(boolean success) {
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        int type = PhotoScanner.getInstance().getType();
        int iconRes;
        if (type == 0) {
            iconRes = R.drawable.ic_photo_scanning;
        }
        else {
            iconRes = R.drawable.ic_video_scanning;
        }
        binding.ivScanIcon.setImageResource(iconRes);
        binding.ivResultIcon.setImageResource(iconRes);

        // The scan starts before the first tip is shown. refreshTip(false) sets the text without
        // animation and starts the 8-second rotation.
        startScan();

        refreshTip(false);
    }

    private void startScan() {
        loadInterstitialAd();
        int type = PhotoScanner.getInstance().getType();
        if (type == 0) {
            PhotoScanner.getInstance().startScan(new ScanListener() {
                @Override
                public void onScanComplete() {
                    showProgress();
                }

                @Override
                public void onFileFound(String path) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Pre-increment, so the first found file shows 1.
                            binding.tvScannedCount.setText(String.valueOf(++foundCount));
                        }
                    });
                }
            });
        }
        else {
            VideoScanner.getInstance().startScan(new ScanListener() {
                @Override
                public void onScanComplete() {
                    showProgress();
                }

                @Override
                public void onFileFound(String path) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.tvScannedCount.setText(String.valueOf(++foundCount));
                        }
                    });
                }
            });
        }
    }

    /**
     * Switches from the scanning views to the result panel and marks the scan finished, so later
     * exits do not cancel it.
     */
    private void showProgress() {
        scanFinished = true;
        binding.scanningProgress.setVisibility(View.GONE);
        binding.scanningLayout.setVisibility(View.GONE);
        binding.resultLayout.setVisibility(View.VISIBLE);

        int count = 0;
        int type =PhotoScanner.getInstance().getType();
        if (type == 0) {
            count = PhotoScanner.getInstance().getFoundCount();
        }
        else {
            count = VideoScanner.getInstance().getFoundCount();
        }
        binding.tvResultCount.setText(String.valueOf(count));
    }

    public void onShowFileClick(View view) {
        // The category screen opens once the scan ad completes, whether or not the ad succeeded.
        AdHelper.getInstance().showScanAd(this, new AdCallback() {
            @Override
            public void onComplete(boolean success) {
                showFiles();
            }
        });
    }

    private void showFiles() {
        // This screen finishes after launching the category screen, so going back from there does
        // not return to the scan.
        Navigator.showCategory(ScanningA.this);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() runs first and normally finishes the activity, and an unfinished
        // scan is then flagged as cancelled.
        super.onBackPressed();
        if (!scanFinished) {
            int type = PhotoScanner.getInstance().getType();
            if (type == 0) {
                PhotoScanner.getInstance().setCancelled(true);
            }
            else {
                VideoScanner.getInstance().setCancelled(true);
            }
        }
    }

    @Override
    protected void bindListeners() {
        binding.tipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the store page for the package of the tip currently shown.
                FileUtils.openAppInStore(ScanningA.this, currentTip.getPackageName());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers exits that do not go through back. Setting the flag again after a back press
        // changes nothing.
        if (!scanFinished) {
            int type =PhotoScanner.getInstance().getType();
            if (type == 0) {
                PhotoScanner.getInstance().setCancelled(true);
            }
            else {
                VideoScanner.getInstance().setCancelled(true);
            }
        }
    }

    /**
     * Picks the next tip. When animating, it slides the text in from 20 px to the left while
     * fading it in over 800 ms, but only if the text differs from what is shown. It then reposts
     * itself after 8000 ms.
     */
    private void refreshTip(boolean withAnimation) {
        this.currentTip = TipSource.getInstance().nextTip();

        if (!withAnimation) {
            binding.tvTip.setText(currentTip.getTextRes());
        }
        else {
            String newText = getString(currentTip.getTextRes());
            String oldText = binding.tvTip.getText().toString();
            if (!TextUtils.equals(newText, oldText)) {
                binding.tvTip.setText(currentTip.getTextRes());

                ObjectAnimator translationX = ObjectAnimator.ofFloat(binding.tvTip, "translationX", -20f, 0f);
                ObjectAnimator alphaA = ObjectAnimator.ofFloat(binding.tvTip, "alpha", 0f, 1f);

                AnimatorSet set = new AnimatorSet();
                set.playTogether(translationX, alphaA);
                set.setDuration(800L);
                set.start();
            }
            else {
                binding.tvTip.setText(currentTip.getTextRes());
            }
        }

        // Each call posts exactly one follow-up, so setupContent starts a single rotation chain
        // per activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked when the post runs, so the post queued before finish or destroy does
                // nothing and the chain ends.
                if (!isFinishing() && !isDestroyed()) {
                    refreshTip(true);
                }
            }
        }, 8000);
    }
}
