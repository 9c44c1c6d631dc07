/*
 * Outcome screen that takes its message from the "info" extra, plus a "rate" extra that allows the
 * rating prompt. setupContent loads a native ad into adContainer, titles the restored-list button
 * for the current scanner type, and then either shows resultContent at once or first shows a
 * rating dialog. The prompt is skipped once the stored restore_times counter reaches 2, and every
 * dismissal adds one to it. Two dismissals (0 to 1, then 1 to 2) therefore stop it, while agreeing
 * to rate moves the counter past the limit at once.
 */
package com.file.recovery.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.file.recovery.databinding.ResultBinding;

import adsdk.listener.AdListener;
import adsdk.model.AdModel;

import com.file.recovery.util.AdHelper;
import com.file.recovery.util.FileUtils;
import com.file.recovery.util.Navigator;
import com.file.recovery.util.PhotoScanner;
import com.file.recovery.util.Prefs;
import com.file.recovery.data.recovery.deletedfilerecovery.R;

public class ResultA extends BaseActivity<ResultBinding> {

    private String infoText;
    /**
     * Defaults to true when the intent has no "rate" extra.
     */
    private boolean rateEnabled = true;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_result;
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
        this.infoText = getIntent().getStringExtra("info");
        rateEnabled = getIntent().getBooleanExtra("rate", true);
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        loadAd();
        updateTitles();
        showRateDialog();
    }

    private void showRateDialog() {
        int restoreTimes = Prefs.getInstance().getInt("restore_times", 0);
        // Without the prompt the content appears immediately. Otherwise it stays hidden until the
        // dialog's dismiss listener reveals it.
        if ((!rateEnabled) || (restoreTimes >= 2)) {
            binding.resultContent.setVisibility(View.VISIBLE);
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(ResultA.this);
        View rateLayout = inflater.inflate(R.layout.dialog_rate_us, null);
        builder.setView(rateLayout);
        Dialog dialog = builder.create();
        dialog.show();

        TextView noView = rateLayout.findViewById(R.id.tv_no);
        TextView sureView = rateLayout.findViewById(R.id.tv_sure);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Runs for every way the dialog closes, including both buttons, so each dismissal
                // counts toward the limit.
                Prefs.getInstance().putInt("restore_times", Prefs.getInstance().getInt("restore_times", 0) + 1);
                binding.resultContent.setVisibility(View.VISIBLE);
            }
        });

        noView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 100 is far above the limit of 2, so the prompt never returns; the dismiss
                // listener then raises the counter to 101.
                Prefs.getInstance().putInt("restore_times", 100);
                dialog.dismiss();
                FileUtils.rateApp(ResultA.this);
            }
        });
    }

    private void updateTitles() {
        int type = PhotoScanner.getInstance().getType();
        int res = type == 0 ? R.string.main_restored_photo: R.string.main_restored_video;
        binding.tvRestoredTitle.setText(res);

        // An empty or missing message keeps the layout's default text.
        if (!TextUtils.isEmpty(infoText)) {
            binding.tvInfo.setText(infoText);
        }
    }

    /**
     * Opens the restored-photo or restored-video list, chosen by the shared scanner type.
     */
    public void onRestoredClick(View view) {
        int type = PhotoScanner.getInstance().getType();
        if (type == 0) {
            Navigator.showRestoredPhotos(this);
        }
        else {
            Navigator.showRestoredVideos(this);
        }
    }

    private void loadAd() {
        AdHelper.getInstance().loadNativeAd(this, binding.adContainer, "result_key", AdModel.AD_MODEL_LIGHT_MIDDLE, false, new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdFailed() {
            }
        });
    }

    @Override
    protected void bindListeners() {

    }
}
