package app.startup;

import android.view.View;

import c.i.z3;

import app.util.AppConstants;
import app.util.PrefsHelper;

import com.alrovia.videoview.activity.MainActivity;
import com.alrovia.videoview.model.GetViewResponse;

import o.a0;
import o.d;
import o.f;

/**
 * Handles the result of a view request. The autoplay flag decides which success branch runs.
 */
public class MainViewCallback implements f<GetViewResponse> {
    public final Boolean autoplay;
    public final MainActivity activity;

    public MainViewCallback(MainActivity activity, Boolean autoplay) {
        this.activity = activity;
        this.autoplay = autoplay;
    }

    @Override
    public void a(d<GetViewResponse> call, a0<GetViewResponse> response) {
        try {
            // The progress bar is hidden first so that it goes away on every outcome.
            activity.binding.progressBar.setVisibility(View.GONE);
            if (response.a() && response.b != null) {
                GetViewResponse body = (GetViewResponse) response.b;
                if (body.isStatus()) {
                    // autoplay is unboxed here, so a null flag throws, and the catch below
                    // swallows it.
                    if (!autoplay) {
                        // Without autoplay, the new coin total is saved and shown. With it, only
                        // the autoplay flag is turned on, in memory and in prefs.
                        PrefsHelper.putString(activity, "total-coin", body.getResponseData().getTotalCoins());
                        z3.B(activity, body.getMessage());
                        activity.refreshCoins();
                    } else {
                        z3.B(activity, body.getMessage());
                        AppConstants.autoplay = Boolean.TRUE;
                        PrefsHelper.putBoolean(activity, "autoplay_is_on", true);
                    }
                } else {
                    z3.B(activity, body.getMessage());
                }
            } else {
                z3.B(activity, response.a.h);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void b(d<GetViewResponse> call, Throwable t) {
        try {
            activity.binding.progressBar.setVisibility(View.GONE);
            z3.B(activity, "Something went wrong!!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
