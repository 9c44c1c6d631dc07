/*
 * Reuses CategoryBinding's toolbar and list lookup unchanged, under its own type name.
 */
package com.file.recovery.databinding;

import android.view.View;

/**
 * Views of activity_restored, which is the category screen's layout.
 */
public class RestoredBinding extends CategoryBinding {

    public RestoredBinding(View root) {
        super(root);
    }
}
