/*
 * Declares one method through which an implementer hands out its Bitmap.
 */
package it.sephiroth.android.library.imagezoom.test.utils;

import android.graphics.Bitmap;

public interface IBitmapDrawable {
    Bitmap getBitmap();
}
