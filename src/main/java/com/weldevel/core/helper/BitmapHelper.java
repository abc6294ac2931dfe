/*
 * Scales a bitmap to fit inside a requested box while keeping its aspect ratio, drawing it into a
 * new ARGB_8888 bitmap with bitmap filtering.
 */
package com.weldevel.core.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class BitmapHelper {

    public static Bitmap scale(Bitmap b, int reqWidth, int reqHeight) {
        float newPercentage = ((float) b.getWidth()) / ((float) reqWidth);
        float srcPercentage = ((float) b.getHeight()) / ((float) reqHeight);
        // The side with the larger source-to-request ratio limits the fit, and the other side is
        // recomputed; for example, 200x100 into 100x100 gives ratios 2 and 1, so the height
        // becomes 50 and the output is 100x50.
        if (newPercentage >= srcPercentage) {
            reqHeight = (int) (((float) reqWidth / (float) b.getWidth()) * b.getHeight());
        } else {
            reqWidth = (int) (((float) reqHeight / (float) b.getHeight()) * b.getWidth());
        }

        Bitmap dst = Bitmap.createBitmap(reqWidth, reqHeight, Bitmap.Config.ARGB_8888);


        float scaleX = reqWidth / (float) b.getWidth();
        float scaleY = reqHeight / (float) b.getHeight();
        float pivotX = reqWidth / 2f;
        float pivotY = reqHeight / 2f;

        Matrix mat = new Matrix();
        mat.setScale(scaleX, scaleY, pivotX, pivotY);

        Canvas canvas = new Canvas(dst);
        canvas.setMatrix(mat);
        // Drawing the source centred on the pivot and then scaling about that same pivot maps it
        // exactly onto dst; for a 200x100 source at scale 0.5, it is drawn at (-50,-25) and lands
        // on 0..100 by 0..50.
        canvas.drawBitmap(b, pivotX - (b.getWidth() / 2), pivotY - (b.getHeight() / 2), new Paint(Paint.FILTER_BITMAP_FLAG));

        return dst;
    }
}
