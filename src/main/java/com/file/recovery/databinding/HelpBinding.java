/*
 * An empty binding whose one-View constructor lets BaseActivity's reflective bind succeed.
 */
package com.file.recovery.databinding;

import android.view.View;

/**
 * activity_help_intro: the intro screen reads none of its views.
 */
public class HelpBinding {

    public HelpBinding(View root) {
    }
}
