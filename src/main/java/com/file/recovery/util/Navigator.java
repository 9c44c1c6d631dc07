/*
 * Starts each screen with an explicit intent from any context. Only the recovery and result
 * screens carry extras, both under the key "info", which the receiving screens read back in
 * onPrepare.
 */
package com.file.recovery.util;

import android.content.Context;
import android.content.Intent;

import com.file.recovery.main.CateA;
import com.file.recovery.main.MainA;
import com.file.recovery.main.RecoveryReA;
import com.file.recovery.main.RestoredPA;
import com.file.recovery.main.RestoredVA;
import com.file.recovery.main.ResultA;
import com.file.recovery.main.ScanningA;

/**
 * Opens the screens, with the extras that their onPrepare reads.
 */
public class Navigator {

    public static void showHome(Context context) {
        context.startActivity(new Intent(context, MainA.class));
    }

    public static void showScanning(Context context) {
        context.startActivity(new Intent(context, ScanningA.class));
    }

    public static void showCategory(Context context) {
        context.startActivity(new Intent(context, CateA.class));
    }

    public static void showRecovery(Context context, RecoveryInfo info) {
        // The folder goes as a Serializable extra, its File and ArrayList fields with it.
        context.startActivity(new Intent(context, RecoveryReA.class).putExtra("info", info));
    }

    public static void showRestoredPhotos(Context context) {
        context.startActivity(new Intent(context, RestoredPA.class));
    }

    public static void showRestoredVideos(Context context) {
        context.startActivity(new Intent(context, RestoredVA.class));
    }

    public static void showResult(Context context, String info, boolean rate) {
        // rate travels as a boolean beside the text; restoreFiles passes true with info such as "2
        // File(s) Restored".
        context.startActivity(new Intent(context, ResultA.class).putExtra("info", info).putExtra("rate", rate));
    }
}
