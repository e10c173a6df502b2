/*
 * Static Unity Ads helpers for a banner and a rewarded-style video placement named video.
 * showBanner places a 320x50 banner in a container and shows or hides the container as loading
 * succeeds or fails. initAds and loadVideoAd feed each other: a finished initialization triggers a
 * load, and a load asked for before initialization starts initialization first. showVideoAd shows
 * the placement when it is ready, otherwise requests it, and reloads after each finish.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class AdsHelper
{
	public static void showBanner(final Activity activity, final ViewGroup container)
	{
		try
		{
			if (!UnityAds.isInitialized())
			{
				initAds(activity);
			}
			// Cleared first so that repeated calls leave a single banner in the container instead
			// of stacking them.
			container.removeAllViews();
			BannerView bannerView =
					new BannerView(activity, "youview_banner", new UnityBannerSize(320, 50));
			bannerView.setListener(new BannerView.IListener()
				{
					@Override
					public void onBannerLoaded(BannerView bannerView){
						container.setVisibility(View.VISIBLE);
					}

					@Override
					public void onBannerClick(BannerView bannerView){
					}

					@Override
					public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo){
						container.setVisibility(View.GONE);
					}

					@Override
					public void onBannerLeftApplication(BannerView bannerView){
					}
				});
			bannerView.load();
			// A view that already has a parent throws when added elsewhere, so it is detached
			// before addView.
			final ViewGroup parentView = (ViewGroup) bannerView.getParent();
			if (parentView != null)
			{
				parentView.removeView(bannerView);
			}
			container.addView(bannerView);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public static void initAds(final Context context)
	{
		UnityAds.initialize(context, "YOUR_UNITY_GAME_ID", false, true, new IUnityAdsInitializationListener()
				{
					@Override
					public void onInitializationComplete(){
						loadVideoAd(context);
					}

					@Override
					public void onInitializationFailed(
							UnityAds.UnityAdsInitializationError unityAdsInitializationError, String message){

					}
				});
	}

	public static void loadVideoAd(final Context context)
	{
		if (!UnityAds.isInitialized())
		{
			initAds(context);
		}
		// The load is skipped when the placement is already ready, so no second ad is requested;
		// load failures are only logged.
		if (!UnityAds.isReady("video"))
		{
			UnityAds.load("video", new IUnityAdsLoadListener()
				{
					@Override
					public void onUnityAdsAdLoaded(String placementId){
						Log.e("onUnityAdLoaded: ", placementId);
					}

					@Override
					public void onUnityAdsFailedToLoad(String placementId){
						Log.e("onUnityFailedToLoad: ", placementId);
					}
				});
		}
	}

	public static void showVideoAd(final Activity activity)
	{
		try
		{
			// When no ad is ready, this call only requests one and shows nothing; a later call can
			// show it once it has loaded.
			if (!UnityAds.isReady("video"))
			{
				loadVideoAd(activity);
			}
			else
			{
				// After each finish, the listener reloads the placement, so another ad is being
				// fetched for the next call.
				UnityAds.addListener(new IUnityAdsListener()
					{
						@Override
						public void onUnityAdsReady(String placementId){

						}

						@Override
						public void onUnityAdsStart(String placementId){

						}

						@Override
						public void onUnityAdsFinish(String placementId,
													 UnityAds.FinishState finishState){
							loadVideoAd(activity);
						}

						@Override
						public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message){

						}
					});
				UnityAds.show(activity,"video");
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
