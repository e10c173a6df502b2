package app.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.network.ApiService;
import app.util.AppConstants;
import app.util.ConnectivityDialogListener;
import app.util.ToastRunnable;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Helpers every screen uses: the network check, toasts, the no-network dialog and the backend's
 * Retrofit service.
 */
public final class AppUtils {
    public static ApiService service;
    /**
     * The URL the current service was built with. It is compared with AppConstants.baseUrl to see
     * whether the backend has moved.
     */
    public static String serviceUrl;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can give null. In that case this reports no network instead of
        // throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The same check as isNetworkAvailable, under the name some callers use.
     */
    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * Shows a short toast from any thread.
     */
    public static void showToast(Context context, String message) {
        // A toast needs a thread with a Looper. Posting to the main looper lets background
        // callbacks call this.
        new Handler(Looper.getMainLooper()).post(new ToastRunnable(context, message));
    }

    /**
     * Retry closes it once the network is back, or opens it again.
     */
    public static void showNoNetworkDialog(Context context) {
        new MaterialAlertDialogBuilder(context)
                .setTitle("Internet")
                .setMessage("No internet available!!")
                .setCancelable(false)
                .setPositiveButton("Retry", new ConnectivityDialogListener(context))
                .show();
    }

    /**
     * The backend at AppConstants.baseUrl, made again when the remote configuration moves it. Its
     * answers come on the main thread, as the screens that read them need.
     */
    public static synchronized ApiService getApiService() {
        // The service is rebuilt whenever baseUrl changes. Retrofit's baseUrl throws on an empty
        // or malformed URL and needs a trailing slash, so baseUrl must be filled before the first
        // call.
        if (service == null || !AppConstants.baseUrl.equals(serviceUrl)) {
            serviceUrl = AppConstants.baseUrl;
            service = new Retrofit.Builder()
                    .baseUrl(serviceUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
