/*
 * Stand-in for Fast Android Networking (com.androidnetworking), which no registry serves: only the
 * members this app calls. The app loads its images with Glide, so the loader holds nothing.
 */
package com.androidnetworking.internal;

public final class ANImageLoader {
    public static ANImageLoader instance;

    public static synchronized void initialize() {
        if (instance == null) {
            instance = new ANImageLoader();
        }
    }
}
