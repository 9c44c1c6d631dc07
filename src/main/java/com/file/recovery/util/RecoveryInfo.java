/*
 * Pairs a folder with the media files found in it; MediaScanner appends to the list while it
 * walks, and being Serializable lets the pair travel in an intent extra.
 */
package com.file.recovery.util;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * One folder's found files, handed to RecoveryReA in the "info" extra.
 */
public class RecoveryInfo implements Serializable {

    private final File folder;
    private final ArrayList<File> files = new ArrayList<>();

    public RecoveryInfo(File folder) {
        this.folder = folder;
    }

    public File getFolder() {
        return folder;
    }

    public ArrayList<File> getFiles() {
        return files;
    }
}
