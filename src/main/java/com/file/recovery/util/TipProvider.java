/*
 * Delegates to the shared TipSource; firstLoaded set to true rewinds to the start before taking a
 * tip, so a fresh home always begins with the first tip.
 */
package com.file.recovery.util;

/**
 * Chooses home's tip from TipSource: the first tip when home is first shown, the next one in turn
 * when it is shown again.
 */
public class TipProvider {

    private static final TipProvider instance = new TipProvider();

    public static TipProvider getInstance() {
        return instance;
    }

    public Tip getTip(boolean firstLoaded) {
        if (firstLoaded) {
            TipSource.getInstance().reset();
        }
        return TipSource.getInstance().nextTip();
    }
}
