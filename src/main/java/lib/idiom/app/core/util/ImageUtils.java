/*
 * Turns a view into an ARGB_8888 bitmap by drawing it on a canvas. Saves bitmaps as PNG files in
 * the app's external pictures folder, creating the folder if it is missing.
 */
package lib.idiom.app.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Renders views to images and saves them in the app's pictures folder.
 */
public class ImageUtils {
    /** Draws the view into a bitmap of its size (at least 1x1). */
    public static Bitmap viewToBitmap(View view) {
        // Bitmap.createBitmap rejects a zero size, so a view not yet laid out yields a blank 1x1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Writes the bitmap as a new PNG file in the app's pictures folder and returns it. */
    public static File saveBitmap(Context context, Bitmap bitmap) throws IOException {
        // getExternalFilesDir returns null when shared storage isn't available.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || !(dir.isDirectory() || dir.mkdirs()))
            throw new IOException("no pictures folder");
        // createTempFile adds a unique part to the name, so saves never overwrite each other.
        File file = File.createTempFile("idiom_", ".png", dir);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out))
                throw new IOException("cannot write " + file);
        }
        return file;
    }
}
