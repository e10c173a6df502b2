/*
 * Stand-in for Unity Ads (an ad service, not rebuilt here): initialisation and loading succeed at
 * once, a shown video ad only reports its start and its finish, and a banner is a plain grey box.
 */
package com.unity3d.ads;

public interface IUnityAdsListener {

    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
