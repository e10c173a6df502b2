/*
 * Confirm button of the order dialog, which sends a view order for the chosen video. It needs a
 * seek bar count of at least 10 and a network connection. It then puts the form into its busy
 * state and posts a JSON body with the user, the video details and the count. The dialog is
 * dismissed whatever the outcome.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import app.common.AppUtils;

import com.alrovia.videoview.fragment.OrderFragment;

import java.util.Objects;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.binding.OrderDialogBinding;
import app.util.AppConstants;
import app.util.PrefsHelper;

public final class OrderConfirmClickListener implements View.OnClickListener {
    public final OrderFragment fragment;
    public final OrderDialogBinding binding;
    public final String videoId;
    public final String thumbnailUrl;
    public final String videoName;
    public final String videoDuration;
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        String thumbUrl = this.thumbnailUrl;
        // The seek bar progress is the number of views ordered and is sent as needed_views.
        int viewCount = binding.seekBar.getProgress();
        // Counts below 10 are refused with a toast, and no request is made.
        if (viewCount >= 10) {
            if (AppUtils.isNetworkAvailable(fragment.context)) {
                fragment.binding.progressBar.setVisibility(View.VISIBLE);
                fragment.binding.submitButton.setVisibility(View.GONE);

                try {
                    // The user id is cached in AppConstants; it is read from preferences, with an
                    // empty default, only while the cached value is empty.
                    if (AppConstants.userId.equals("")) {
                        AppConstants.userId = PrefsHelper.getString(fragment.context, "User-id", "");
                    }

                    JSONObject params = new JSONObject();
                    params.put("user_id", AppConstants.userId);
                    params.put("video_id", videoId);
                    params.put("thumbnail_url", thumbUrl);
                    params.put("video_name", videoName);
                    params.put("video_duration", videoDuration);
                    params.put("needed_views", viewCount);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
                    // The reply is handled by ViewOrderCallback, built around the same fragment.
                    AppUtils.getApiService().orderViews(body).enqueue(new ViewOrderCallback(fragment));
                } catch (Exception exception) {
                    String message = exception.getMessage();
                    Objects.requireNonNull(message);
                    Log.e("error", message);
                    // If building the body or the call throws, the busy state is undone so the
                    // submit button can be used again.
                    fragment.binding.progressBar.setVisibility(View.GONE);
                    fragment.binding.submitButton.setVisibility(View.VISIBLE);
                }
            } else {
                fragment.showNoInternetDialog();
            }
        } else {
            AppUtils.showToast(fragment.requireContext(), "Views number must be in positive");
        }

        // This runs after every branch, so the dialog closes even when the count is refused or
        // there is no connection.
        dialog.dismiss();
    }

    public OrderConfirmClickListener(OrderFragment fragment, OrderDialogBinding binding, String videoId,
                                     String thumbnailUrl, String videoName, String videoDuration, Dialog dialog) {
        this.fragment = fragment;
        this.binding = binding;
        this.videoId = videoId;
        this.thumbnailUrl = thumbnailUrl;
        this.videoName = videoName;
        this.videoDuration = videoDuration;
        this.dialog = dialog;
    }
}
