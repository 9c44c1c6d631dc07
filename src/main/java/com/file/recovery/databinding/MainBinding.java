/*
 * Finds home's toolbar and tip text in the inflated root; BaseActivity builds it by reflection
 * through this single View constructor.
 */
package com.file.recovery.databinding;

import android.view.View;
import android.widget.TextView;

import com.file.recovery.data.recovery.deletedfilerecovery.R;

/**
 * Views of activity_home, bound by id.
 */
public class MainBinding {

    public final ToolbarBinding toolbarLayout;
    public final TextView tvTip;

    public MainBinding(View root) {
        toolbarLayout = new ToolbarBinding(root.findViewById(R.id.toolbar_layout));
        tvTip = root.findViewById(R.id.tv_tip);
    }
}
