/*
 * Bitmap helpers for the icon and thumbnail caches: scaling, screen-bounded decoding and saving as
 * PNG files with random UUID names. initDirs fills the static cache directories and screen size,
 * and must run before decodeSampled, saveImage or saveThumb, which read them. The save methods
 * create their directory on demand, return the written path, and on failure log the error and
 * return null.
 */
package app.info;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.jalbevo.quickstart.other.App;

import app.overlay.LogRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

public class IconBitmaps {
    private static File imageDir;
    private static File thumbDir;
    private static int screenWidth, screenHeight;

    /**
     * Scales to targetWidth keeping the aspect ratio; e.g. 200x100 to 50 gives rate 2, scaleWidth
     * 0.25 and scaleHeight (50/2)/100 = 0.25, so the result is 50x25.
     */
    public static Bitmap scaleToWidth(Bitmap bitmap, int targetWidth) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float rate = (float) width / height;
        float scaleWidth = ((float) targetWidth) / width;
        float scaleHeight = (((float) targetWidth) / rate) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Stretches to exactly width by height, ignoring the source aspect ratio.
     */
    public static Bitmap scaleToSize(Bitmap bitmap, int width, int height) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        Matrix m = new Matrix();
        m.postScale(((float) width) / bitmapWidth, ((float) height) / bitmapHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, m, true);
    }

    public static Bitmap decodeSampled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass fills only outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        options.inSampleSize = 1;
        // Subsample so the longer side is not much larger than the screen.
        if (width > height) {
            if (width > screenWidth) {
                // Integer division picks the factor, e.g. a 3000x2000 image on a 1080-wide screen
                // gives 3000/1080 = 2, decoding at about 1500x1000.
                options.inSampleSize = width / screenWidth;
            }
        } else {
            if (height > screenHeight) {
                options.inSampleSize = height / screenHeight;
            }
        }
        // Second pass decodes the pixels with the chosen sample size.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static String saveImage(Bitmap bitmap) {
        try {
            if (!imageDir.exists()) {
                imageDir.mkdirs();
            }
            // A random UUID name keeps each save from overwriting an earlier file.
            String path = imageDir + "/" + UUID.randomUUID().toString();
            try (FileOutputStream out = new FileOutputStream(path)) {
                // PNG is lossless, so the quality value has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return path;
        } catch (Exception e) {
            LogRepository.getInstance().insertLog("SaveBitmap", e.toString());
            return null;
        }
    }

    public static void initDirs() {
        imageDir = new File(App.iconCachePath);
        thumbDir = new File(App.thumbCachePath);
        screenWidth = App.instance.getResources().getDisplayMetrics().widthPixels;
        screenHeight = App.instance.getResources().getDisplayMetrics().heightPixels;
    }

    public static String saveThumb(Bitmap bitmap) {
        try {
            if (!thumbDir.exists()) {
                thumbDir.mkdirs();
            }
            String path = thumbDir + "/" + UUID.randomUUID().toString();
            try (FileOutputStream out = new FileOutputStream(path)) {
                // Thumbnails are 55 pixels wide with height kept in proportion, e.g. 110x220
                // becomes 55x110.
                scaleToWidth(bitmap, 55).compress(Bitmap.CompressFormat.PNG, 50, out);
            }
            return path;
        } catch (Exception e) {
            LogRepository.getInstance().insertLog("SaveThumb", e.toString());
            return null;
        }
    }
}
