/*
 * Stand-in for Unity Ads (an ad service, not rebuilt here): initialisation and loading succeed at
 * once, a shown video ad only reports its start and its finish, and a banner is a plain grey box.
 */
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public final String errorMessage;

    public BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
