/*
 * Stand-in for Unity Ads (an ad service, not rebuilt here): initialisation and loading succeed at
 * once, a shown video ad only reports its start and its finish, and a banner is a plain grey box.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class UnityAds {
    public static boolean initialized;
    public static final Set<String> readyPlacements = new HashSet<>();
    public static final List<IUnityAdsListener> listeners = new ArrayList<>();
    /**
     * Every placement shown, in order, so a run can tell that an ad came.
     */
    public static final List<String> shown = new ArrayList<>();

    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INITIALIZE_FAILED, INVALID_ARGUMENT, SHOW_ERROR, INTERNAL_ERROR }

    public static void initialize(Context context, String gameId, boolean testMode, boolean enablePerPlacementLoad,
                                  IUnityAdsInitializationListener listener) {
        initialized = true;
        listener.onInitializationComplete();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isReady(String placementId) {
        return readyPlacements.contains(placementId);
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        readyPlacements.add(placementId);
        listener.onUnityAdsAdLoaded(placementId);
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    /**
     * A shown ad is used up: the placement must load again.
     */
    public static void show(Activity activity, String placementId) {
        // Here any placement is shown and completed, even one that never loaded, and the activity
        // is ignored. Unity Ads reports a failure for a placement that is not ready.
        readyPlacements.remove(placementId);
        shown.add(placementId);
        for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}
