/*
 * Runs AppUtils' network check and Retrofit service against a local test server. The second test
 * takes one new user through profile, earn list, view order and view submission, reading the coin
 * total from each answer. It then shows that getApiService builds a new service when
 * AppConstants.baseUrl changes.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.alrovia.videoview.model.EarnViewResponse;
import com.alrovia.videoview.model.GetProfileResponse;
import com.alrovia.videoview.model.GetViewResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.AppUtils;
import app.util.AppConstants;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.applyRemoteConfig();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private static RequestBody json(String text) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), text);
    }

    @Test
    public void networkCheckFollowsTheActiveNetwork() {
        // Robolectric starts with a connected active network. Once the shadow clears it, the null
        // NetworkInfo reads as offline.
        assertTrue(AppUtils.isNetworkAvailable(context));
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(AppUtils.isNetworkAvailable(context));
    }

    @Test
    public void profileEarnListOrderAndViewReachTheirEndpoints() throws Exception {
        // Every call here uses execute(), which runs synchronously, so the main-thread callback
        // executor plays no part.
        ApiService api = AppUtils.getApiService();
        Response<GetProfileResponse> profile = api.postProfile("1234567890",
                json("{\"user_id\":\"u-new\",\"email_id\":\"new@example.com\",\"player_id\":\"\"}")).execute();
        assertTrue(profile.body().isStatus());
        assertEquals("100", profile.body().getResponseData().getUser().getTotalCoins());
        // The server sends a token header, and for this new user it is empty.
        assertEquals("", profile.headers().get("token"));

        EarnViewResponse earn = api.getEarnViewList(json("{\"user_id\":\"u-new\",\"nextRecNum\":0}")).execute().body();
        assertTrue(earn.isStatus());
        // The first post in the earn list supplies the order id submitted below.
        EarnViewResponse.PostItem first = earn.getResponseData().getPost().getPost().get(0);

        GetViewResponse order = api.orderViews(json("{\"user_id\":\"u-new\",\"video_id\":\"daveVid0001\",\"needed_views\":10,"
                + "\"video_name\":\"Drums\",\"thumbnail_url\":\"\",\"video_duration\":\"50\"}")).execute().body();
        assertTrue(order.getMessage(), order.isStatus());
        // Ordering 10 views takes the total from the profile's 100 down to 20, so this order cost
        // 80 coins.
        assertEquals("20", order.getResponseData().getTotalCoins());

        GetViewResponse view = api.submitView(json("{\"user_id\":\"u-new\",\"order_id\":" + first.getOrderId()
                + ",\"add_coin\":true}")).execute().body();
        assertTrue(view.isStatus());
        // Submitting a view with add_coin true raises the total from 20 to 25.
        assertEquals("25", view.getResponseData().getTotalCoins());

        // Once baseUrl changes, the next getApiService call finds serviceUrl different and builds
        // a new service. The 404 shows that requests now go under the new path instead of reusing
        // the old base.
        AppConstants.baseUrl = TestServer.server.url() + "elsewhere/";
        assertEquals(404, AppUtils.getApiService().getAppData().execute().code());
    }
}
