/*
 * Plays one posted video at a time in an embedded player, counts down while it plays, and reports
 * each result to the server before moving to the next post. onCreateView binds the views, falls
 * back to stored login data or signs out, takes the post list and chosen position from the
 * arguments, wires mute and volume tracking, and calls initPlayer. Player events drive the shared
 * countdown: playing resumes it, while pausing, stopping, buffering or ending cancels it. When it
 * finishes, onFinish pauses the video and shows binding.actionButton. recordView posts the result
 * and, once a response body arrives, calls loadVideoList, which steps through postList or fetches
 * a new list.
 */
package com.alrovia.videoview.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.AppUtils;
import app.binding.VideoSubscriberBinding;
import app.listeners.ApiResponseRunnable;
import app.listeners.ExitDialogClickListener;
import app.listeners.OpenChannelClickListener;
import app.listeners.RestartChannelRunnable;
import app.listeners.RetryClickListener;
import app.listeners.SeekBarLabelListener;
import app.listeners.SetProgressRunnable;
import app.listeners.SimpleMuteListener;
import app.listeners.SubscribeDialogClickListener;
import app.listeners.SubscriberMuteListener;
import app.listeners.SubscriberViewCallback;
import app.callbacks.JsonResultCallback;
import app.player.api.PlayerApi;
import app.player.api.ServiceStatus;
import app.ui.touch.ScaleController;
import app.util.AdsHelper;
import app.util.AppConstants;
import app.util.CountdownTimer;
import app.util.PrefsHelper;
import app.util.SubscriberVolumeObserver;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.skydoves.progressview.ProgressView;
import com.alrovia.videoview.R;
import com.alrovia.videoview.activity.MainActivity;
import com.alrovia.videoview.activity.StartActivity;
import com.alrovia.videoview.model.EarnBySubResponse;
import com.alrovia.videoview.model.GetViewResponse;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import org.json.JSONObject;

/**
 * Fragment that is its own countdown listener and its own JSON result callback. Helper listener
 * and runnable classes get this instance in their constructors, which is why the fields below are
 * public.
 */
public class VideoSubscriberFragment extends Fragment
        implements CountdownTimer.CountdownListener, JsonResultCallback {

    /**
     * Set once in onCreateView. Every method that touches views goes through it, so none of them
     * may run before onCreateView has completed.
     */
    public VideoSubscriberBinding binding;
    /**
     * Ordered queue of posts still to show. Index 0 is always the post on screen, because
     * onCreateView swaps the chosen post to the front and loadVideoList drops the front entry to
     * advance.
     */
    public ArrayList<EarnBySubResponse.PostItem> postList;
    /**
     * The fragment is the listener, so ticks arrive in onTick and the end in onFinish. Player
     * callbacks in initPlayer start and stop it, and onDestroy cancels it.
     */
    public final CountdownTimer countdown = new CountdownTimer(0L, 62L, 1L, this);
    /**
     * Post being watched, always postList.get(0) after setup or advance. The player callbacks, the
     * error report and recordView read its video id, order id, owner and channel.
     */
    public EarnBySubResponse.PostItem currentPost;
    public SubscriberVolumeObserver volumeObserver;
    /**
     * Null until the player's init callback succeeds. loadVideoList and onFinish check it for null
     * before using it.
     */
    public PlayerApi youTubePlayer;
    public YouTubePlayerSupportFragmentX playerFragment;
    public Context appContext;
    public AudioManager audioManager;
    /**
     * Forced back to 0 in onCreateView after the swap, so later postList.get(position) calls load
     * the front post's thumbnail.
     */
    public int position = 0;
    public GoogleSignInOptions signInOptions;
    public GoogleSignInClient signInClient;
    /**
     * Starts false. onResume only schedules a RestartChannelRunnable while this is true.
     */
    public boolean resumed = false;
    /**
     * Persisted under "adcounter" for users who are not premium. loadVideoList shows an ad when
     * the counter is above 5 and then resets it to 1. Starting from 1, the calls raise it to 2, 3,
     * 4, 5 and 6, and the sixth call shows the ad.
     */
    public int adCounter = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the application context, not the activity, for preference reads and network checks
        // made later from callbacks. The null check keeps the first one across reattachment.
        if (this.appContext == null) {
            this.appContext = context.getApplicationContext();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each lookup records its id in missingId before checking it. When a view is missing, the
        // exception therefore names the first id that failed, not a later one.
        View view = getLayoutInflater().inflate(R.layout.fragment_video_subscriber, null, false);

        int missingId = R.id.coin_info;
        TextView coinInfo = (TextView) view.findViewById(R.id.coin_info);
        if (coinInfo != null) {
            missingId = R.id.fragment;
            FrameLayout fragmentContainer = (FrameLayout) view.findViewById(R.id.fragment);
            if (fragmentContainer != null) {
                missingId = R.id.guideline;
                Guideline guideline = (Guideline) view.findViewById(R.id.guideline);
                if (guideline != null) {
                    missingId = R.id.mute;
                    CheckBox mute = (CheckBox) view.findViewById(R.id.mute);
                    if (mute != null) {
                        missingId = R.id.mute_parent;
                        MaterialCardView muteParent = (MaterialCardView) view.findViewById(R.id.mute_parent);
                        if (muteParent != null) {
                            missingId = R.id.next;
                            MaterialButton next = (MaterialButton) view.findViewById(R.id.next);
                            if (next != null) {
                                missingId = R.id.no_video;
                                TextView noVideo = (TextView) view.findViewById(R.id.no_video);
                                if (noVideo != null) {
                                    missingId = R.id.order_like_post;
                                    ShapedImageView avatar = (ShapedImageView) view.findViewById(R.id.order_like_post);
                                    if (avatar != null) {
                                        missingId = R.id.parent;
                                        LinearLayout parent = (LinearLayout) view.findViewById(R.id.parent);
                                        if (parent != null) {
                                            missingId = R.id.progress_bar;
                                            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
                                            if (progressBar != null) {
                                                missingId = R.id.subscribe;
                                                MaterialButton subscribe = (MaterialButton) view.findViewById(R.id.subscribe);
                                                if (subscribe != null) {
                                                    missingId = R.id.subscribe_parent;
                                                    LinearLayout subscribeParent = (LinearLayout) view.findViewById(R.id.subscribe_parent);
                                                    if (subscribeParent != null) {
                                                        missingId = R.id.timer;
                                                        ProgressView timer = (ProgressView) view.findViewById(R.id.timer);
                                                        if (timer != null) {
                                                            missingId = R.id.tv_title;
                                                            TextView title = (TextView) view.findViewById(R.id.tv_title);
                                                            if (title != null) {
                                                                // The argument order must match the constructor of
                                                                // VideoSubscriberBinding exactly. A swap would still
                                                                // compile when two views share a type, such as the
                                                                // two MaterialButtons or the TextViews.
                                                                this.binding = new VideoSubscriberBinding((ScrollView) view, coinInfo, fragmentContainer, guideline, mute, muteParent, next, noVideo, avatar, parent, progressBar, subscribe, subscribeParent, timer, title);
                                                                // An empty static token means it is not loaded yet,
                                                                // for example in a new process, so the stored
                                                                // "ACCESS_TOKEN" value is tried before the user is
                                                                // treated as signed out.
                                                                if (AppConstants.accessToken.equals("")) {
                                                                    AppConstants.accessToken = PrefsHelper.getString(requireContext(), "ACCESS_TOKEN", "");
                                                                }
                                                                // Still empty after the fallback: the user is signed
                                                                // out of Google, every stored preference and static
                                                                // user field is cleared, and StartActivity is
                                                                // opened. The method does not return here, so the
                                                                // rest of the setup below still runs.
                                                                if (AppConstants.accessToken.equals("")) {
                                                                    AppUtils.showToast(requireContext(), "Something went wrong!!");

                                                                    // Builds the same sign-in options (ID token, server
                                                                    // auth code, the YouTube scope and email) so the
                                                                    // GoogleSignInClient used for signOut is created
                                                                    // against them.
                                                                    GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
                                                                    builder.requestIdToken(AppConstants.defaultWebClientId);
                                                                    builder.requestServerAuthCode(AppConstants.defaultWebClientId);
                                                                    Scope scope = new Scope("https://www.googleapis.com/auth/youtube");
                                                                    builder.requestScopes(scope);
                                                                    builder.requestEmail();
                                                                    this.signInOptions = builder.build();
                                                                    this.signInClient = GoogleSignIn.getClient(requireContext(), signInOptions);

                                                                    if (this.signInClient != null) {
                                                                        this.signInClient.signOut();
                                                                    }
                                                                    PrefsHelper.clearPrefs(requireContext());
                                                                    AppConstants.userId = "";
                                                                    AppConstants.userName = "";
                                                                    AppConstants.userPhoto = "";
                                                                    AppConstants.userEmail = "";
                                                                    AppConstants.totalCoins = "";
                                                                    AppConstants.accessToken = "";
                                                                    AppConstants.channelId = "";
                                                                    AppConstants.sessionId = "";
                                                                    // Also clears the preference file named after the
                                                                    // package, besides whatever PrefsHelper.clearPrefs
                                                                    // removes.
                                                                    SharedPreferences.Editor editor = requireActivity().getSharedPreferences(requireActivity().getPackageName(), Context.MODE_PRIVATE).edit();
                                                                    editor.clear();
                                                                    editor.apply();
                                                                    startActivity(new Intent(requireContext(), StartActivity.class));
                                                                }
                                                                ((MainActivity) requireActivity()).updateToolbar(false);
                                                                // "posts" is expected as a serialized list and
                                                                // "position" as an Integer. Clearing the bundle
                                                                // afterwards means a later onCreateView on the same
                                                                // arguments finds no "posts" key and keeps the
                                                                // current fields.
                                                                if (requireArguments().containsKey("posts")) {
                                                                    Bundle bundle = getArguments();
                                                                    this.postList = (ArrayList) bundle.getSerializable("posts");
                                                                    this.position = (Integer) bundle.getSerializable("position");
                                                                    bundle.clear();
                                                                    // Moves the chosen post to the front so index 0 is
                                                                    // the current one. For example, with [A,B,C,D,E] and
                                                                    // position 3 the list becomes [D,B,C,A,E],
                                                                    // currentPost is D and position becomes 0.
                                                                    if (this.position != 0) {
                                                                        Collections.swap(this.postList, 0, this.position);
                                                                        this.currentPost = this.postList.get(0);
                                                                        this.position = 0;
                                                                    } else {
                                                                        this.currentPost = this.postList.get(this.position);
                                                                    }
                                                                }
                                                                this.audioManager = (AudioManager) requireActivity().getSystemService(Context.AUDIO_SERVICE);
                                                                // A plain listener is installed first so that
                                                                // setChecked below, which fires the listener when
                                                                // the state changes, reaches SimpleMuteListener
                                                                // rather than SubscriberMuteListener during the
                                                                // initial sync.
                                                                this.binding.muteCheckBox.setOnCheckedChangeListener(new SimpleMuteListener(this));
                                                                // Hardware volume keys adjust the music stream while
                                                                // this activity is in front, which is the stream the
                                                                // checkbox reflects.
                                                                requireActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
                                                                // Checked means muted: it is ticked exactly when the
                                                                // music stream volume is 0.
                                                                this.binding.muteCheckBox.setChecked(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0);
                                                                // Replaces the plain listener, so only changes made
                                                                // after the initial sync reach
                                                                // SubscriberMuteListener.
                                                                this.binding.muteCheckBox.setOnCheckedChangeListener(new SubscriberMuteListener(this));
                                                                // This observer watches all of Settings.System,
                                                                // including descendants, so volume changes made
                                                                // outside the checkbox are seen. onDestroy() unregisters it,
                                                                // and the two calls must stay paired.
                                                                this.volumeObserver = new SubscriberVolumeObserver(requireContext(), new Handler(), this, this.audioManager);
                                                                requireActivity().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this.volumeObserver);

                                                                // A reward of 0 is treated as not yet loaded and
                                                                // read from preferences, with 0 again as the
                                                                // default.
                                                                if (AppConstants.subscribeReward == 0) {
                                                                    AppConstants.subscribeReward = PrefsHelper.getInt(this.appContext, "payearnsubscribe", 0);
                                                                }
                                                                // The subscriber_text string is used as a format and
                                                                // gets the reward as its only argument.
                                                                this.binding.titleText.setText(String.format(this.getResources().getString(R.string.subscriber_text), AppConstants.subscribeReward));
                                                                this.binding.progressView.setOnProgressChangeListener(new SeekBarLabelListener(this));
                                                                // currentPost and postList are still null when the
                                                                // arguments held no "posts" key. The resulting
                                                                // NullPointerException is caught and printed,
                                                                // leaving the footer and avatar unset.
                                                                try {
                                                                    this.binding.footerText.setText(currentPost.getChannelName());
                                                                    Glide.with(requireContext()).load(this.postList.get(this.position).getThumbnailUrl()).error(R.drawable.applogo).placeholder(R.drawable.applogo).into(this.binding.avatar);
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                                // Retry button, wrapped by ScaleController, which
                                                                // takes the click listener.
                                                                ScaleController.attach(this.binding.button)
                                                                        .setClickListener(new RetryClickListener(this));
                                                                // Starts a new player fragment whose init callback
                                                                // cues currentPost. With a null currentPost, that
                                                                // callback fails inside the player code.
                                                                initPlayer();
                                                                ScaleController.attach(this.binding.actionButton)
                                                                        .setClickListener(new OpenChannelClickListener(this));

                                                                // Premium users skip ad counting and ad loading.
                                                                // Others restore the counter from preferences,
                                                                // default 1, and preload a video ad that
                                                                // loadVideoList may show later.
                                                                if (!AppConstants.isPremium) {
                                                                    adCounter = PrefsHelper.getInt(requireContext(), "adcounter", 1);
                                                                    AdsHelper.loadVideoAd(requireContext());
                                                                }

                                                                // The root ScrollView becomes the fragment's view.
                                                                return this.binding.scrollView;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId still holds that lookup's id, so the
        // message names the missing view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Releases the player, stops the countdown so no more ticks post to views, and unregisters the
     * observer that onCreateView registered.
     */
    @Override
    public void onDestroy() {
        if (youTubePlayer != null) {
            youTubePlayer.release();
        }

        countdown.cancelTick();
        requireActivity().getContentResolver().unregisterContentObserver(volumeObserver);
        super.onDestroy();
    }

    /**
     * Advances to the next video. It restores the content layout, updates the ad counter, then
     * either drops the front post locally or, when two or fewer posts remain, fetches a new list
     * from the server.
     */
    public final void loadVideoList() {
        this.binding.progressBar.setVisibility(View.GONE);
        this.binding.titleText.setVisibility(View.VISIBLE);
        this.binding.contentLayout.setVisibility(View.VISIBLE);
        this.binding.footerLayout.setVisibility(View.INVISIBLE);

        // Counter example: with adCounter at 6 the ad is shown and it becomes 1. With 3 it becomes
        // 4. The new value is stored each time, so the count carries across fragment instances.
        if (!AppConstants.isPremium) {
            if (adCounter > 5) {
                AdsHelper.showVideoAd(requireActivity());
                adCounter = 1;
            } else {
                adCounter++;
            }

            PrefsHelper.putInt(requireContext(), "adcounter", adCounter);
        }
        // Local advance needs at least three posts. For example, [A,B,C] becomes [B,C] with B
        // current. The next call then sees size 2 and fetches instead.
        if (postList.size() > 2) {
            postList.remove(0);
            currentPost = postList.get(0);
            // Resets the progress view to 60 for the new post before its countdown ticks arrive.
            binding.progressView.setProgress(60.0f);
            // Without a player nothing is cued here. A player that later initializes without being
            // restored cues currentPost itself.
            if (youTubePlayer != null) {
                try {
                    binding.footerText.setText(currentPost.getChannelName());
                    Glide.with(requireContext()).load(postList.get(position).getThumbnailUrl()).error(R.drawable.applogo).placeholder(R.drawable.applogo).into(binding.avatar);
                    youTubePlayer.cueVideo(currentPost.getVideoId());
                } catch (IllegalStateException e) {
                    initPlayer();
                }
            }
        } else {
            // Fetch path: a loading state is shown while the request runs, and the request body is
            // the JSON object {"user_id": ...}.
            try {
                if (AppUtils.isNetworkAvailable(appContext)) {

                    // The static user id falls back to the stored "User-id" when empty, for
                    // example after a process restart.
                    if (AppConstants.userId.equals("")) {
                        AppConstants.userId = PrefsHelper.getString(this.appContext, "User-id", "");
                    }
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.titleText.setVisibility(View.GONE);
                    binding.contentLayout.setVisibility(View.GONE);
                    binding.footerLayout.setVisibility(View.INVISIBLE);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("user_id", AppConstants.userId);
                    // Uses the okhttp3 create overload that takes the media type first, with the
                    // body serialized as JSON text.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    AppUtils.getApiService().getEarnSubscriberList(body).enqueue(new Callback<EarnBySubResponse>() {
                        @Override
                        public void onResponse(Call<EarnBySubResponse> call, Response<EarnBySubResponse> response) {
                            try {
                                binding.progressBar.setVisibility(View.GONE);
                                binding.contentLayout.setVisibility(View.VISIBLE);
                                binding.titleText.setVisibility(View.VISIBLE);
                                binding.footerLayout.setVisibility(View.VISIBLE);
                                if (response.isSuccessful() && response.body() != null) {
                                    EarnBySubResponse subResponse = response.body();
                                    // Status true replaces the whole postList with the server's
                                    // list and shows the first post. An empty list makes get(0)
                                    // throw, which the outer catch only prints.
                                    if (subResponse.isStatus()) {
                                        binding.noVideoText.setVisibility(View.GONE);
                                        binding.button.setVisibility(View.VISIBLE);
                                        binding.container.setVisibility(View.VISIBLE);
                                        binding.progressView.setVisibility(View.VISIBLE);
                                        postList = (ArrayList<EarnBySubResponse.PostItem>) subResponse.getResponseData().getPost().getPost();
                                        currentPost = postList.get(0);
                                        binding.progressView.setProgress(60.0f);
                                        // The player is checked before cueing. A null player
                                        // leaves the footer and avatar unchanged until a later
                                        // advance.
                                        if (youTubePlayer != null) {
                                            try {
                                                youTubePlayer.cueVideo(currentPost.getVideoId());
                                                binding.footerText.setText(currentPost.getChannelName());
                                                Glide.with(requireContext()).load(postList.get(position).getThumbnailUrl()).error(R.drawable.applogo).placeholder(R.drawable.applogo).into(binding.avatar);
                                            } catch (IllegalStateException e) {
                                                try {
                                                    initPlayer();
                                                } catch (Exception e2) {
                                                    e2.printStackTrace();
                                                }
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                            return;
                                        }
                                        return;
                                    }
                                    // Status false: the server message is shown, the no-video text
                                    // and retry button appear, and the player area, progress view
                                    // and footer are hidden.
                                    AppUtils.showToast(requireContext(), subResponse.getMessage());
                                    binding.noVideoText.setVisibility(View.VISIBLE);
                                    binding.button.setVisibility(View.VISIBLE);
                                    binding.container.setVisibility(View.INVISIBLE);
                                    binding.progressView.setVisibility(View.INVISIBLE);
                                    binding.footerLayout.setVisibility(View.GONE);
                                    return;
                                }
                                // An HTTP error or empty body only shows the raw HTTP message. The
                                // layout stays as restored above.
                                AppUtils.showToast(requireContext(), response.raw().message());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<EarnBySubResponse> call, Throwable t) {
                            try {
                                binding.progressBar.setVisibility(View.GONE);
                                binding.contentLayout.setVisibility(View.VISIBLE);
                                binding.titleText.setVisibility(View.VISIBLE);
                                binding.footerLayout.setVisibility(View.GONE);
                                AppUtils.showToast(requireActivity(), "Something went wrong!!");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    return;
                }
                // No network: the dialog is shown with step 1, so Retry is tied to the list fetch.
                showNoInternetDialog(1);
            } catch (Exception e) {
                Log.e("error", Objects.requireNonNull(e.getMessage()));
            }
        }
    }

    /**
     * Creates a new player fragment on every call and puts it in R.id.fragment, replacing any
     * earlier one. The transaction is committed asynchronously, and initialize then starts the
     * player's own setup.
     */
    public final void initPlayer() {
        playerFragment = new YouTubePlayerSupportFragmentX();
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment, playerFragment);
        transaction.commit();

        // checkNotEmpty below throws IllegalArgumentException before initialize when the key is
        // null or empty.
        String developerKey = AppConstants.apiKey;
        PlayerApi.InitCallback initListener = new PlayerApi.InitCallback() {
            @Override
            public void onInitFailure(PlayerApi.PlayerHolder playerProvider, ServiceStatus initializationResult) {

            }

            @Override
            public void onInitSuccess(PlayerApi.PlayerHolder playerProvider, final PlayerApi player, boolean wasRestored) {
                // Stored before the setup calls so that loadVideoList, onFinish and onDestroy can
                // reach the player even if a setup call below throws.
                youTubePlayer = player;
                // Each call to the player's binder rethrows RemoteException as IllegalStateException. A
                // failure here therefore aborts the rest of the setup instead of being ignored.
                try {
                    player.setShowFullscreenButton(false);

                } catch (RemoteException e) {
                    throw new IllegalStateException(e);
                }

                try {
                    player.setFullscreenControlFlags(8);

                } catch (RemoteException e) {
                    throw new IllegalStateException(e);
                }
                try {
                    player.setFullscreen(false);

                } catch (RemoteException e) {
                    throw new IllegalStateException(e);
                }


                try {
                    player.setControlsMode(PlayerApi.ControlsMode.DEFAULT);

                } catch (RemoteException e) {
                    throw new IllegalStateException(e);
                }
                // Only a player that was not restored loads the current video and gets the two
                // listeners' events attached, through one PlayerListener.
                if (!wasRestored) {
                    try {
                        player.cueVideo(currentPost.getVideoId());
                    } catch (IllegalStateException e) {
                        // A cue failure restarts the whole initialization with a new player
                        // fragment.
                        initPlayer();
                    }

                    try {
                        player.setPlayerListener(new PlayerApi.PlayerListener() {
                            @Override
                            public void onVideoIdChanged(String videoId) {

                            }

                            // At the end of a video the countdown stops. If the post's duration
                            // parses to 58 or less, the video is replayed from the start, so
                            // onPlaying resumes the countdown. For example, "45" replays, while
                            // "120" stays paused. A duration that is not a plain integer throws
                            // NumberFormatException.
                            @Override
                            public void onEnded() {
                                player.pause();
                                countdown.cancelTick();

                                if (Integer.parseInt(currentPost.getVideoDuration()) <= 58) {
                                    try {
                                        player.seekTo(0);

                                    } catch (RemoteException e) {
                                        throw new IllegalStateException(e);
                                    }

                                    player.play();
                                }
                            }

                            @Override
                            public void onReady() {
                                // Passes true only while the countdown has seconds left, so a
                                // finished countdown gets false.
                                countdown.resume(countdown.secondsLeft != 0);
                            }

                            @Override
                            public void onError(PlayerApi.PlayerError playerError) {
                                // Only USER_DECLINED_RESTRICTED_CONTENT and NOT_PLAYABLE reach the
                                // report below. UNKNOWN records the view with no coins, and any
                                // other error is ignored.
                                if (!playerError.equals(PlayerApi.PlayerError.USER_DECLINED_RESTRICTED_CONTENT) && !playerError.equals(PlayerApi.PlayerError.NOT_PLAYABLE)) {
                                    if (playerError.equals(PlayerApi.PlayerError.UNKNOWN)) {
                                        recordView(false);
                                        return;
                                    }
                                    return;
                                }
                                try {
                                    if (AppUtils.isNetworkAvailable(appContext)) {

                                        // The report sends only the order id, as a string. Its
                                        // response goes to a SubscriberViewCallback built on this
                                        // fragment, which receives the outcome.
                                        binding.progressBar.setVisibility(View.VISIBLE);
                                        binding.contentLayout.setVisibility(View.GONE);
                                        binding.titleText.setVisibility(View.GONE);
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("order_id", String.valueOf(currentPost.getOrderId()));
                                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                                        AppUtils.getApiService().reportVideo(body).enqueue(new SubscriberViewCallback(VideoSubscriberFragment.this));
                                        return;
                                    }
                                    // No network: Retry in the dialog is tied to step 2, the order
                                    // report.
                                    showNoInternetDialog(2);
                                } catch (Exception ex) {
                                    Log.e("error", Objects.requireNonNull(ex.getMessage()));
                                }

                            }

                            // Playing is the only event that resumes the countdown. Pause, stop,
                            // buffering and end all cancel it, so time counts only while the video
                            // plays.
                            @Override
                            public void onPlaying() {
                                countdown.resume(true);
                            }

                            @Override
                            public void onPaused() {
                                countdown.cancelTick();
                            }

                            @Override
                            public void onStopped() {
                                countdown.cancelTick();
                            }

                            @Override
                            public void onBuffering(boolean buffering) {
                                countdown.cancelTick();
                            }
                        });
                    } catch (RemoteException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        };
        Preconditions.checkNotEmpty(developerKey, "Developer key cannot be null or empty");
        playerFragment.initialize(developerKey, initListener);
    }

    /**
     * Posts the result for currentPost. The JSON holds user_id, owner_id, order_id, channel_id and
     * add_coin. rewarded becomes add_coin, and onError passes false for UNKNOWN player errors.
     */
    public final void recordView(final boolean rewarded) {
        try {
            if (AppUtils.isNetworkAvailable(appContext)) {

                if (AppConstants.userId.equals("")) {
                    AppConstants.userId = PrefsHelper.getString(this.appContext, "User-id", "");
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("user_id", AppConstants.userId);
                jsonObject.put("owner_id", currentPost.getUserId());
                jsonObject.put("order_id", currentPost.getOrderId());
                jsonObject.put("channel_id", currentPost.getChannelId());
                jsonObject.put("add_coin", rewarded);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                AppUtils.getApiService().addSubscriber(body).enqueue(new Callback<GetViewResponse>() {
                    @Override
                    public void onResponse(Call<GetViewResponse> call, Response<GetViewResponse> response) {
                        try {
                            binding.progressBar.setVisibility(View.GONE);
                            binding.contentLayout.setVisibility(View.VISIBLE);
                            binding.titleText.setVisibility(View.VISIBLE);
                            binding.footerLayout.setVisibility(View.VISIBLE);
                            if (response.isSuccessful() && response.body() != null) {
                                GetViewResponse getViewResponse = response.body();
                                if (getViewResponse.isStatus()) {
                                    // The server's new total is stored under "total-coin" and read
                                    // back into the static field, so the header's coin text and
                                    // the stored value match.
                                    AppConstants.totalCoins = getViewResponse.getResponseData().getTotalCoins();
                                    PrefsHelper.putString(appContext, "total-coin", AppConstants.totalCoins);
                                    AppUtils.showToast(requireContext(), getViewResponse.getMessage());
                                    AppConstants.totalCoins = PrefsHelper.getString(appContext, "total-coin", "");
                                    ((MainActivity) requireActivity()).coinTextView.setText(String.valueOf(AppConstants.totalCoins));
                                } else {
                                    AppUtils.showToast(requireContext(), getViewResponse.getMessage());
                                }
                                // Any parsed body, whether its status is true or false, advances
                                // to the next video.
                                loadVideoList();
                                return;
                            }
                            // An HTTP error or empty body shows the raw message and does not
                            // advance, so the same post stays on screen.
                            AppUtils.showToast(requireContext(), response.raw().message());
                        } catch (Exception ex) {
                            ex.printStackTrace();

                        }
                    }

                    @Override
                    public void onFailure(Call<GetViewResponse> call, Throwable t) {
                        // Transport failure shows a toast and restores the content without
                        // advancing.
                        try {
                            AppUtils.showToast(requireActivity(), "Something went wrong!!");
                            binding.progressBar.setVisibility(View.GONE);
                            binding.contentLayout.setVisibility(View.VISIBLE);
                            binding.titleText.setVisibility(View.VISIBLE);
                            binding.footerLayout.setVisibility(View.VISIBLE);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
                return;
            }
            // Offline: the dialog is shown with step 0 and the loading state is undone at once.
            showNoInternetDialog(0);
            binding.progressBar.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.e("error", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Shows the retry/exit dialog. step identifies which step failed and is passed unchanged to
     * SubscribeDialogClickListener: 0 for recording a view, 1 for loading the list, 2 for
     * confirming an order.
     */
    public void showNoInternetDialog(final int step) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
        builder.setTitle("Internet");
        builder.setMessage("No internet available!!");
        // Not cancelable, so the dialog only closes through Retry or Exit.
        builder.setCancelable(false);
        SubscribeDialogClickListener subscribeDialogClickListener = new SubscribeDialogClickListener(this, step);
        builder.setPositiveButton("Retry", subscribeDialogClickListener);
        ExitDialogClickListener exitDialogClickListener = new ExitDialogClickListener(this);
        builder.setNegativeButton("Exit", exitDialogClickListener);
        builder.show();
    }

    @Override
    public void onJsonReceived(final JSONObject jsonObject) {
        try {
            requireActivity().runOnUiThread(new ApiResponseRunnable(this, jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTick(String time) {
        final String[] split = time.split(":");
        binding.progressView.post(new SetProgressRunnable(this, split));
    }

    @Override
    public void onFinish() {
        binding.progressView.setProgress(0.0f);
        try {
            if (youTubePlayer != null) {
                boolean playing;
                try {
                    playing = youTubePlayer.isPlaying();
                } catch (RemoteException e) {
                    throw new IllegalStateException(e);
                }
                if (playing) {
                    youTubePlayer.pause();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        binding.actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMessageReceived(String message) {
        Log.e("failed", "failed");
        binding.actionButton.setVisibility(View.INVISIBLE);
        loadVideoList();
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            if (resumed) {
                try {
                    Handler handler = new Handler();
                    handler.postDelayed(new RestartChannelRunnable(this), 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
