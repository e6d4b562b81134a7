package com.quanenix.play.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Starts the camera (result 101), the gallery (result 102) and the crop screen (result 103, the
 * cropped file's path in the "image-path" extra), and turns a picked image into a file.
 */
public class ImagePicker {

    public static final int REQUEST_CAPTURE = 101;
    public static final int REQUEST_PICK = 102;
    public static final int REQUEST_CROP = 103;

    private static Uri uriOf(Activity activity, File file) {
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }

    private static File newImageFile(Activity activity, String ext) {
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        return new File(dir, "img_" + System.currentTimeMillis() + ext);
    }

    /** Opens the camera to write a new file; returns that file. */
    public static File captureImage(Activity activity) {
        File file = newImageFile(activity, ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(activity, file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
        return file;
    }

    public static void pickImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    /** Opens the crop screen on the file, square output written to a new file. */
    public static void cropImage(Activity activity, File file) {
        File out = newImageFile(activity, ".jpg");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uriOf(activity, file), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(activity, out));
        intent.putExtra("image-path", out.getPath());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /** Copies the image the result points at into a file of the app; null when there is none. */
    public static File getCroppedFile(Activity activity, Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String type = activity.getContentResolver().getType(uri);
        File file = newImageFile(activity, type != null && type.endsWith("png") ? ".png" : ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return file;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
