/*
 * Clears and measures the app's cache. clearCache runs on the io scheduler, empties Glide's disk
 * cache and the external cache directory, then emits "0.00" to the success consumer on the main
 * thread, while an exception thrown during deletion reaches the error consumer. getCacheSize walks
 * the external cache dir and Glide's photo cache dir, adds up file lengths and formats the total
 * with formatSize.
 */
package com.ralrora.v6.util;

import android.content.Context;

import com.base.GlideHelper;
import com.bumptech.glide.Glide;
import com.ralrora.v6.app.V6Application;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;

public class CacheManager {

    private static CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public void clearCache(Context context, io.reactivex.functions.Consumer<String> success, io.reactivex.functions.Consumer<Throwable> error) {
        Observable.create((ObservableOnSubscribe<String>) emitter -> doClearCache(context, emitter))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * Glide's clearDiskCache runs here off the main thread, because clearCache subscribes on the
     * io scheduler.
     */
    private static void doClearCache(Context context, ObservableEmitter emitter) throws IOException {
        Glide.get(context).clearDiskCache();
        // Only the contents are deleted; the cache directory itself stays.
        deleteContents(context.getExternalCacheDir());
        emitter.onNext("0.00");
    }

    private static void deleteContents(File file) throws IOException {

        // A missing directory is skipped, and a null result from listFiles, as for a plain file or
        // an unreadable directory, deletes nothing.
        if (!file.exists()) {
            return;
        }

        File[] files = file.listFiles();

        if (files != null) {
            for (File child : files) {
                deleteRecursively(child);
            }
        }
    }


    private static void deleteRecursively(File file) throws IOException {

        // Files are deleted directly; directories are emptied depth-first and then removed, since
        // File.delete fails on a non-empty directory.
        if (file.isFile() && file.exists()) {
            deleteFile(file);
            return;
        }

        deleteContents(file);
        deleteFile(file);
    }

    private static void deleteFile(File file) throws IOException {
        if (file.exists()) {
            boolean success = file.delete();
            // Any failed delete aborts the whole clear with an IOException.
            if (!success) {
                throw new IOException(String.format("File %s can't be deleted", file.getAbsolutePath()));
            }
        }
    }

    public String getCacheSize(Context context) {
        String cacheSize = "";
        try {
            long size = 0;
            size += calculateSize(V6Application.getInstance().getExternalCacheDir());
            size += calculateSize(GlideHelper.getPhotoCacheDir(context));
            cacheSize = formatSize(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    private long calculateSize(File file) {
        File[] fileList;
        long size = 0;
        File dir = file;
        try {
            // If listFiles returns null the loop throws; the exception is printed and the size
            // counted so far, here 0, is returned.
            fileList = dir.listFiles();
            for (File aFileList : fileList) {
                if (aFileList.isDirectory()) {
                    size = size + calculateSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 通过文件大小来获取大小，小于1kb用Byte,大于1kb用KB,大于1M用MB显示
     *
     * @param fileSize 文件大小
     */
    public static String formatSize(double fileSize) {
        // Zero returns 0.00M, whatever unit the other branches would use.
        if (fileSize == 0) {
            return "0.00M";
        }
        String fileSizeStr;
        int kb = 1024;
        double dKB = fileSize / kb;
        // Below 1024 bytes the raw double is appended, so 500 gives 500.0Byte.
        if (dKB < 1) {
            fileSizeStr = fileSize + "Byte";
            return fileSizeStr;
        }
        int mb = kb * 1024;
        double dMB = dKB / (mb / kb);
        if (dMB < 1) {
            // Example: 1536 bytes gives dKB 1.5, which is below 1 MB, so the result is 1.50KB
            // after half-up rounding to two places.
            fileSizeStr = new BigDecimal(Double.toString(dKB)).setScale(2,
                    BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "KB";
            return fileSizeStr;
        }
        int gb = 1024 * mb;
        double dGB = dMB / (gb / mb);
        if (dGB < 1) {
            fileSizeStr = new BigDecimal(Double.toString(dMB)).setScale(2,
                    BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "MB";
            return fileSizeStr;
        }
        double dTB = dGB / 1024;
        if (dTB < 1) {
            fileSizeStr = new BigDecimal(Double.toString(dGB)).setScale(2,
                    BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "GB";
            return fileSizeStr;
        } else {
            return new BigDecimal(dTB).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
        }
    }
}
