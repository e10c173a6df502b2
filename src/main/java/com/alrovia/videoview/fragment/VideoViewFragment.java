/*
 * Runs a watch-to-earn loop. A queue of posts arrives through the fragment arguments, the head
 * post is cued in an embedded player placed in the container view, and a countdown timer advances
 * only while the player reports playing, updating the progress view on each tick. When the
 * countdown finishes the player is paused and a view is submitted with add_coin true; the response
 * updates the stored coin total and loadNextVideo then drops the head of the queue or, when two or
 * fewer posts remain, requests a fresh list. Unplayable videos go through recordView, which also
 * advances the queue. Shared state lives in binding, posts, currentPost, player and
 * countdownTimer, so onCreateView must run before the other methods, since most of them touch
 * binding.
 */
package com.alrovia.videoview.fragment;

import android.content.Context;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding.VideoViewBinding;
import app.listeners.AutoplayToggleListener;
import app.listeners.SeekBarProgressRunnable;
import app.listeners.SliderLabelListener;
import app.listeners.VideoOptionDialogListener;
import app.listeners.VideoViewClickListener;
import app.listeners.VideoViewExitListener;
import app.listeners.VideoViewMuteListener;
import app.util.AdsHelper;
import app.util.AppConstants;
import app.util.CountdownTimer;
import app.util.PrefsHelper;
import app.util.VideoVolumeObserver;

import app.player.api.PlayerApi;
import app.player.api.ServiceStatus;
import app.ui.touch.ScaleController;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.skydoves.progressview.ProgressView;
import com.alrovia.videoview.R;
import com.alrovia.videoview.activity.MainActivity;
import com.alrovia.videoview.model.EarnViewResponse;
import com.alrovia.videoview.model.GetViewResponse;

import app.common.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

/**
 * The fragment is its own countdown listener, so onTick and onFinish below are invoked by
 * countdownTimer, not by the framework.
 */
public class VideoViewFragment extends Fragment implements CountdownTimer.CountdownListener {
    /**
     * A new instance is created on every initPlayer call and swapped into binding.container, so an
     * earlier player fragment is replaced rather than reused.
     */
    public YouTubePlayerSupportFragmentX playerFragment;
    public VideoViewBinding binding;
    /**
     * Both context fields are set to the application context in onAttach.
     */
    public Context appContext;
    public Context context;
    /**
     * After onCreateView or loadNextVideo sets it, this is always posts.get(0), because the
     * playing post is kept at the head of the queue.
     */
    public EarnViewResponse.PostItem currentPost;
    /**
     * Consumed from index 0 by loadNextVideo and replaced as a whole by the list the server
     * returns.
     */
    public ArrayList<EarnViewResponse.PostItem> posts;
    public VideoVolumeObserver volumeObserver;
    /**
     * Final and shared across player re-initialisations, so one timer keeps counting even when
     * initPlayer builds a new player.
     */
    public final CountdownTimer countdownTimer = new CountdownTimer(0L, 62L, 1L, this);
    /**
     * Stays null until an init succeeds with wasRestored false; loadNextVideo, onFinish and
     * onDestroy check for null before using it.
     */
    public PlayerApi player;
    /**
     * Index of the selected post from the arguments; reset to 0 once that post has been swapped to
     * the head.
     */
    public int position = 0;
    /**
     * Read by onInitSuccess, onVideoIdChanged and the list response to decide whether to play
     * without a tap and whether to show the manual button.
     */
    public boolean autoplayEnabled=false;
    /**
     * Persisted under "adcounter". Starting at 1, five calls to loadNextVideo raise it to 6, and
     * the sixth call shows an ad and resets it to 1, so an ad appears on every sixth advance.
     */
    public int adCounter=1;
    public AudioManager audioManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the first attach captures the context; later attaches keep the stored value.
        if (appContext == null) {
            appContext = context.getApplicationContext();
            this.context = appContext;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_view, container, false);
        int id;
        // Each lookup stores its id before calling findViewById, so a break leaves id naming the
        // missing view, which the code after the block puts into the exception message.
        missingView:
        {
            id = R.id.autoplay;
            LabeledSwitch autoplay = view.findViewById(id);
            if (autoplay == null) break missingView;
            id = R.id.autoplay_text;
            TextView autoplayText = view.findViewById(id);
            if (autoplayText == null) break missingView;
            id = R.id.coin_info;
            TextView coinInfo = view.findViewById(id);
            if (coinInfo == null) break missingView;
            id = R.id.fragment;
            FrameLayout fragmentContainer = view.findViewById(id);
            if (fragmentContainer == null) break missingView;
            id = R.id.mute;
            CheckBox mute = view.findViewById(id);
            if (mute == null) break missingView;
            id = R.id.mute_parent;
            MaterialCardView muteParent = view.findViewById(id);
            if (muteParent == null) break missingView;
            id = R.id.next;
            MaterialButton next = view.findViewById(id);
            if (next == null) break missingView;
            id = R.id.no_video;
            TextView noVideo = view.findViewById(id);
            if (noVideo == null) break missingView;
            id = R.id.parent;
            LinearLayout parent = view.findViewById(id);
            if (parent == null) break missingView;
            id = R.id.progress_bar;
            ProgressBar progressBar = view.findViewById(id);
            if (progressBar == null) break missingView;
            id = R.id.timer;
            ProgressView timer = view.findViewById(id);
            if (timer == null) break missingView;

            // The cast requires the layout root to be a ScrollView; the binding then becomes the
            // single holder of these views for every other method.
            binding = new VideoViewBinding((ScrollView) view, autoplay, autoplayText, coinInfo, fragmentContainer,
                    mute, muteParent, next, noVideo, parent, progressBar, timer);
            ((MainActivity) requireActivity()).updateToolbar(false);
            // requireArguments throws when there are no arguments; without a "posts" key, posts
            // and currentPost keep whatever they held before.
            if (requireArguments().containsKey("posts")) {
                Bundle bundle = getArguments();
                Objects.requireNonNull(bundle);
                posts = (ArrayList<EarnViewResponse.PostItem>) bundle.getSerializable("posts");
                position = (int) bundle.getSerializable("position");
                // Moves the chosen post to the head. For example, with [A, B, C] and position 2
                // the list becomes [C, B, A], currentPost is C and position returns to 0, matching
                // the head-based queue logic in loadNextVideo.
                if (position != 0) {
                    Collections.swap(posts, 0, position);
                    currentPost = posts.get(0);
                    position=0;
                }else {
                    currentPost = posts.get(position);
                }
            }

            audioManager = (AudioManager) requireActivity().getSystemService(Context.AUDIO_SERVICE);


            binding.autoplaySwitch.setOnToggledListener(new AutoplayToggleListener(this));
            // Hardware volume keys then adjust the music stream, which is the same stream the mute
            // box reflects.
            requireActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
            // The box starts checked exactly when the music stream volume is 0.
            binding.muteCheckBox.setChecked(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0);
            binding.muteCheckBox.setOnCheckedChangeListener(new VideoViewMuteListener(this));


            // The observer gets the fragment and the audio manager, so it can react to volume
            // changes on the main thread's handler.
            volumeObserver = new VideoVolumeObserver(requireContext(), new Handler(), this, audioManager);

            // Registered for the settings URI and all its descendants; onDestroy unregisters the
            // same observer.
            requireActivity().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver);
            // The reward is cached in AppConstants; preferences are read only while the cached
            // value is 0, with 0 as the default.
            if (AppConstants.viewReward == 0) {
                AppConstants.viewReward = PrefsHelper.getInt(appContext, "payearnview", 0);
            }
            binding.subtitleText.setText(String.format(getResources().getString(R.string.coin_text), AppConstants.viewReward));

            binding.progressView.setOnProgressChangeListener(new SliderLabelListener(this));
            ScaleController.attach(binding.button).setClickListener(new VideoViewClickListener(this));

            // initPlayer needs binding.container and, when the init succeeds, currentPost, so it
            // has to run after both have been set above.
            initPlayer();
            // The persisted ad counter is restored and a video ad is preloaded only while ads are
            // enabled, so loadNextVideo can show one later.
            if (!AppConstants.adsRemoved) {
                adCounter = PrefsHelper.getInt(requireContext(), "adcounter", 1);
                AdsHelper.loadVideoAd(requireContext());
            }
            return binding.scrollView;
        }
        // id holds the last id tried, which is the view that was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Advances to the next post: counts toward an ad, then either pops the local queue or fetches
     * a new list from the server.
     */
    public final void loadNextVideo() {
        if (!AppConstants.adsRemoved) {
            if (adCounter > 5) {
                AdsHelper.showVideoAd(requireActivity());
                adCounter = 1;
            } else
                adCounter += 1;
            // Saved on every call so the count survives the fragment being recreated.
            PrefsHelper.putInt(requireContext(), "adcounter", adCounter);
        }

        // With more than two posts the head is dropped locally. For example, three posts become
        // two and the new head is cued; with two left, the next call fetches a fresh list instead.
        if (posts.size() > 2) {
            posts.remove(0);
            currentPost = posts.get(0);
            // Progress is set back to 60 for each new video, the same value used after a fresh
            // list arrives.
            binding.progressView.setProgress(60f);
            if (player != null) {
                try {
                    player.cueVideo(currentPost.getVideoId());
                } catch (Exception ex) {
                    // Any failure to cue rebuilds the player; a successful init cues currentPost
                    // itself.
                    initPlayer();
                }
            }
        } else {
            try {
                if (!AppUtils.isNetworkAvailable(appContext)) {
                    showNoInternetDialog(1);
                } else {
                    // The user id is loaded lazily from the "User-id" preference when the cached
                    // value is empty.
                    if (AppConstants.userId.equals(""))
                        AppConstants.userId = PrefsHelper.getString(appContext, "User-id", "");
                    // Loading state: spinner shown, content hidden. Both callbacks undo this
                    // first, so the spinner clears whatever the outcome.
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.subtitleText.setVisibility(View.GONE);
                    binding.layout.setVisibility(View.GONE);
                    // The request body is a JSON object with a single user_id field.
                    JSONObject params = new JSONObject();
                    params.put("user_id", AppConstants.userId);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
                    AppUtils.getApiService().getEarnViewList(body).enqueue(new Callback<EarnViewResponse>() {
                        @Override
                        public void onResponse(Call<EarnViewResponse> call, Response<EarnViewResponse> response) {
                            try {

                                binding.progressBar.setVisibility(View.GONE);
                                binding.layout.setVisibility(View.VISIBLE);
                                binding.subtitleText.setVisibility(View.VISIBLE);
                                if (response.isSuccessful() && response.body() != null) {
                                    EarnViewResponse earnViewResponse = response.body();
                                    // A true status replaces the whole queue and restores the
                                    // player area; a false status hides it and shows valueText
                                    // instead.
                                    if (earnViewResponse.isStatus()) {
                                        binding.valueText.setVisibility(View.GONE);
                                        // The manual button is shown only when autoplay is off.
                                        if (!autoplayEnabled)
                                            binding.button.setVisibility(View.VISIBLE);
                                        binding.container.setVisibility(View.VISIBLE);
                                        binding.progressView.setVisibility(View.VISIBLE);
                                        binding.titleText.setVisibility(View.VISIBLE);
                                        // The cast requires the returned list to be an ArrayList;
                                        // an empty list makes posts.get(0) throw, which the
                                        // surrounding catch prints.
                                        posts = (ArrayList<EarnViewResponse.PostItem>) earnViewResponse.getResponseData().getPost().getPost();
                                        currentPost = posts.get(0);
                                        binding.progressView.setProgress(60f);
                                        // With no player yet the new list is only stored; a
                                        // pending init cues currentPost when it succeeds.
                                        if (player == null)
                                            return;
                                        try {
                                            player.cueVideo(currentPost.getVideoId());
                                        } catch (IllegalStateException ex) {
                                            initPlayer();
                                        }
                                    } else {
                                        AppUtils.showToast(requireContext(), earnViewResponse.getMessage());
                                        binding.valueText.setVisibility(View.VISIBLE);
                                        binding.button.setVisibility(View.VISIBLE);
                                        // INVISIBLE rather than GONE keeps the player area's space
                                        // in the layout.
                                        binding.container.setVisibility(View.INVISIBLE);
                                        binding.progressView.setVisibility(View.INVISIBLE);
                                        binding.titleText.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    // On a non-success HTTP response only the raw status message
                                    // is shown and the queue is left as it was.
                                    AppUtils.showToast(requireContext(), response.raw().message());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<EarnViewResponse> call, Throwable t) {
                            try {
                                binding.progressBar.setVisibility(View.GONE);
                                binding.layout.setVisibility(View.VISIBLE);
                                binding.subtitleText.setVisibility(View.VISIBLE);
                                AppUtils.showToast(requireActivity(), "Something went wrong!!");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

            } catch (Exception ex) {
                Log.e("error", Objects.requireNonNull(ex.getMessage()));
            }
        }
    }

    /**
     * Reports the current order through reportVideo so the server can handle a video that cannot
     * be played, then advances the queue.
     */
    public final void recordView() {
        try {
            if (!AppUtils.isNetworkAvailable(appContext)) {

                showNoInternetDialog(2);
            } else {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.layout.setVisibility(View.GONE);
                binding.subtitleText.setVisibility(View.GONE);
                JSONObject params = new JSONObject();
                // order_id is sent here as a string, while submitEarn puts the raw value.
                params.put("order_id", String.valueOf(currentPost.getOrderId()));
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
                AppUtils.getApiService().reportVideo(body).enqueue(new Callback<GetViewResponse>() {
                    @Override
                    public void onResponse(Call<GetViewResponse> call, Response<GetViewResponse> response) {
                        try {
                            binding.progressBar.setVisibility(View.GONE);
                            binding.layout.setVisibility(View.VISIBLE);
                            binding.subtitleText.setVisibility(View.VISIBLE);
                            if (response.isSuccessful() && response.body() != null) {
                                // Only a successful response with a body advances; other HTTP
                                // responses show the status message and stay on the current post.
                                loadNextVideo();
                            } else {
                                AppUtils.showToast(requireContext(), response.raw().message());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetViewResponse> call, Throwable t) {
                        try {
                            binding.progressBar.setVisibility(View.GONE);
                            binding.layout.setVisibility(View.VISIBLE);
                            binding.subtitleText.setVisibility(View.VISIBLE);
                            // A transport failure still advances, so a broken video does not leave
                            // the user stuck on it.
                            loadNextVideo();
                            AppUtils.showToast(requireActivity(), "Something went wrong!!");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception ex) {
            Log.e("error", Objects.requireNonNull(ex.getMessage()));
        }
    }

    /**
     * Builds a fresh player fragment in the container and, on success, configures the player, cues
     * currentPost and registers the listener that drives the countdown.
     */
    public final void initPlayer() {
        //youtube player fragment
        playerFragment = new YouTubePlayerSupportFragmentX();
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace swaps out any earlier player fragment in the same container; commit schedules
        // the change rather than running it at once.
        transaction.replace(binding.container.getId(), playerFragment);
        transaction.commit();
        // The key comes from AppConstants; checkNotEmpty throws before initialize is reached when
        // it is empty.
        String key = AppConstants.apiKey;
        // initialize the player
        PlayerApi.InitCallback initListener = new PlayerApi.InitCallback() {
            @Override
            public void onInitFailure(PlayerApi.PlayerHolder playerHolder, ServiceStatus result) {
                // Initialising again would fail the same way, so the failure is only shown.
                AppUtils.showToast(requireContext(), "Something went wrong!!");
            }

            @Override
            public void onInitSuccess(PlayerApi.PlayerHolder playerHolder, PlayerApi player, boolean wasRestored) {

                // When wasRestored is true nothing is configured, and the player field keeps its
                // previous value.
                if (!wasRestored) {
                    try {
                        // The player is stored before setup, so other methods can use it even if a
                        // later setup step throws.
                        VideoViewFragment.this.player = player;
                        try {
                            player.setShowFullscreenButton(false);
                        } catch (RemoteException e) {
                            // Each RemoteException is rethrown as IllegalStateException and caught
                            // by the outer catch, which skips the remaining steps, including
                            // listener registration.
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

                        // With autoplay the video is cued and started; otherwise it is only cued
                        // and waits for playback to start.
                        if (autoplayEnabled) {
                            try {
                                player.cueVideo(currentPost.getVideoId());
                                player.play();
                            } catch (IllegalStateException ex) {
                                // An IllegalStateException while cueing starts a whole new init,
                                // which replaces this player fragment.
                                initPlayer();
                            }
                        } else {
                            try {

                                player.cueVideo(currentPost.getVideoId());
                            } catch (IllegalStateException ex) {
                                initPlayer();
                            }
                        }
                        PlayerApi.PlayerListener stateListener = new PlayerApi.PlayerListener() {
                            @Override
                            public void onEnded() {
                                // Pausing and cancelling the tick stops the countdown at the end
                                // of a video.
                                player.pause();
                                countdownTimer.cancelTick();
                                // A short video is replayed: a duration of "45" gives 45, which is
                                // 58 or less, so it seeks to 0 and plays, and onPlaying resumes
                                // the countdown; "120" stays paused.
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
                                // Passes false only when secondsLeft is 0, whereas onPlaying
                                // always passes true.
                                countdownTimer.resume(countdownTimer.secondsLeft != 0);
                            }

                            @Override
                            public void onError(PlayerApi.PlayerError error) {
                                // Restricted or unplayable videos are reported and skipped through
                                // recordView; UNKNOWN submits a view with no coin; any other error
                                // is ignored.
                                if (error.equals(PlayerApi.PlayerError.USER_DECLINED_RESTRICTED_CONTENT)
                                        || error.equals(PlayerApi.PlayerError.NOT_PLAYABLE)) {
                                    //removed video..{..so load next video..}
                                    recordView();
                                } else if (error.equals(PlayerApi.PlayerError.UNKNOWN)) {
                                    submitEarn(false);
                                }
                            }

                            @Override
                            public void onVideoIdChanged(String id) {
                                // With autoplay on, each newly cued video from loadNextVideo
                                // starts playing without a tap.
                                if (autoplayEnabled)
                                    player.play();
                            }

                            @Override
                            public void onPlaying() {
                                // The countdown runs only in this state; pause, stop and buffering
                                // all cancel the tick.
                                countdownTimer.resume(true);
                            }

                            @Override
                            public void onPaused() {
                                countdownTimer.cancelTick();
                            }

                            @Override
                            public void onStopped() {
                                countdownTimer.cancelTick();
                            }

                            @Override
                            public void onBuffering(boolean buffering) {
                                // Called with either value, the tick is cancelled; the next
                                // onPlaying resumes it.
                                countdownTimer.cancelTick();
                            }
                        };
                        try {
                            // The listener is registered last, after the first cue, so it only
                            // hears events from this point on.
                            player.setPlayerListener(stateListener);
                        } catch (RemoteException e) {
                            throw new IllegalStateException(e);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        Preconditions.checkNotEmpty(key, "Developer key cannot be null or empty");
        playerFragment.initialize(key, initListener);
    }


    //call post-api for post done after end seeking
    public final void submitEarn(boolean addCoin) {
        // Posts the completed view with user, owner, video and order ids; add_coin is true from
        // onFinish and false from the UNKNOWN player error.
        try {
            if (!AppUtils.isNetworkAvailable(appContext)) {
                // Dialog index 0 retries this step; the UI is restored here because onFinish had
                // switched it into the loading state.
                showNoInternetDialog(0);
                binding.progressBar.setVisibility(View.GONE);
                binding.layout.setVisibility(View.VISIBLE);
                binding.subtitleText.setVisibility(View.VISIBLE);
            } else {
                if (AppConstants.userId.equals(""))
                    AppConstants.userId = PrefsHelper.getString(appContext, "User-id", "");
                JSONObject params = new JSONObject();
                params.put("user_id", AppConstants.userId);
                params.put("owner_id", currentPost.getUserId());
                params.put("video_id", currentPost.getVideoId());
                params.put("order_id", currentPost.getOrderId());
                params.put("add_coin", addCoin);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
                AppUtils.getApiService().submitView(body).enqueue(new Callback<GetViewResponse>() {
                    @Override
                    public void onResponse(Call<GetViewResponse> call, Response<GetViewResponse> response) {
                        try {
                            binding.progressBar.setVisibility(View.GONE);
                            binding.layout.setVisibility(View.VISIBLE);
                            binding.subtitleText.setVisibility(View.VISIBLE);
                            if (response.isSuccessful() && response.body() != null) {
                                GetViewResponse viewResponse = response.body();
                                // A true status stores the server's coin total under "total-coin",
                                // reads it back and shows it in the activity's coin text.
                                if (viewResponse.isStatus()) {
                                    AppConstants.totalCoins = viewResponse.getResponseData().getTotalCoins();
                                    PrefsHelper.putString(appContext, "total-coin", AppConstants.totalCoins);
                                    AppUtils.showToast(requireContext(), viewResponse.getMessage());
                                    AppConstants.totalCoins = PrefsHelper.getString(appContext, "total-coin", "");
                                    ((MainActivity) requireActivity()).coinTextView.setText(String.valueOf(AppConstants.totalCoins));
                                } else {
                                    AppUtils.showToast(requireContext(), viewResponse.getMessage());
                                }
                                // Both status outcomes advance the queue; only a non-success HTTP
                                // response leaves the current post in place.
                                loadNextVideo();
                            } else {
                                AppUtils.showToast(requireContext(), response.raw().message());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetViewResponse> call, Throwable t) {
                        try {
                            AppUtils.showToast(requireActivity(), "Something went wrong!!");
                            binding.progressBar.setVisibility(View.GONE);
                            binding.layout.setVisibility(View.VISIBLE);
                            binding.subtitleText.setVisibility(View.VISIBLE);
                            // A network failure still advances the queue after the toast.
                            loadNextVideo();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception ex) {
            Log.e("error", Objects.requireNonNull(ex.getMessage()));
        }
    }

    @Override
    public void onDestroy() {
        // The player is released first, and any failure there is printed so the rest of the
        // cleanup still runs.
        if (player != null) {
            try {
                player.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cancelling stops further ticks from posting updates to this fragment's views.
        countdownTimer.cancelTick();
        // Matches the registration in onCreateView, so the observer no longer receives settings
        // changes.
        requireActivity().getContentResolver().unregisterContentObserver(volumeObserver);
        super.onDestroy();
    }


    //for view_count
    @Override
    public void onTick(String time) {
        // Splits the time text on colons, for example "01:05" into ["01", "05"], and posts the
        // parts to the progress view so the update runs on the main thread.
        String[] timeParts = time.split(":");
        binding.progressView.post(new SeekBarProgressRunnable(this, timeParts));
    }

    @Override
    public void onFinish() {
        // Clears progress, pauses a playing video, shows the loading state and submits the view
        // with a coin.
        binding.progressView.setProgress(0);
        try {
            if (player != null) {
                boolean playing;
                try {
                    playing = player.isPlaying();
                } catch (RemoteException e) {
                    // A RemoteException is wrapped and caught just below, so only the pause is
                    // skipped and the submit still happens.
                    throw new IllegalStateException(e);
                }
                if (playing)
                    player.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.subtitleText.setVisibility(View.GONE);
        binding.layout.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        submitEarn(true);
    }

    /**
     * The index tells VideoOptionDialogListener which step to retry: 0 from submitEarn, 1 from
     * loadNextVideo, 2 from recordView. The dialog cannot be cancelled, so the user must pick
     * Retry or Exit.
     */
    public void showNoInternetDialog(int index) {//called after getting internet issue
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
        builder.setTitle("Internet");
        builder.setMessage("No internet available!!");
        builder.setCancelable(false);

        VideoOptionDialogListener dialogClickListener = new VideoOptionDialogListener(this, index);
        builder.setPositiveButton("Retry", dialogClickListener);

        VideoViewExitListener exitListener = new VideoViewExitListener(this);
        builder.setNegativeButton("Exit", exitListener);
        builder.show();

    }
}
