/*
 * Static helpers the screens share: store links, media tests by extension, copying chosen files
 * into a restore folder, size text, and finding and asking for a removable SD card. restoreFiles
 * ties into other code: it copies the files, has the recovery screen clear its selection, and
 * opens the result screen with the count.
 */
package com.file.recovery.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.util.Log;

import com.file.recovery.RApplication;
import com.file.recovery.main.RecoveryReA;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * File and store helpers of the screens.
 */
public class FileUtils {

    /**
     * Lower-case extensions without the dot; isMediaFile lower-cases the name's suffix before the
     * lookup.
     */
    private static final List<String> PHOTO_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic");
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "3gp", "mkv", "avi", "mov", "webm", "m4v");
    private static final String SD_CARD_AUTHORITY = "com.android.externalstorage.documents";

    public static void openAppInStore(Activity activity, String packageName) {
        // The market scheme needs an installed store app to handle it; with none, startActivity
        // throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    public static void rateApp(Activity activity) {
        openAppInStore(activity, activity.getPackageName());
    }

    /**
     * True when the name's extension, in any case, is a photo's (type 0) or a video's (type 1).
     */
    public static boolean isMediaFile(String name, int type) {
        // lastIndexOf takes only the final suffix, so "clip.jpg.mp4" counts as video only; a name
        // that ends in a dot gives an empty suffix and fails.
        int dot = name.lastIndexOf('.');
        List<String> extensions = type == 0 ? PHOTO_EXTENSIONS : VIDEO_EXTENSIONS;
        return dot >= 0 && extensions.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    /**
     * Copies the files into folder under the base that RestoredPA and RestoredVA read, empties the
     * screen's selection and shows how many files were restored.
     */
    public static void restoreFiles(RecoveryReA activity, ArrayList<File> files, String folder) {
        // Below Android 11 the copies go under the shared storage root; from Android 11 on they go
        // to the app's own external files folder.
        File base = Environment.getExternalStorageDirectory();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            base = activity.getExternalFilesDir(null);
        }
        File target = new File(base, folder);
        target.mkdirs();

        int restored = 0;
        for (File file : files) {
            try {
                copy(file, new File(target, file.getName()));
                restored++;
            } catch (IOException e) {
                // A failed file is logged and skipped; only successful copies are counted, so
                // three files with one failure report 2.
                Logger.error(Log.getStackTraceString(e));
            }
        }
        activity.resetAdapter();
        // The text, such as "2 File(s) Restored", goes to the result screen's info extra with rate
        // set to true.
        Navigator.showResult(activity, restored + " File(s) Restored", true);
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            // Copies in 8 KB chunks until read returns -1; try-with-resources closes both streams,
            // even on failure, and an existing target is truncated and overwritten.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    public static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // Divides by 1024 at most up to GB; 2500 bytes gives 2500/1024 = 2.44, shown as "2.4 KB",
        // while anything under 1024 prints as whole bytes.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? size + " B" : String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    /**
     * True when a removable volume is mounted beside the primary one.
     */
    public static boolean hasExternalSdCard() {
        StorageManager storage = (StorageManager) RApplication.getInstance().getSystemService(Context.STORAGE_SERVICE);
        // Checks every volume; unmounted or non-removable ones are skipped.
        for (StorageVolume volume : storage.getStorageVolumes()) {
            if (volume.isRemovable() && Environment.MEDIA_MOUNTED.equals(volume.getState())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the system's folder picker; the answer comes to onActivityResult with request code 100.
     */
    public static void requestSdCardAccess(Activity activity) {
        // The caller's onActivityResult must match request code 100 to read the chosen tree.
        activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 100);
    }

    /**
     * True for a tree of the external-storage documents provider on a removable volume, whose
     * document id starts with the volume's id rather than "primary" or "home".
     */
    public static boolean isSdCardUri(Uri uri) {
        List<String> path = uri.getPathSegments();
        // Expects a path such as tree/<volumeId>:<path>; other providers, or URIs that are not
        // trees, return false.
        if (!SD_CARD_AUTHORITY.equals(uri.getAuthority()) || path.size() < 2 || !"tree".equals(path.get(0))) {
            return false;
        }
        // getPathSegments decodes %3A, so "tree/1A2B-3C4D%3A" gives the volume "1A2B-3C4D", which
        // is accepted, while "primary%3ADCIM" gives "primary", which is refused.
        String volume = path.get(1).split(":")[0];
        return !volume.equals("primary") && !volume.equals("home");
    }
}
