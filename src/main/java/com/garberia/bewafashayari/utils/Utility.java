/*
 * Static helpers for the app's private files, toasts, null strings and random numbers.
 * readFromFile and writeToFile use the same name plus ".txt" and both use UTF-8, so reading
 * returns exactly what was last written.
 */
package com.garberia.bewafashayari.utils;

import android.content.Context;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Random;

public class Utility {

    /**
     * Reads the app file name + ".txt" that writeToFile wrote; returns null when there is none.
     */
    public static String readFromFile(Context context, String name) {
        try (InputStream in = context.openFileInput(name + ".txt")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in chunks of 4096 bytes until read returns -1 at the end of the file.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decodes only after every byte has been collected, so a multi-byte UTF-8 character
            // split across two chunks still decodes whole.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return null;
        }
    }

    public static void writeToFile(Context context, String name, String data) {
        // MODE_PRIVATE replaces the file's earlier contents rather than appending to them.
        try (OutputStream out = context.openFileOutput(name + ".txt", Context.MODE_PRIVATE)) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // The failure is only logged, and the caller carries on as if the write had happened.
            e.printStackTrace();
        }
    }

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static String filterNullEmptyValue(String value) {
        return value == null ? "" : value;
    }

    /**
     * Returns a number from 0 to max inclusive.
     */
    public static int getRandomNum(int max) {
        // For example, max 7 gives nextInt(8), which is 0 to 7. A max of -1 gives nextInt(0),
        // which throws, and Integer.MAX_VALUE wraps max + 1 to a negative number, which also
        // throws.
        return new Random().nextInt(max + 1);
    }
}
