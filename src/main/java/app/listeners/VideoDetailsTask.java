/*
 * Handles a parsed video-API JSON reply for the order screen and moves the order flow on from it.
 * A getVideo reply is checked for a missing or non-embeddable video; otherwise its id, thumbnail,
 * title, channel and total duration in seconds are copied into the fragment. Type 0 then opens the
 * coins dialog with the number of views the balance can pay for, and type 1 starts a request for
 * the video's channel. A getC reply supplies the channel thumbnail and opens the subscribe dialog.
 * Parse errors restore the submit button and are logged.
 */
package app.listeners;

import android.app.Dialog;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;

import app.common.AppUtils;

import com.alrovia.videoview.R;
import com.alrovia.videoview.fragment.OrderFragment;

import java.util.Objects;

import org.json.JSONObject;

import api.request.ChannelRequest;
import app.binding.NoEmbedDialogBinding;
import app.ui.touch.ScaleController;
import app.util.AppConstants;
import app.util.PrefsHelper;

public final class VideoDetailsTask implements Runnable {
    public final OrderFragment fragment;
    /**
     * The api field picks the branch, and for getVideo the type field picks between the coins
     * dialog and the channel request.
     */
    public final JSONObject response;

    @Override
    public final void run() {
        OrderFragment orderFragment = fragment;
        JSONObject json = response;
        try {
            // A missing api key throws here and ends in the catch, which restores the submit
            // button.
            if (json.getString("api").equals("getVideo")) {
                // isNull(0) is true both for an empty items array and for a null first entry, and
                // either case stops the order with a toast.
                if (json.getJSONArray("items").isNull(0)) {
                    AppUtils.showToast(orderFragment.requireContext(), "Private or Blocked videos can't get views!!");
                    orderFragment.binding.progressBar.setVisibility(View.GONE);
                    orderFragment.binding.submitButton.setVisibility(View.VISIBLE);
                } else if (!json.getJSONArray("items").getJSONObject(0).getJSONObject("status").getBoolean("embeddable")) {
                    orderFragment.binding.progressBar.setVisibility(View.GONE);
                    orderFragment.binding.submitButton.setVisibility(View.VISIBLE);
                    Dialog dialog = new Dialog(orderFragment.requireActivity(), R.style.DialogTheme);
                    // The transparent window background lets the dialog layout draw its own shape.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                    NoEmbedDialogBinding dialogBinding = NoEmbedDialogBinding.inflate(orderFragment.getLayoutInflater(), null, false);
                    dialog.setContentView(dialogBinding.rootLayout);
                    dialog.setCancelable(true);
                    // The steps string is parsed as HTML, so its markup shows as styled text.
                    dialogBinding.smallText.setText(Html.fromHtml(orderFragment.getResources().getString(R.string.steps)));
                    // The OK button is wrapped by ScaleController, and its click listener is
                    // handed this dialog to close.
                    ScaleController.attach(dialogBinding.okButton).setClickListener(new OrderDialogDismissListener(dialog));
                    dialog.show();
                } else {
                    JSONObject item = json.getJSONArray("items").getJSONObject(0);
                    orderFragment.videoId = item.getString("id");
                    // The maxres thumbnail is preferred; a missing or null maxres falls back to
                    // high.
                    if (item.getJSONObject("snippet").getJSONObject("thumbnails").isNull("maxres")) {
                        orderFragment.thumbnailUrl = item.getJSONObject("snippet").getJSONObject("thumbnails").getJSONObject("high").getString("url");
                    } else {
                        orderFragment.thumbnailUrl = item.getJSONObject("snippet").getJSONObject("thumbnails").getJSONObject("maxres").getString("url");
                    }

                    // ISO 8601 duration such as PT1H2M3S
                    String duration = item.getJSONObject("contentDetails").getString("duration").replace("PT", "");
                    // hour first holds the hour count and later becomes the running total in
                    // seconds.
                    int hour;
                    int min;
                    int sec;
                    // With PT removed, the text is split at each unit letter in turn, and any unit
                    // that is absent counts as zero.
                    if (duration.contains("H")) {
                        // For 1H2M3S, hourMin is {1, 2M3S}, then minSec is {2, 3S}, giving 1, 2
                        // and 3.
                        String[] hourMin = duration.split("H");
                        hour = Integer.parseInt(hourMin[0]);
                        if (duration.contains("M")) {
                            String[] minSec = hourMin[1].split("M");
                            min = Integer.parseInt(minSec[0]);
                            if (duration.contains("S")) {
                                sec = Integer.parseInt(minSec[1].replace("S", ""));
                            } else {
                                sec = 0;
                            }
                        } else if (duration.contains("S")) {
                            // For 1H30S there is no M, so the seconds come straight from the text
                            // after H.
                            min = 0;
                            sec = Integer.parseInt(hourMin[1].replace("S", ""));
                        } else {
                            sec = 0;
                            min = 0;
                        }
                    } else if (duration.contains("M")) {
                        // With no hours, 4M5S splits into {4, 5S}, giving 4 minutes and 5 seconds.
                        String[] minSec = duration.split("M");
                        hour = 0;
                        min = Integer.parseInt(minSec[0]);
                        if (duration.contains("S")) {
                            sec = Integer.parseInt(minSec[1].replace("S", ""));
                        } else {
                            sec = 0;
                        }
                    } else {
                        // Only seconds are left, as in 45S, which gives 45.
                        hour = 0;
                        sec = Integer.parseInt(duration.replace("S", ""));
                        min = 0;
                    }

                    // The parts are folded into hour as seconds: 1H2M3S becomes 3600 + 120 + 3 =
                    // 3723.
                    if (hour != 0) {
                        hour *= 3600;
                    }

                    if (min != 0) {
                        hour += min * 60;
                    }

                    if (sec != 0) {
                        hour += sec;
                    }

                    // The total is stored as text, so 3723 seconds becomes "3723".
                    orderFragment.videoDuration = String.valueOf(hour);
                    orderFragment.videoName = item.getJSONObject("snippet").getString("title");
                    orderFragment.channelId = item.getJSONObject("snippet").getString("channelId");
                    orderFragment.channelTitle = item.getJSONObject("snippet").getString("channelTitle");
                    // Type 0 needs no channel data and opens the coins dialog right away.
                    if (json.getInt("type") == 0) {
                        orderFragment.binding.progressBar.setVisibility(View.GONE);
                        orderFragment.binding.submitButton.setVisibility(View.VISIBLE);
                        // coins starts as the saved balance from the total-coin preference.
                        orderFragment.coins = Integer.parseInt(PrefsHelper.getString(orderFragment.context, "total-coin", ""));
                        if (AppConstants.viewCost == 0) {
                            // A zero view cost in memory is replaced by the saved paygetview
                            // value.
                            AppConstants.viewCost = PrefsHelper.getInt(orderFragment.context, "paygetview", 0);
                        }

                        // Integer division gives how many views the balance covers: 250 coins at
                        // 10 each gives 25, and 255 also gives 25.
                        orderFragment.coins /= AppConstants.viewCost;
                        orderFragment.showGetCoinsDialog(orderFragment.coins, orderFragment.videoId, orderFragment.thumbnailUrl, orderFragment.videoName, orderFragment.videoDuration);
                    }

                    if (json.getInt("type") == 1) {
                        // Type 1 keeps the progress bar up and the button hidden while the channel
                        // request, built from the channel id and API key, runs.
                        orderFragment.binding.progressBar.setVisibility(View.VISIBLE);
                        orderFragment.binding.submitButton.setVisibility(View.GONE);
                        new ChannelRequest(AppConstants.channelDetailUrl + orderFragment.channelId + "&key=" + AppConstants.apiKey, orderFragment.requireContext(), orderFragment);
                    }
                }
            } else if (json.getString("api").equals("getC")) {
                // The channel thumbnail is taken from high, then medium, then default, whichever
                // key is present first.
                if (json.getJSONArray("items").getJSONObject(0).getJSONObject("snippet").getJSONObject("thumbnails").has("high")) {
                    orderFragment.channelThumbnail = json.getJSONArray("items").getJSONObject(0).getJSONObject("snippet").getJSONObject("thumbnails").getJSONObject("high").getString("url");
                } else if (json.getJSONArray("items").getJSONObject(0).getJSONObject("snippet").getJSONObject("thumbnails").has("medium")) {
                    orderFragment.channelThumbnail = json.getJSONArray("items").getJSONObject(0).getJSONObject("snippet").getJSONObject("thumbnails").getJSONObject("medium").getString("url");
                } else {
                    orderFragment.channelThumbnail = json.getJSONArray("items").getJSONObject(0).getJSONObject("snippet").getJSONObject("thumbnails").getJSONObject("default").getString("url");
                }

                orderFragment.binding.progressBar.setVisibility(View.GONE);
                orderFragment.binding.submitButton.setVisibility(View.VISIBLE);
                // This is the same balance step as type 0 but divided by the subscribe cost: 300
                // coins at 30 each gives 10.
                orderFragment.coins = Integer.parseInt(PrefsHelper.getString(orderFragment.context, "total-coin", ""));
                if (AppConstants.subscribeCost == 0) {
                    // A zero subscribe cost in memory is replaced by the saved paygetsubscribe
                    // value.
                    AppConstants.subscribeCost = PrefsHelper.getInt(orderFragment.context, "paygetsubscribe", 0);
                }
                orderFragment.coins /= AppConstants.subscribeCost;
                // videoId, videoName, videoDuration, channelId and channelTitle come from the
                // earlier getVideo reply, so that reply must have been handled first for this
                // order.
                orderFragment.showSubscribeDialog(orderFragment.coins, orderFragment.videoId, orderFragment.videoName, orderFragment.videoDuration, orderFragment.channelId, orderFragment.channelTitle, orderFragment.channelThumbnail);
            }
        } catch (Exception e) {
            // Any JSON or number error, including a missing field, ends here with the submit
            // button restored.
            orderFragment.binding.progressBar.setVisibility(View.GONE);
            orderFragment.binding.submitButton.setVisibility(View.VISIBLE);
            Log.e("error", Objects.requireNonNull(e.getMessage()));
        }
    }

    public VideoDetailsTask(OrderFragment fragment, JSONObject response) {
        this.fragment = fragment;
        this.response = response;
    }
}
