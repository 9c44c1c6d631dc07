/*
 * Casts an included toolbar layout's root to Toolbar; a root of any other type throws
 * ClassCastException.
 */
package com.file.recovery.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * The shared toolbar layout, whose root is the toolbar itself.
 */
public class ToolbarBinding {

    public final Toolbar toolbar;

    public ToolbarBinding(View root) {
        toolbar = (Toolbar) root;
    }
}
