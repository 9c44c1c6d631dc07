/*
 * The single photo scanner, built eagerly with media kind 0 so its walks match photo extensions.
 */
package com.file.recovery.util;

/**
 * Finds the photo files in the shared storage.
 */
public class PhotoScanner extends MediaScanner {

    private static final PhotoScanner instance = new PhotoScanner();

    private PhotoScanner() {
        super(0);
    }

    public static PhotoScanner getInstance() {
        return instance;
    }
}
