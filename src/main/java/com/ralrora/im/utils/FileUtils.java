package com.ralrora.im.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Files the IM module writes, in the app's cache.
 */
public final class FileUtils {

    public enum FileType {
        AUDIO
    }

    private FileUtils() {
    }

    /**
     * A new file name under cache/&lt;type&gt;/, not used before.
     */
    public static File getFile(FileType type, Context context) {
        File dir = new File(context.getCacheDir(), type.name().toLowerCase(Locale.ROOT));
        dir.mkdirs();
        File file;
        do {
            file = new File(dir, System.currentTimeMillis() + "_" + System.nanoTime());
        } while (file.exists());
        return file;
    }
}
