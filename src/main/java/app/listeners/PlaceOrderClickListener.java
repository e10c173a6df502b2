/*
 * Submits a subscriber order from the order dialog. A click reads the count from the seek bar and
 * checks the network. It then builds a JSON body from the video and channel details passed to the
 * constructor and enqueues it on the API service. While the request runs, the fragment's progress
 * bar replaces its submit button. If building or sending the request throws, the two are swapped
 * back. The dialog is dismissed at the end of the click.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import app.common.AppUtils;

import app.binding.OrderDialogBinding;
import app.util.AppConstants;
import app.util.PrefsHelper;

import com.alrovia.videoview.fragment.OrderFragment;

import java.util.Objects;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class PlaceOrderClickListener implements View.OnClickListener {
    public final OrderFragment fragment;
    /**
     * The order dialog's binding, whose seek bar holds the requested subscriber count.
     */
    public final OrderDialogBinding holder;
    public final String videoId;
    public final String videoName;
    public final String duration;
    public final String channelId;
    public final String channelName;
    public final String thumbnailUrl;
    /**
     * The order dialog, dismissed after the click is handled.
     */
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        int progress = holder.seekBar.getProgress();
        // Counts under 10 get a toast and no request. A count of 10 or more is sent as
        // needed_subscriber, so progress 25 sends 25.
        if (progress >= 10) {
            if (AppUtils.isNetworkAvailable(fragment.context)) {
                fragment.binding.progressBar.setVisibility(View.VISIBLE);
                fragment.binding.submitButton.setVisibility(View.GONE);
                try {
                    // An empty static user ID, as left after logout, is read back from the
                    // "User-id" preference. If that is missing too, the order goes out with an
                    // empty user_id.
                    if (AppConstants.userId.equals("")) {
                        AppConstants.userId = PrefsHelper.getString(fragment.context, "User-id", "");
                    }
                    JSONObject params = new JSONObject();
                    params.put("user_id", AppConstants.userId);
                    params.put("video_id", videoId);
                    params.put("thumbnail_url", thumbnailUrl);
                    params.put("video_name", videoName);
                    params.put("video_duration", duration);
                    params.put("needed_subscriber", progress);
                    params.put("channel_name", channelName);
                    params.put("channel_id", channelId);

                    // The body is the params object serialised as UTF-8 JSON, and the reply goes
                    // to SubscriberOrderCallback.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
                    // enqueue returns at once, so the dialog below is dismissed before the reply
                    // arrives.
                    AppUtils.getApiService().orderSubscribers(body).enqueue(new SubscriberOrderCallback(fragment));
                } catch (Exception exception) {
                    Log.e("error", Objects.requireNonNull(exception.getMessage()));
                    // The submit button is shown again so the user can try the order again.
                    fragment.binding.progressBar.setVisibility(View.GONE);
                    fragment.binding.submitButton.setVisibility(View.VISIBLE);
                }
            } else {
                fragment.showNoInternetDialog();
            }
        } else {
            AppUtils.showToast(fragment.requireContext(), "Views number must be in positive");
        }
        // This runs after the order is sent or refused, and the request may still be in flight.
        dialog.dismiss();
    }

    public PlaceOrderClickListener(OrderFragment fragment, OrderDialogBinding holder, String videoId, String videoName, String duration, String channelId, String channelName, String thumbnailUrl, Dialog dialog) {
        this.fragment = fragment;
        this.holder = holder;
        this.videoId = videoId;
        this.videoName = videoName;
        this.duration = duration;
        this.channelId = channelId;
        this.channelName = channelName;
        this.thumbnailUrl = thumbnailUrl;
        this.dialog = dialog;
    }
}
