package com.jalnelix.log;

import android.util.Log;

import com.jalnelix.sdk.core.JalnelixSDKManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps the SDK's error log in a file of the app (files/jalnelix_log.txt), so it can be taken off
 * the phone. Started by initLogExtractor in debug builds; before that, errors only go to Log.
 */
public class LogExtractor {
    private static final String LOG_FILE = "jalnelix_log.txt";
    private static File sLogFile;

    /**
     * Until this runs, write returns at once and errors reach Log only. Calling it again just
     * points at the same file.
     */
    public static synchronized void initLogExtractor() {
        sLogFile = new File(JalnelixSDKManager.getApp().getFilesDir(), LOG_FILE);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
        write("E", tag, msg);
    }

    /**
     * Synchronized on the class, as initLogExtractor is, so lines from different threads never
     * interleave in the file.
     */
    private static synchronized void write(String level, String tag, String msg) {
        if (sLogFile == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // Append mode, so every run adds to the same file. A write failure goes to Log and is not
        // rethrown.
        try (FileWriter writer = new FileWriter(sLogFile, true)) {
            writer.write(time + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.e("LogExtractor", "write failed: " + e.getMessage());
        }
    }
}
