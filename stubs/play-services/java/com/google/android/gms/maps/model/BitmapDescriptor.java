/*
 * Stand-in for Google Play services' com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps).
 * Play services need the Google Play services app on a device, so this project carries a plain stand-in.
 * Holds a drawable resource id; the map decodes it with its own resources when a marker takes it
 * (see Marker), where a resource that is no bitmap fails as on a device.
 */
package com.google.android.gms.maps.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor {
    final int resourceId;
    Bitmap bitmap;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    void decode(Resources resources) {
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(resources, resourceId);
            if (bitmap == null) {
                throw new IllegalArgumentException("Marker icon resource 0x" + Integer.toHexString(resourceId) + " is not a bitmap");
            }
        }
    }
}
