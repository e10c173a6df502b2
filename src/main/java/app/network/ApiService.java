package app.network;

import com.alrovia.videoview.model.EarnBySubResponse;
import com.alrovia.videoview.model.EarnViewResponse;
import com.alrovia.videoview.model.GetAppDataResponse;
import com.alrovia.videoview.model.GetCoinListResponse;
import com.alrovia.videoview.model.GetProfileResponse;
import com.alrovia.videoview.model.GetViewResponse;

import m.h0;

import o.d;
import o.h0.i_2;
import o.h0.o_2;

public interface ApiService
{
	@o_2("user/get-subscribers")
	d<GetViewResponse>
	getSubscribers(@o.h0.a h0 body);

	@o_2("post/set-view")
	d<GetViewResponse>
	setView(@o.h0.a h0 body);

	@o_2("post/get-view")
	d<GetViewResponse>
	getView(@o.h0.a h0 body);

	@o_2("admin/verify-inapp")
	d<GetViewResponse>
	verifyInApp(@o.h0.a h0 body);

	/**
	 * Both profile calls target user/get-profile; this one passes a token and a device id, the
	 * other only the device id.
	 */
	@o_2("user/get-profile")
	d<GetProfileResponse>
	getProfileByToken(@i_2("token") String token, @i_2("mobiledeviceid") String deviceId,
	                  @o.h0.a h0 body);

	@o_2("user/get-profile")
	d<GetProfileResponse>
	getProfileByDevice(@i_2("mobiledeviceid") String deviceId, @o.h0.a h0 body);

	@o_2("user/purchase-coin")
	d<GetViewResponse>
	purchaseCoin(@o.h0.a h0 body);

	@o_2("user/set-referral")
	d<GetViewResponse>
	setReferral(@o.h0.a h0 body);

	@o_2("user/set-subscriber")
	d<GetViewResponse>
	setSubscriber(@o.h0.a h0 body);

	@o_2("post/delete-view")
	d<GetViewResponse>
	deleteView(@o.h0.a h0 body);

	/**
	 * This call and getAppData take no body argument, unlike every other call here.
	 */
	@o_2("admin/get-coin-details")
	d<GetCoinListResponse>
	getCoinDetails();

	@o_2("post/earn-by-view")
	d<EarnViewResponse>
	earnByView(@o.h0.a h0 body);

	@o_2("post/earn-by-subscriber")
	d<EarnBySubResponse>
	earnBySubscriber(@o.h0.a h0 body);

	@o_2("admin/get-app-data")
	d<GetAppDataResponse>
	getAppData();
}
