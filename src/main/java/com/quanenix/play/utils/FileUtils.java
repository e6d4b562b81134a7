package com.quanenix.play.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Files of the app on external storage: the folders the screens name, bitmaps saved and
 * compressed, cache sizes and clearing. The file-name helpers come from SoundFileUtils.
 */
public class FileUtils extends SoundFileUtils {

    public static String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static String rootPath = ROOT_PATH;
    public static String basePath = ROOT_PATH;
    public static String storagePath = ROOT_PATH;
    public static String CACHE_DIR = ROOT_PATH + "/wanzi/_cache";

    /** Saves the bitmap as rootPath/wanzi/_draw/name.png; returns its path, or "" when it can't be written. */
    public static String saveBitmap(String name, Bitmap bitmap) {
        File file = new File(rootPath + "/wanzi/_draw", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getPath();
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }

    /** Writes the bitmap as a JPEG of at most maxKb kilobytes to path. */
    public static void saveBitmap(Bitmap bitmap, String path, int maxKb) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(compressBitmap(bitmap, maxKb));
        }
    }

    /** JPEG bytes of the bitmap, the quality lowered step by step until they fit in maxKb kilobytes. */
    public static byte[] compressBitmap(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > maxKb && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    public static boolean isFileExists(String name, String dir) {
        return new File(dir, name).exists();
    }

    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    public static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }

    /** Empties the app's internal and external cache folders. */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /** Empties the downloaded files the app keeps in CACHE_DIR. */
    public static void clearAppData(Context context) {
        deleteContents(new File(CACHE_DIR));
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
