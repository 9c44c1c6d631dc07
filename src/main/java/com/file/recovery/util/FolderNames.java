/*
 * Subfolder names passed to restoreFiles; the test finds restored photos under photoFolder.
 */
package com.file.recovery.util;

/**
 * The folders that restored files are copied to, under the base that the restored lists read.
 */
public class FolderNames {

    public static final String photoFolder = "RestoredPhotos";
    public static final String videoFolder = "RestoredVideos";
}
