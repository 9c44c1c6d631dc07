/*
 * The single video scanner, built eagerly with media kind 1 so its walks match video extensions.
 */
package com.file.recovery.util;

/**
 * Finds the video files in the shared storage.
 */
public class VideoScanner extends MediaScanner {

    private static final VideoScanner instance = new VideoScanner();

    private VideoScanner() {
        super(1);
    }

    public static VideoScanner getInstance() {
        return instance;
    }
}
