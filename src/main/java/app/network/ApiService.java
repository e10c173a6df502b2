/*
 * Retrofit declarations of the backend endpoints, each a POST returning a Call that the caller
 * runs or enqueues. Most endpoints take a prebuilt RequestBody, so the caller builds the payload
 * and its content type. Retrofit parses each reply into the model type named in the signature.
 */
package app.network;

import com.alrovia.videoview.model.EarnBySubResponse;
import com.alrovia.videoview.model.EarnViewResponse;
import com.alrovia.videoview.model.GetAppDataResponse;
import com.alrovia.videoview.model.GetCoinListResponse;
import com.alrovia.videoview.model.GetProfileResponse;
import com.alrovia.videoview.model.GetViewResponse;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiService
{
	/**
	 * Many endpoints share GetViewResponse as their reply type, so callers read the same fields
	 * whether ordering, submitting, verifying, purchasing or reporting.
	 */
	@POST("user/get-subscribers")
	Call<GetViewResponse>
	orderSubscribers(@Body RequestBody body);

	@POST("post/set-view")
	Call<GetViewResponse>
	submitView(@Body RequestBody body);

	@POST("post/get-view")
	Call<GetViewResponse>
	orderViews(@Body RequestBody body);

	@POST("admin/verify-inapp")
	Call<GetViewResponse>
	verifyInApp(@Body RequestBody body);

	/**
	 * Hits the same path as postProfile but adds a token header; both variants send the device id
	 * in the mobiledeviceid header.
	 */
	@POST("user/get-profile")
	Call<GetProfileResponse>
	postProfileWithToken(@Header("token") String token, @Header("mobiledeviceid") String deviceId,
	                  @Body RequestBody body);

	@POST("user/get-profile")
	Call<GetProfileResponse>
	postProfile(@Header("mobiledeviceid") String deviceId, @Body RequestBody body);

	@POST("user/purchase-coin")
	Call<GetViewResponse>
	purchaseCoin(@Body RequestBody body);

	@POST("user/set-referral")
	Call<GetViewResponse>
	applyReferralCode(@Body RequestBody body);

	@POST("user/set-subscriber")
	Call<GetViewResponse>
	addSubscriber(@Body RequestBody body);

	@POST("post/delete-view")
	Call<GetViewResponse>
	reportVideo(@Body RequestBody body);

	/**
	 * This call and getAppData take no parameters, so no body or headers come from the caller.
	 */
	@POST("admin/get-coin-details")
	Call<GetCoinListResponse>
	getCoinDetails();

	@POST("post/earn-by-view")
	Call<EarnViewResponse>
	getEarnViewList(@Body RequestBody body);

	@POST("post/earn-by-subscriber")
	Call<EarnBySubResponse>
	getEarnSubscriberList(@Body RequestBody body);

	@POST("admin/get-app-data")
	Call<GetAppDataResponse>
	getAppData();
}
