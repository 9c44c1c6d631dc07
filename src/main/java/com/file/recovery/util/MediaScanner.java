/*
 * Walks the shared storage root recursively on a worker thread, collecting files whose extension
 * matches this scanner's media kind into one RecoveryInfo per folder and reporting each file to a
 * ScanListener. The results and the count live in the instance and are cleared at each start, and
 * a cancel flag lets the screen stop the walk early. type is separate state, the screen mode, and
 * the walk never reads it.
 */
package com.file.recovery.util;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.file.recovery.callback.ScanListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Walks the shared storage, hidden folders included, for the files that FileUtils.isMediaFile
 * accepts for one kind of media, and keeps them per folder. PhotoScanner and VideoScanner are its
 * two kinds.
 */
public class MediaScanner {

    private final int mediaType;
    /**
     * Synchronized because the worker thread adds to it while the screen reads it through
     * getResults.
     */
    private final List<RecoveryInfo> results = Collections.synchronizedList(new ArrayList<RecoveryInfo>());
    private int type = 0;
    private int foundCount = 0;
    /**
     * Volatile so a cancel set on the main thread is seen by the worker between files.
     */
    private volatile boolean cancelled = false;

    protected MediaScanner(int mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * The screen mode that home sets: 0 photos, 1 videos.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFoundCount() {
        return foundCount;
    }

    /**
     * One RecoveryInfo per folder that holds found files.
     */
    public List<RecoveryInfo> getResults() {
        return results;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void clear() {
        results.clear();
        foundCount = 0;
    }

    /**
     * Starts afresh and walks on a worker thread, which calls onFileFound for each found file. Once
     * the walk ends or is cancelled, onScanComplete comes on the main thread.
     */
    public void startScan(final ScanListener listener) {
        // Clearing first means an earlier scan's results are gone before the new walk begins.
        clear();
        cancelled = false;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                walk(Environment.getExternalStorageDirectory(), listener);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posted after a finished or cancelled walk alike, so each start ends with
                        // one completion call on the main thread.
                        listener.onScanComplete();
                    }
                });
            }
        }).start();
    }

    private void walk(File folder, ScanListener listener) {
        // listFiles returns null for unreadable folders and for non-folders, which are skipped.
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        // Created on the first match only, so a folder without media adds no entry, and all of a
        // folder's files share one entry even when subfolders are walked between them.
        RecoveryInfo info = null;
        for (File file : files) {
            if (cancelled) {
                return;
            }
            if (file.isDirectory()) {
                walk(file, listener);
            }
            else if (FileUtils.isMediaFile(file.getName(), mediaType)) {
                if (info == null) {
                    info = new RecoveryInfo(folder);
                    results.add(info);
                }
                info.getFiles().add(file);
                foundCount++;
                // Called on the worker thread, so a listener must post to the main thread before
                // it touches views.
                listener.onFileFound(file.getPath());
            }
        }
    }
}
