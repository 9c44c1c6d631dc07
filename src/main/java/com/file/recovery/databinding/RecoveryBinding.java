/*
 * Adds the summary text to the toolbar and list, which the superclass constructor looks up by the
 * same ids.
 */
package com.file.recovery.databinding;

import android.view.View;
import android.widget.TextView;

import com.file.recovery.data.recovery.deletedfilerecovery.R;

/**
 * Views of activity_recovery, bound by id.
 */
public class RecoveryBinding extends CategoryBinding {

    public final TextView tvSummary;

    public RecoveryBinding(View root) {
        super(root);
        tvSummary = root.findViewById(R.id.tv_summary);
    }
}
