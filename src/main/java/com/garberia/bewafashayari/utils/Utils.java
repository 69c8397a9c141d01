/*
 * Groups static Android helpers: a one-button alert, keyboard hiding, and aspect-preserving bitmap
 * resizing. Photos are saved and loaded as PNGs under a folder on the external storage root.
 * createPhotoFile and getPhotoFile build the same path from a name suffix, so a bitmap saved under
 * a suffix is read back with that suffix.
 */
package com.garberia.bewafashayari.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Utils {

    public static void createAlert(Context context, String title, String message, String button, DialogInterface.OnClickListener mOnClickListener) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(title);
        alert.setMessage(message);
        alert.setPositiveButton(button, mOnClickListener);
        alert.create();
        alert.show();

    }

    /**
     * Returns the photos directory itself, creating it if absent, not a file inside it.
     */
    public static File createImageFile() {
        String fullPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/photos/";
        File dir = new File(fullPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static boolean createPhotoFile(String nameSuffix, Bitmap bmp) {

        boolean result = false;
        String fullPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/formphotos/";
        File dir = new File(fullPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        // For a suffix "7" the path ends in formphotos/photo_7.png.
        String fileName = fullPath + "photo_" + nameSuffix + ".png";

        Log.d("Photo creation", fileName);

        try {
            out = new FileOutputStream(fileName);
            // PNG is lossless, so the quality value of 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            // True only means no exception was thrown while opening and writing.
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream on both the success and failure paths.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static Bitmap getPhotoFile(String nameSuffix) {

        String fullPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/formphotos/";
        Bitmap result;
        File dir = new File(fullPath);

        if (!dir.exists()) {
            // Loading creates the folder as a side effect even when no photo exists.
            dir.mkdirs();
        }


        String fileName = fullPath + "photo_" + nameSuffix + ".png";

        Log.d("Photo loading", fileName);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // decodeFile returns null if the file is missing or cannot be decoded, so callers must
        // handle a null bitmap.
        result = BitmapFactory.decodeFile(fileName, options);
        return result;
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager inputMgr =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null view makes this a no-op, since the window token comes from the view.
        if (view != null) {
            inputMgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The longer side becomes maxImageSize and the other keeps the aspect ratio, truncated. For
     * example, 400x300 with max 200 gives 200x150, 300x400 gives 150x200, and a square becomes
     * 200x200. Smaller images are scaled up.
     */
    public static Bitmap resizeImageWithMax(Bitmap image, Integer maxImageSize) {

        int width = image.getWidth();
        int height = image.getHeight();
        float bitmapRatio = (float) width / (float) height;
        int finalWidth = -1, finalHeight = -1;

        if (height > width) {
            finalHeight = maxImageSize;
            finalWidth = (int) (finalHeight * bitmapRatio);
        } else if (width > height) {
            finalWidth = maxImageSize;
            finalHeight = (int) (finalWidth * ((float) height / (float) width));
        } else { // equal to
            finalHeight = maxImageSize;
            finalWidth = maxImageSize;
        }
        // Passing false turns off bilinear filtering, which is faster but can look jagged.
        image = Bitmap.createScaledBitmap(image, finalWidth, finalHeight, false);
        return image;
    }
}
