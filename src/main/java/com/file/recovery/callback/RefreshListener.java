/*
 * Callback that RecoveryReA implements and passes to its adapter to redraw the summary.
 */
package com.file.recovery.callback;

public interface RefreshListener {

    void refresh();

}
