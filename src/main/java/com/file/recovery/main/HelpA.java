/*
 * Intro screen that prepares ads and then sends the user on. On open it requests a general ad load
 * and, only if that succeeds, an interstitial load. Both results are ignored here, so these calls
 * only warm up ads for later shows. The "back" intent extra, read in onPrepare, decides how the
 * screen is left: when it is set, going back first shows the help ad; otherwise the start button
 * shows the ad and then opens the home screen. Both exits call RApplication.reset() before
 * leaving.
 */
package com.file.recovery.main;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.file.recovery.RApplication;
import com.file.recovery.util.AdCallback;
import com.file.recovery.util.AdHelper;
import com.file.recovery.util.AdLoader;
import com.file.recovery.util.InterstitialLoader;
import com.file.recovery.util.Logger;
import com.file.recovery.util.Navigator;
import com.file.recovery.data.recovery.deletedfilerecovery.R;

import com.file.recovery.databinding.HelpBinding;

public class HelpA extends BaseActivity<HelpBinding> {

    /**
     * True when the launching intent carried back=true. It switches both exit paths to the
     * show-ad-then-go-back flow.
     */
    private boolean fromBack = false;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_help_intro;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected Toolbar provideToolbar() {
        return null;
    }

    @Override
    protected void onPrepare() {
        fromBack = getIntent().getBooleanExtra("back", false);
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        AdLoader.getInstance().load(new AdLoader.AdLoadListener() {
            @Override
            public void onLoaded(boolean loaded) {
                if (loaded) {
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
    protected void bindListeners() {

    }

    @Override
    public void onBackPressed() {
        try {
            if (fromBack) {
                AdHelper.getInstance().showHelpAd(this, new AdCallback() {
                    @Override
                    public void onComplete(boolean success) {
                        try {
                            RApplication.getInstance().reset();
                            // The call needs to be HelpA.super, because inside the anonymous
                            // AdCallback a plain super would refer to the callback's own
                            // superclass. It completes normal back handling once the ad is done.
                            HelpA.super.onBackPressed();
                        } catch (Exception e) {
                            Logger.error(Log.getStackTraceString(e));
                        }
                    }
                });
            } else {
                RApplication.getInstance().reset();
                super.onBackPressed();
            }
        } catch (Exception e) {
            Logger.error(Log.getStackTraceString(e));
        }
    }

    public void onStartClick(View view) {
        AdHelper.getInstance().showHelpAd(this, new AdCallback() {
            @Override
            public void onComplete(boolean success) {
                RApplication.getInstance().reset();
                if (fromBack) {
                    onBackPressed();
                }
                else {
                    // After a 100 ms delay the home screen opens, and this screen finishes inside
                    // the same posted task.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Navigator.showHome(HelpA.this);
                            finish();
                        }
                    }, 100);
                }
            }
        });
    }
}
