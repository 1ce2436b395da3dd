package com.garsara.mybasket.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Image scaling for the uploaded logo: decode with a sample size near the wanted size, then scale
 * to it exactly.
 */
public class ScalingUtilities {

    public static Bitmap decodeFile(String path, int dstWidth, int dstHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight, dstWidth, dstHeight);
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap createScaledBitmap(Bitmap unscaledBitmap, int dstWidth, int dstHeight) {
        return Bitmap.createScaledBitmap(unscaledBitmap, dstWidth, dstHeight, true);
    }

    /* The largest power of two that still decodes at least dstWidth x dstHeight */
    private static int calculateSampleSize(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
        int sampleSize = 1;
        while (srcWidth / (sampleSize * 2) >= dstWidth && srcHeight / (sampleSize * 2) >= dstHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
