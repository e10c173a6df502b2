package com.alrovia.videoview.activity;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.UUID;

/**
 * The device's Widevine DRM, which isn't here: Robolectric's MediaDrm answers no unique id, so the
 * app's device id would come out empty. This one answers a made-up 32-byte id, the same on every
 * start, as a device's is.
 */
@Implements(MediaDrm.class)
public class ShadowDeviceDrm {
    /**
     * StartActivityTest expects the device id "4217995731" from these bytes.
     */
    public static final byte[] DEVICE_UNIQUE_ID = {
            42, -17, 99, 5, 73, 11, -64, 28, 6, 90, 31, -2, 47, 8, 120, 13,
            -55, 3, 77, 19, 64, -101, 2, 38, 81, 9, 16, -33, 50, 7, 44, 25};

    /** A test sets it for a device whose DRM doesn't support the scheme. */
    static boolean unsupported;

    @Implementation
    protected void __constructor__(UUID uuid) throws UnsupportedSchemeException {
        // Construction then fails, as on a device without Widevine support.
        if (unsupported) {
            throw new UnsupportedSchemeException("Widevine is not supported on this device");
        }
    }

    /**
     * Every property that is asked for gets the same bytes.
     */
    @Implementation
    protected byte[] getPropertyByteArray(String propertyName) {
        // A copy, so a caller changing the array can't change later answers.
        return DEVICE_UNIQUE_ID.clone();
    }
}
