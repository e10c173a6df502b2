/*
 * Runs the order screen, where the user gives a video link and then picks how many views or
 * subscriptions to buy with coins. The link can come from the clipboard or be typed into the URL
 * field. onCreateView checks the form views and passes the submit button to
 * OrderSubmitClickListener. Results arrive through the JsonResultCallback methods, which post
 * OrderResultRunnable or VideoDetailsTask to the UI thread with this fragment. The public fields
 * and show* methods are what those listener classes use, since each one receives the fragment in
 * its constructor. The two coin dialogs are built the same way and differ only in cost constant,
 * preference key, title text and listeners.
 */
package com.alrovia.videoview.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;

import app.common.AppUtils;
import app.ui.touch.ScaleController;
import app.binding.OrderDialogBinding;
import app.binding.RadioFormBinding;
import app.listeners.SeekBarIncrementListener;
import app.listeners.OrderResultRunnable;
import app.listeners.SeekBarDecrementListener;
import app.listeners.OrderConfirmClickListener;
import app.listeners.OrderSubmitClickListener;
import app.listeners.OrderExitListener;
import app.listeners.OrderDialogCancelListener;
import app.listeners.OrderDialogCloseListener;
import app.listeners.OrderCloseListener;
import app.listeners.VideoDetailsTask;
import app.listeners.OrderRetryListener;
import app.listeners.PlaceOrderClickListener;
import app.listeners.DecreaseProgressClickListener;
import app.listeners.ProgressIncrementListener;
import app.callbacks.JsonResultCallback;
import app.util.AppConstants;
import app.util.PrefsHelper;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.alrovia.videoview.R;
import com.alrovia.videoview.activity.MainActivity;
import com.xw.repo.BubbleConfigBuilder;
import com.xw.repo.BubbleSeekBar;

import androidx.navigation.Navigation;

import org.json.JSONObject;

public class OrderFragment extends Fragment implements JsonResultCallback {

    /**
     * Null until onCreateView has found every view, so readClipboardUrl and updateActionButton can
     * only run once the view exists.
     */
    public RadioFormBinding binding;

    /**
     * Application context taken in onAttach; the dialogs use it for Glide image loads and
     * PrefsHelper reads.
     */
    public Context context;
    public String url, message, title, pendingVideoId, pendingThumbnailUrl, pendingVideoName, pendingDuration,
        pendingChannelId, pendingChannelName;


    public int count;

    // Written and read by the order listeners while a link is checked and ordered.
    public String videoUrl, apiUrl, videoId, thumbnailUrl, videoName, videoDuration, channelId, channelTitle,
        channelThumbnail;
    public int totalCoin, coins;

    /**
     * Inflates the layout with no parent and checks each view in a fixed order. The id variable
     * always holds the view being checked, so if any lookup returns null, the exception below
     * names exactly that view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_order, null, false);
        // Resolve every required view; the first missing one is reported below.
        int id = R.id.button_paste;
        MaterialButton buttonPaste = view.findViewById(R.id.button_paste);
        if (buttonPaste != null) {
            id = R.id.parent;
            LinearLayout parent = view.findViewById(R.id.parent);
            if (parent != null) {
                id = R.id.progreass;
                ProgressBar progressBar = view.findViewById(R.id.progreass);
                if (progressBar != null) {
                    id = R.id.radioGroup;
                    RadioGroup radioGroup = view.findViewById(R.id.radioGroup);
                    if (radioGroup != null) {
                        id = R.id.rb1;
                        AppCompatRadioButton viewsRadio = view.findViewById(R.id.rb1);
                        if (viewsRadio != null) {
                            id = R.id.rb2;
                            AppCompatRadioButton subscribersRadio = view.findViewById(R.id.rb2);
                            if (subscribersRadio != null) {
                                id = R.id.url;
                                EditText urlText = view.findViewById(R.id.url);
                                if (urlText != null) {
                                    binding = new RadioFormBinding((RelativeLayout) view, buttonPaste, parent,
                                        progressBar, radioGroup, viewsRadio, subscribersRadio, urlText);

                                    // The calls from here on need a NavController on
                                    // R.id.framelayout (findNavController throws without one) and
                                    // a host that is a MainActivity, or the casts fail.
                                    Navigation.findNavController(requireActivity(), R.id.framelayout);
                                    ((MainActivity) requireActivity()).setBackButtonVisible(false);
                                    ((MainActivity) requireActivity()).setBottomBarVisible(true);

                                    // A subscribeType of 2 or more hides the second radio option;
                                    // any lower value, including 0, shows it.
                                    if (AppConstants.subscribeType >= 2) {
                                        binding.secondRadio.setVisibility(View.GONE);
                                    } else {
                                        binding.secondRadio.setVisibility(View.VISIBLE);
                                    }

                                    // ScaleController wraps the submit button and passes its
                                    // clicks to OrderSubmitClickListener, which receives this
                                    // fragment.
                                    ScaleController.attach(binding.submitButton).setClickListener(new OrderSubmitClickListener(this));

                                    return binding.rootLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last id tried into
        // its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Registers an enabled back callback tied to this fragment's lifecycle. While the fragment is
     * active, a back press opens a non-cancelable exit prompt in place of the default back action.
     * "Yes" goes to OrderExitListener and "No" only dismisses the prompt.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                OrderFragment fragment = OrderFragment.this;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireActivity());
                builder.setTitle("Exit");
                builder.setMessage("Are you sure you want to exit?");
                builder.setCancelable(false);
                OrderExitListener exitListener = new OrderExitListener(fragment);
                builder.setPositiveButton("Yes", exitListener);
                builder.setNegativeButton("No", null);
                builder.show();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);


    }


    /**
     * Stores the application context on the first attach only; later attaches keep the stored
     * value.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.context == null) {
            this.context = context.getApplicationContext();
        }
    }


    /**
     * Checks the clipboard each time the view is created, so a link copied while away shows up on
     * return.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        readClipboardUrl();

    }

    /**
     * If the clipboard holds a YouTube link, it is put into the URL field and the button reads
     * "Get". Other text, or no clip at all, leaves the field alone and sets "Paste". If the first
     * item has no text, getText() returns null and toString throws; the catch prints the error,
     * and both the label and the clipboard stay unchanged.
     */
    public final void readClipboardUrl() {
        try {
            ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null && clipboard.getPrimaryClip() != null) {
                String value = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
                // Short youtu.be links fail this substring test and are picked up by the next
                // branch, which does the same thing.
                if (value.contains("youtube.com")) {
                    binding.urlInput.setText(value);
                    updateActionButton(false);
                } else if (value.contains("youtu.be")) {
                    binding.urlInput.setText(value);
                    updateActionButton(false);
                } else {
                    updateActionButton(true);
                }
                // Runs for every clip that reached this point, link or not, so the same text is
                // not offered again on the next visit.
                clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
            } else {
                updateActionButton(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing true sets the label "Paste" for when no link was found; passing false sets "Get".
     */
    public final void updateActionButton(boolean noLink) {
        if (noLink) {
            binding.submitButton.setText("Paste");
        } else {
            binding.submitButton.setText("Get");

        }
    }

    /**
     * Posting to the UI thread lets OrderResultRunnable touch views no matter which thread
     * delivered the message.
     */
    @Override
    public void onMessageReceived(String message) {
        Runnable task = new OrderResultRunnable(this, message);
        requireActivity().runOnUiThread(task);
    }

    /**
     * The same hand-off for a JSON result, which VideoDetailsTask handles on the UI thread. Any
     * failure here, such as requireActivity throwing on a detached fragment, is caught and
     * printed, and the result is dropped.
     */
    @Override
    public void onJsonReceived(JSONObject json) {
        try {
            Runnable task = new VideoDetailsTask(this, json);
            requireActivity().runOnUiThread(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A plain one-button dialog; "Okay" has no listener and only dismisses it.
     */
    public final void showAlert(String message) {

        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(requireActivity());
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton("Okay", null);
        alertDialog.show();

    }

    /**
     * "Retry" goes to OrderRetryListener and "Exit" goes to OrderCloseListener.
     */
    public void showNoInternetDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
        builder.setTitle("Internet");
        builder.setMessage("No internet available!!");
        // Not cancelable, so the user can only leave it through Retry or Exit.
        builder.setCancelable(false);
        OrderRetryListener retryListener = new OrderRetryListener(this);
        builder.setPositiveButton("Retry", retryListener);
        OrderCloseListener exitListener = new OrderCloseListener(this);
        builder.setNegativeButton("Exit", exitListener);
        builder.show();
    }

    /**
     * Opens BuyCoinDialogFragment in the child fragment manager. If show throws, for example after
     * the state has been saved, a toast appears instead.
     */
    public final void showBuyCoinDialog() {
        try {
            BuyCoinDialogFragment dialog = new BuyCoinDialogFragment();
            dialog.show(getChildFragmentManager(), "tag");
        } catch (Exception e) {
            AppUtils.showToast(requireActivity(), "something went wrong!!");
        }
    }

    /**
     * Opens the view-order dialog, where the count runs from 10 up to maxCoins; nothing opens when
     * maxCoins is 0 or negative. The count label shows the seek bar value, and the coin label
     * shows that value times viewCost. OrderConfirmClickListener receives the dialog binding, the
     * video details and the dialog itself.
     */
    public final void showGetCoinsDialog(final int maxCoins, final String videoId,
                                         final String thumbNailUrl, final String videoName, final String duration) {
        if (maxCoins > 0) {
            final Dialog dialog = new Dialog(requireActivity(), R.style.DialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            final OrderDialogBinding binding = OrderDialogBinding.inflate(getLayoutInflater());
            dialog.setContentView(binding.rootLayout);
            // Not cancelable, so the dialog closes only through its own buttons; the cancel
            // button's OrderDialogCloseListener is given the dialog.
            dialog.setCancelable(false);

            binding.typeIcon.setImageResource(R.drawable.ic_rocket);
            Glide.with(context).load(thumbNailUrl)
                .placeholder(R.drawable.applogo)
                .into(binding.postImage);
            binding.titleText.setText(videoName);


            ScaleController.attach(binding.cancelButton).setClickListener(new OrderDialogCloseListener(dialog));

            // Only the minimum amount is available, so the seek bar is locked.
            if (maxCoins == 10) {
                BubbleConfigBuilder configBuilder = binding.seekBar.getConfigBuilder();
                configBuilder.min(0.0F);
                configBuilder.progress(0.0F);
                configBuilder.max(10.0F);
                configBuilder.build();
                binding.seekBar.setEnabled(false);
            } else {
                BubbleConfigBuilder configBuilder = binding.seekBar.getConfigBuilder();
                configBuilder.min(10.0F);
                configBuilder.progress(10.0F);
                configBuilder.max(maxCoins);
                configBuilder.build();
            }
            binding.seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
                @Override
                public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                    binding.countText.setText(String.valueOf(progress));
                    // viewCost is cached in AppConstants, and 0 means it has not been loaded. In
                    // that case it is read from the "paygetview" preference. While the stored
                    // value is also 0, the read repeats on every change and the coin label shows
                    // 0.
                    if (AppConstants.viewCost == 0) {
                        AppConstants.viewCost =
                            PrefsHelper.getInt(context, "paygetview", 0);
                    }
                    // Worked example: a progress of 50 with a viewCost of 3 shows 50 in the count
                    // label and 150 in the coin label.
                    binding.coinText.setText(String.valueOf(progress * AppConstants.viewCost));
                }

                @Override
                public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

                }

                @Override
                public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

                }
            });
            // Moves the thumb to the top of the range so the dialog opens on the largest count;
            // with maxCoins 10, the locked bar ends at 10 as well.
            binding.seekBar.setProgress(maxCoins);

            // The increment listener gets maxCoins as its upper bound; the decrement listener only
            // needs the binding.
            ScaleController.attach(binding.incrementButton).setClickListener(new ProgressIncrementListener(binding, maxCoins));
            ScaleController.attach(binding.decrementButton).setClickListener(new SeekBarDecrementListener(binding));
            ScaleController.attach(binding.okayButton).setClickListener(new OrderConfirmClickListener(this, binding, videoId, thumbNailUrl, videoName, duration, dialog));

            dialog.show();
        }

    }


    /**
     * Subscription version of showGetCoinsDialog, with the same range, locking and starting thumb.
     * Here the title shows the channel name, the price comes from subscribeCost and the
     * "paygetsubscribe" preference, and clicks go to the subscription listeners. The parameters
     * hide the pending* fields of the same names, so only the arguments are used here.
     */
    public final void showSubscribeDialog(final int maxCoins, final String pendingVideoId,
                                          final String pendingVideoName, final String pendingDuration, final String pendingChannelId,
                                          final String pendingChannelName, final String pendingThumbnailUrl) {
        if (maxCoins > 0) {
            final Dialog dialog = new Dialog(requireActivity(), R.style.DialogTheme);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            final OrderDialogBinding binding = OrderDialogBinding.inflate(getLayoutInflater());
            dialog.setContentView(binding.rootLayout);
            dialog.setCancelable(false);

            binding.typeIcon.setImageResource(R.drawable.ic_rocket);
            Glide.with(context).load(pendingThumbnailUrl)
                .placeholder(R.drawable.applogo)
                .into(binding.postImage);
            binding.titleText.setText(pendingChannelName);

            // The cancel button uses OrderDialogCancelListener here, not OrderDialogCloseListener;
            // each is given the dialog.
            ScaleController.attach(binding.cancelButton).setClickListener(new OrderDialogCancelListener(dialog));
            // Only the minimum amount is available, so the seek bar is locked.
            if (maxCoins == 10) {
                BubbleConfigBuilder configBuilder = binding.seekBar.getConfigBuilder();
                configBuilder.min(0.0F);
                configBuilder.progress(0.0F);
                configBuilder.max(10.0F);
                configBuilder.build();
                binding.seekBar.setEnabled(false);
            } else {
                BubbleConfigBuilder configBuilder = binding.seekBar.getConfigBuilder();
                configBuilder.min(10.0F);
                configBuilder.progress(10.0F);
                configBuilder.max(maxCoins);
                configBuilder.build();
            }
            binding.seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
                @Override
                public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                    binding.countText.setText(String.valueOf(progress));
                    // Same lazy load as viewCost: a 0 triggers a read of "paygetsubscribe". For
                    // example, a stored 20 with a progress of 10 shows 200 coins.
                    if (AppConstants.subscribeCost == 0) {
                        AppConstants.subscribeCost =
                            PrefsHelper.getInt(context, "paygetsubscribe", 0);
                    }
                    binding.coinText.setText(String.valueOf(progress * AppConstants.subscribeCost));
                }

                @Override
                public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

                }

                @Override
                public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

                }
            });
            binding.seekBar.setProgress(maxCoins);
            ScaleController.attach(binding.incrementButton).setClickListener(new SeekBarIncrementListener(binding, maxCoins));
            ScaleController.attach(binding.decrementButton).setClickListener(new DecreaseProgressClickListener(binding));
            // PlaceOrderClickListener receives the video fields and the channel fields, in this
            // parameter order, along with the dialog.
            ScaleController.attach(binding.okayButton).setClickListener(new PlaceOrderClickListener(this, binding, pendingVideoId, pendingVideoName, pendingDuration, pendingChannelId, pendingChannelName, pendingThumbnailUrl, dialog));

            dialog.show();
        }
    }


}
