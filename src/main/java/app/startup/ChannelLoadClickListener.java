/*
 * On click, checks connectivity and then requests app data through the API service, showing the
 * progress bar in place of the icon and hiding the start button while the call is out.
 * AppDataCallback, built with the same activity, receives the result.
 */
package app.startup;

import android.util.Log;
import android.view.View;

import app.common.AppUtils;

import com.alrovia.videoview.activity.StartActivity;

import java.util.Objects;

public final class ChannelLoadClickListener implements View.OnClickListener {
    public final StartActivity activity;

    @Override
    public final void onClick(View view) {
        if (AppUtils.isNetworkAvailable(activity)) {
            activity.binding.iconImage.setVisibility(View.GONE);
            activity.binding.progressBar.setVisibility(View.VISIBLE);
            // INVISIBLE, not GONE, so the button keeps its place in the layout.
            activity.binding.startButton.setVisibility(View.INVISIBLE);
            try {
                AppUtils.getApiService().getAppData().enqueue(new AppDataCallback(activity));
            } catch (Exception e) {
                String message = e.getMessage();
                // getMessage can be null for some exceptions, so toString gives the log a non-null
                // text.
                if (message == null) message = e.toString();
                Objects.requireNonNull(message);
                Log.e("error", message);
                // No request went out, so the content and the button come back.
                activity.binding.iconImage.setVisibility(View.VISIBLE);
                activity.binding.progressBar.setVisibility(View.GONE);
                activity.binding.startButton.setVisibility(View.VISIBLE);
            }
        } else {
            // Offline, nothing is requested; code 2 makes DialogChoiceListener re-click the start
            // button once a connection is back.
            activity.showNoInternetDialog(2);
        }
    }

    public ChannelLoadClickListener(StartActivity startActivity) {
        this.activity = startActivity;
    }
}
