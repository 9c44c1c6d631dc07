/*
 * Finds the result screen's toolbar, content area, info and title texts, and the ad container in
 * the inflated root; findViewById returns null for any id the layout lacks, and then that field is
 * null.
 */
package com.file.recovery.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.file.recovery.data.recovery.deletedfilerecovery.R;

/**
 * Views of activity_result, bound by id.
 */
public class ResultBinding {

    public final ToolbarBinding toolbarLayout;
    public final View resultContent;
    public final TextView tvInfo;
    public final TextView tvRestoredTitle;
    public final FrameLayout adContainer;

    public ResultBinding(View root) {
        toolbarLayout = new ToolbarBinding(root.findViewById(R.id.toolbar_layout));
        resultContent = root.findViewById(R.id.result_content);
        tvInfo = root.findViewById(R.id.tv_info);
        tvRestoredTitle = root.findViewById(R.id.tv_restored_title);
        adContainer = root.findViewById(R.id.ad_container);
    }
}
