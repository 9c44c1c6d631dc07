/*
 * Scanner callbacks for each found file path and for scan completion.
 */
package com.file.recovery.callback;

public interface ScanListener {

    void onScanComplete();

    void onFileFound(String path);

}
