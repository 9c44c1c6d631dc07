/*
 * A singleton that holds the fixed tip array and the index of the next tip.
 */
package com.file.recovery.util;

import com.file.recovery.data.recovery.deletedfilerecovery.R;

/**
 * The list of tips; nextTip() goes round it.
 */
public class TipSource {

    private static final TipSource instance = new TipSource();

    private final Tip[] tips = {
            new Tip(R.string.tip_close_apps, "com.killapps.closeapps.closeallrunningapps"),
            new Tip(R.string.tip_rate, "com.file.recovery.data.recovery.deletedfilerecovery"),
    };
    private int next = 0;

    public static TipSource getInstance() {
        return instance;
    }

    public Tip nextTip() {
        Tip tip = tips[next];
        // Wraps with modulo: with two tips, next goes 0, 1, 0 and so on.
        next = (next + 1) % tips.length;
        return tip;
    }

    public void reset() {
        // Called from RApplication.reset and TipProvider to restart at the first tip.
        next = 0;
    }
}
