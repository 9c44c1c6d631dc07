/*
 * An immutable pair: a string resource id for the tip's text and the package name whose store page
 * a tap on the tip opens.
 */
package com.file.recovery.util;

/**
 * A tip's text and the package of the app that it suggests.
 */
public class Tip {

    private final int textRes;
    private final String packageName;

    public Tip(int textRes, String packageName) {
        this.textRes = textRes;
        this.packageName = packageName;
    }

    public int getTextRes() {
        return textRes;
    }

    public String getPackageName() {
        return packageName;
    }
}
