/*
 * Converts a Drawable to a Bitmap, either by returning the bitmap it already wraps or by rendering
 * it into a new ARGB_8888 bitmap.
 */
package app.info;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** Turns icons into bitmaps for the icon cache, widgets and icon packs. */
public class DrawableConverter {
    /**
     * A BitmapDrawable gives its own bitmap; any other drawable is drawn onto a new bitmap of its
     * intrinsic size, at least 1x1 for drawables without one.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable)
            return ((BitmapDrawable) drawable).getBitmap();
        // Drawables such as plain colors report -1 for their intrinsic size. Math.max raises that
        // to 1, because createBitmap rejects a width or height of zero or less.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must cover the canvas before drawing, or the drawable paints into whatever bounds
        // it had before, which may be empty.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
