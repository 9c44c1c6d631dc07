/*
 * Looks up every view the scan screen switches between: the scanning layout with its icon,
 * progress and scanned count, the result layout with its icon and count, and the tip area. The
 * screen reads them through these final fields after BaseActivity's reflective bind calls the View
 * constructor.
 */
package com.file.recovery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.file.recovery.data.recovery.deletedfilerecovery.R;

/**
 * Views of activity_scan, bound by id.
 */
public class ScanBinding {

    public final ToolbarBinding toolbarLayout;
    public final ImageView ivScanIcon;
    public final ImageView ivResultIcon;
    public final TextView tvScannedCount;
    public final TextView tvResultCount;
    public final TextView tvTip;
    public final View scanningProgress;
    public final View scanningLayout;
    public final View resultLayout;
    public final View tipLayout;

    public ScanBinding(View root) {
        // The toolbar id names the included layout's root, which ToolbarBinding casts to a
        // Toolbar.
        toolbarLayout = new ToolbarBinding(root.findViewById(R.id.toolbar_layout));
        ivScanIcon = root.findViewById(R.id.iv_scan_icon);
        ivResultIcon = root.findViewById(R.id.iv_result_icon);
        tvScannedCount = root.findViewById(R.id.tv_scanned_count);
        tvResultCount = root.findViewById(R.id.tv_result_count);
        tvTip = root.findViewById(R.id.tv_tip);
        scanningProgress = root.findViewById(R.id.scanning_progress);
        scanningLayout = root.findViewById(R.id.scanning_layout);
        resultLayout = root.findViewById(R.id.result_layout);
        tipLayout = root.findViewById(R.id.tip_layout);
    }
}
