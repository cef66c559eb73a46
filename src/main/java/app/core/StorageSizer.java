package app.core;

import android.content.Context;

import java.io.File;

public final class StorageSizer {
    public final Context context;

    public StorageSizer(Context context) {
        this.context = context;
    }

    // Returns the length of a file, or the summed length of everything below a directory.
    public static long directorySize(File directory) {
        if (!directory.isDirectory()) {
            return directory.length();
        }
        long size = 0;
        File[] files = directory.listFiles();
        // listFiles gives null for an unreadable directory, which then counts as zero.
        if (files != null) {
            for (File file : files) {
                size += directorySize(file);
            }
        }
        return size;
    }
}
