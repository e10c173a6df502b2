/*
 * Submit handler of the order screen that checks a pasted YouTube link and starts a video detail
 * request for a views or subscribers order. The link must be a YouTube video link, not a channel
 * link, and the saved coin total must cover ten times the cost of the chosen order. When both
 * hold, the video id is cut from the link into the detail URL and a VideoRequest is started with
 * the fragment. Otherwise an alert, a toast or the buy-coin dialog ends the tap.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import app.common.AppUtils;

import com.alrovia.videoview.R;
import com.alrovia.videoview.fragment.OrderFragment;

import api.request.VideoRequest;
import app.util.AppConstants;
import app.util.PrefsHelper;

public final class OrderSubmitClickListener implements View.OnClickListener {
    public final OrderFragment fragment;

    @Override
    public void onClick(View view) {
        // The clipboard is read only when the field is empty, and the field is checked again
        // afterwards, so a field that is still empty ends with the "Youtube URL required" alert.
        if (TextUtils.isEmpty(fragment.binding.urlInput.getText())) {
            fragment.readClipboardUrl();
        }

        if (!TextUtils.isEmpty(fragment.binding.urlInput.getText())) {
            fragment.videoUrl = fragment.binding.urlInput.getText().toString().trim();
            int viewsSelected;
            // rb1 maps to 1, and any other selection, including none, maps to 0; requestType below
            // flips this value.
            if (fragment.binding.radioGroup.getCheckedRadioButtonId() == R.id.rb1) {
                viewsSelected = 1;
            } else {
                viewsSelected = 0;
            }

            // The URL is trimmed, so a field holding only spaces reaches this alert.
            if (TextUtils.isEmpty(fragment.videoUrl)) {
                fragment.showAlert("Enter Url");
            } else if (!fragment.videoUrl.contains("youtube.com/c/") && !fragment.videoUrl.contains("youtube.com/channel/")) {
                if (!fragment.videoUrl.contains("youtube.com") && !fragment.videoUrl.contains("youtu.be")) {
                    // The input is cleared on each path past this point, so a rejected link has to
                    // be pasted again.
                    fragment.binding.urlInput.setText("");
                    fragment.showAlert("Enter Valid Youtube Video Link");
                } else {
                    fragment.binding.urlInput.setText("");
                    String videoUrl = fragment.videoUrl;
                    // Only watch and youtu.be links name a video; any other would order the last one fetched.
                    if (!videoUrl.contains("watch?v") && !videoUrl.contains("youtu.be")) {
                        fragment.showAlert("Enter Valid Youtube Video Link");
                        return;
                    }

                    try {
                        // 0 orders views, 1 orders subscribers
                        int requestType = viewsSelected ^ 1;
                        fragment.binding.urlInput.setText("");
                        // The coin total is parsed from a stored string with "0" as the default; a
                        // non-numeric value throws and ends in the catch toast.
                        fragment.totalCoin = Integer.parseInt(PrefsHelper.getString(fragment.context, "total-coin", "0"));

                        if (requestType == 0) {
                            // The cost is read from prefs only while the cached value is 0; the
                            // same rule applies to subscribeCost.
                            if (AppConstants.viewCost == 0) {
                                AppConstants.viewCost = PrefsHelper.getInt(fragment.context, "paygetview", 0);
                            }

                            // The check needs at least ten times the cost, e.g. with viewCost 5 a
                            // total of 40 coins opens the buy-coin dialog while 50 proceeds. A
                            // cost that is still 0 after the lookup lets every total pass.
                            if (fragment.totalCoin < AppConstants.viewCost * 10) {
                                fragment.showBuyCoinDialog();
                            } else {
                                if (videoUrl.contains("watch?v")) {
                                    String videoId = videoUrl.split("=")[1];
                                    fragment.apiUrl = AppConstants.youtubeVideoDetailUrl + videoId + "&key=" + AppConstants.apiKey;
                                }

                                // If a link contains both patterns, this later assignment wins.
                                if (videoUrl.contains("youtu.be")) {
                                    String videoId = videoUrl.split("/")[3];
                                    fragment.apiUrl = AppConstants.youtubeVideoDetailUrl + videoId + "&key=" + AppConstants.apiKey;
                                }

                                if (AppUtils.isNetworkAvailable(fragment.context)) {
                                    fragment.binding.progressBar.setVisibility(View.VISIBLE);
                                    fragment.binding.submitButton.setVisibility(View.GONE);
                                    new VideoRequest(fragment.apiUrl, requestType, fragment.context, fragment);
                                } else {
                                    fragment.showNoInternetDialog();
                                }
                            }
                        } else if (requestType == 1) {
                            if (AppConstants.subscribeCost == 0) {
                                AppConstants.subscribeCost = PrefsHelper.getInt(fragment.context, "paygetsubscribe", 0);
                            }

                            if (fragment.totalCoin < AppConstants.subscribeCost * 10) {
                                fragment.showBuyCoinDialog();
                            } else {
                                // The id is extracted the same way as in the views branch above.
                                if (videoUrl.contains("watch?v")) {
                                    fragment.apiUrl = AppConstants.youtubeVideoDetailUrl
                                            + videoUrl.split("=")[1] + "&key=" + AppConstants.apiKey;
                                }

                                if (videoUrl.contains("youtu.be")) {
                                    fragment.apiUrl = AppConstants.youtubeVideoDetailUrl
                                            + videoUrl.split("/")[3] + "&key=" + AppConstants.apiKey;
                                }

                                if (AppUtils.isNetworkAvailable(fragment.context)) {
                                    fragment.binding.progressBar.setVisibility(View.VISIBLE);
                                    fragment.binding.submitButton.setVisibility(View.GONE);
                                    new VideoRequest(fragment.apiUrl, requestType, fragment.context, fragment);
                                } else {
                                    fragment.showNoInternetDialog();
                                }
                            }
                        }
                    } catch (Exception exception) {
                        AppUtils.showToast(fragment.requireActivity(), "something went wrong!!");
                    }
                }
            } else {
                fragment.binding.urlInput.setText("");
                String message;
                // A nonzero viewsSelected, the rb1 case that orders views, gets the views wording.
                if (viewsSelected != 0) {
                    message = "Please paste youtube video link instead of channel link for boost views";
                } else {
                    message = "Please paste youtube video link instead of channel link for boost subscribers";
                }

                fragment.showAlert(message);
            }
        } else {
            fragment.showAlert("Youtube URL required");
        }

    }

    public OrderSubmitClickListener(OrderFragment fragment) {
        this.fragment = fragment;
    }
}
