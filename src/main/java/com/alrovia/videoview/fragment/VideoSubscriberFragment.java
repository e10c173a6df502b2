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

import androidx.appcompat.app.AlertController;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import c.h.a.d.a.e.l_2;
import c.h.a.d.a.e.n_2;
import c.h.a.d.a.e.o_2;
import c.h.a.d.a.e.p;
import app.common.AppUtils;
import app.binding.ProfileDetailBinding;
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
import app.util.AdsHelper;
import app.util.AppConstants;
import app.util.CountdownTimer;
import app.util.PrefsHelper;
import app.util.SubscriberVolumeObserver;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.skydoves.progressview.ProgressView;
import com.alrovia.videoview.R;
import com.alrovia.videoview.activity.MainActivity;
import com.alrovia.videoview.activity.StartActivity;
import com.alrovia.videoview.model.EarnBySubResponse;
import com.alrovia.videoview.model.GetViewResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

import m.h0;
import m.y;

import o.a0;
import o.f;

import org.json.JSONObject;

/**
 * Runs a sub-for-sub loop: plays one post's video while a countdown runs, then reports the view or
 * subscription to the server and moves on. Index 0 of postList is always treated as the current
 * post.
 */
public class VideoSubscriberFragment extends Fragment
        implements CountdownTimer.CountdownListener, JsonResultCallback {

    public static final int DEFAULT_INDEX = 0;
    public ProfileDetailBinding binding;
    public ArrayList<EarnBySubResponse.PostItem> postList;
    /**
     * A single countdown is shared by every player instance. Player callbacks pause and resume it,
     * so it only advances while playback is reported as running.
     */
    public final CountdownTimer countdown = new CountdownTimer(0L, 62L, 1L, this);
    public EarnBySubResponse.PostItem currentPost;
    public SubscriberVolumeObserver volumeObserver;
    public c.h.a.d.a.c_2 youTubePlayer;
    public YouTubePlayerSupportFragmentX playerFragment;
    public Context appContext;
    public AudioManager audioManager;
    public int position = 0;
    public GoogleSignInOptions signInOptions;
    public c.h.a.b.b.a.d.a signInClient;
    public boolean resumed = false;
    /**
     * Starts at 1, is reloaded from the "adcounter" preference and saved after every step, so the
     * ad rhythm carries over between sessions.
     */
    public int adCounter = 1;

    @Override
    public void O(Context context) {
        // The application context is cached only once. It outlives this fragment, and the network
        // callbacks and preference reads below use it after the view may be gone.
        super.O(context);
        if (this.appContext == null) {
            this.appContext = context.getApplicationContext();
        }
    }

    @Override
    public void R(Bundle savedInstanceState) {
        super.R(savedInstanceState);
    }

    @Override
    public View U(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each lookup below records its id in i before checking it. When a view is missing, the
        // exception therefore names the first id that failed, not a later one.
        View inflate = w().inflate(R.layout.fragment_video_subscriber, (ViewGroup) null, false);

        int i = R.id.coin_info;
        TextView textView = (TextView) inflate.findViewById(R.id.coin_info);
        if (textView != null) {
            i = R.id.fragment;
            FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.fragment);
            if (frameLayout != null) {
                i = R.id.guideline;
                Guideline guideline = (Guideline) inflate.findViewById(R.id.guideline);
                if (guideline != null) {
                    i = R.id.mute;
                    CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.mute);
                    if (checkBox != null) {
                        i = R.id.mute_parent;
                        MaterialCardView materialCardView = (MaterialCardView) inflate.findViewById(R.id.mute_parent);
                        if (materialCardView != null) {
                            i = R.id.next;
                            MaterialButton materialButton = (MaterialButton) inflate.findViewById(R.id.next);
                            if (materialButton != null) {
                                i = R.id.no_video;
                                TextView textView2 = (TextView) inflate.findViewById(R.id.no_video);
                                if (textView2 != null) {
                                    i = R.id.order_like_post;
                                    ShapedImageView shapedImageView = (ShapedImageView) inflate.findViewById(R.id.order_like_post);
                                    if (shapedImageView != null) {
                                        i = R.id.parent;
                                        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.parent);
                                        if (linearLayout != null) {
                                            i = R.id.progress_bar;
                                            ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progress_bar);
                                            if (progressBar != null) {
                                                i = R.id.subscribe;
                                                MaterialButton materialButton2 = (MaterialButton) inflate.findViewById(R.id.subscribe);
                                                if (materialButton2 != null) {
                                                    i = R.id.subscribe_parent;
                                                    LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.subscribe_parent);
                                                    if (linearLayout2 != null) {
                                                        i = R.id.timer;
                                                        ProgressView progressView = (ProgressView) inflate.findViewById(R.id.timer);
                                                        if (progressView != null) {
                                                            i = R.id.tv_title;
                                                            TextView textView3 = (TextView) inflate.findViewById(R.id.tv_title);
                                                            if (textView3 != null) {
                                                                // The argument order must match the constructor of
                                                                // ProfileDetailBinding exactly. A swap would still
                                                                // compile when two views share a type, such as the
                                                                // two MaterialButtons or the TextViews.
                                                                this.binding = new ProfileDetailBinding((ScrollView) inflate, textView, frameLayout, guideline, checkBox, materialCardView, materialButton, textView2, shapedImageView, linearLayout, progressBar, materialButton2, linearLayout2, progressView, textView3);
                                                                // An empty in-memory token means it has not been
                                                                // loaded yet, so the stored one is read first. Only
                                                                // if that is empty too is the session torn down.
                                                                if (AppConstants.accessToken.equals("")) {
                                                                    Context context = t0();
                                                                    String str = AppConstants.prefsName;
                                                                    AppConstants.accessToken = PrefsHelper.getString(context, "ACCESS_TOKEN", "");
                                                                }
                                                                if (AppConstants.accessToken.equals("")) {
                                                                    AppUtils.showToast(t0(), "Something went wrong!!");

                                                                    // Builds the same Google sign-in options, with the
                                                                    // YouTube scope, so that the client can sign that
                                                                    // account out before local state is wiped.
                                                                    GoogleSignInOptions.a builder = new GoogleSignInOptions.a(GoogleSignInOptions.t);
                                                                    builder.c(AppConstants.serverClientId);
                                                                    builder.e(AppConstants.serverClientId);
                                                                    Scope scope = new Scope("https://www.googleapis.com/auth/youtube");
                                                                    Scope[] scopes = new Scope[0];
                                                                    builder.a_4.add(scope);
                                                                    builder.a_4.addAll(Arrays.asList(scopes));
                                                                    builder.b();
                                                                    this.signInOptions = builder.a();
                                                                    this.signInClient = h.s.v.c_2.j(t0(), signInOptions);

                                                                    if (this.signInClient != null) {
                                                                        this.signInClient.d();
                                                                    }
                                                                    // Every cached user field is reset to "", which the
                                                                    // rest of this class treats as "not loaded". The
                                                                    // default shared preferences are cleared as well
                                                                    // before returning to StartActivity.
                                                                    PrefsHelper.clearPrefs(t0());
                                                                    AppConstants.userId = "";
                                                                    AppConstants.userName = "";
                                                                    AppConstants.userPhoto = "";
                                                                    AppConstants.userEmail = "";
                                                                    AppConstants.totalCoins = "";
                                                                    AppConstants.accessToken = "";
                                                                    AppConstants.channelId = "";
                                                                    AppConstants.sessionId = "";
                                                                    SharedPreferences.Editor edit = r0().getSharedPreferences(r0().getPackageName(), 0).edit();
                                                                    edit.clear();
                                                                    edit.apply();
                                                                    C0(new Intent(t0(), StartActivity.class));
                                                                }
                                                                ((MainActivity) r0()).x(false);
                                                                // The tapped post is swapped to the head of the
                                                                // list, so currentPost and position agree that index
                                                                // 0 is current. Example: position 3 swaps items 0
                                                                // and 3, then position becomes 0. The bundle is
                                                                // cleared after reading.
                                                                if (s0().containsKey("posts")) {
                                                                    Bundle bundle = this.i;
                                                                    this.postList = (ArrayList) bundle.getSerializable("posts");
                                                                    this.position = (Integer) bundle.getSerializable("position");
                                                                    bundle.clear();
                                                                    int index = this.position;
                                                                    if (index != 0) {
                                                                        Collections.swap(this.postList, 0, index);
                                                                        this.currentPost = this.postList.get(0);
                                                                        this.position = 0;
                                                                    } else {
                                                                        this.currentPost = this.postList.get(index);
                                                                    }
                                                                }
                                                                this.audioManager = (AudioManager) r0().getSystemService(Context.AUDIO_SERVICE);
                                                                // The sync step uses a separate listener. Setting
                                                                // the checkbox from the current volume fires the
                                                                // change listener, and this keeps
                                                                // SubscriberMuteListener from acting on that initial
                                                                // state.
                                                                this.binding.checkBox.setOnCheckedChangeListener(new SimpleMuteListener(this));
                                                                r0().setVolumeControlStream(AudioManager.STREAM_MUSIC);
                                                                // The box starts checked exactly when the music
                                                                // stream volume is 0.
                                                                this.binding.checkBox.setChecked(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0);
                                                                this.binding.checkBox.setOnCheckedChangeListener(new SubscriberMuteListener(this));
                                                                // This observer watches all of Settings.System,
                                                                // including descendants, so volume changes made
                                                                // outside the checkbox are seen. V() unregisters it,
                                                                // and the two calls must stay paired.
                                                                this.volumeObserver = new SubscriberVolumeObserver(t0(), new Handler(), this, this.audioManager);
                                                                r0().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this.volumeObserver);

                                                                // A reward of 0 is treated as "not loaded", and the
                                                                // value is then read from preferences. A real reward
                                                                // of 0 would cause a read on every view creation.
                                                                if (AppConstants.subscribeReward == 0) {
                                                                    Context context = this.appContext;
                                                                    String str2 = AppConstants.prefsName;
                                                                    AppConstants.subscribeReward = PrefsHelper.getInt(context, "payearnsubscribe", 0);
                                                                }
                                                                this.binding.titleText.setText(String.format(this.B().getString(R.string.subscriber_text), AppConstants.subscribeReward));
                                                                this.binding.progressView.setOnProgressChangeListener(new SeekBarLabelListener(this));
                                                                // Fails softly if there is no current post, for
                                                                // example when no "posts" argument was supplied. The
                                                                // header then stays blank.
                                                                try {
                                                                    this.binding.footerText.setText(currentPost.getChannelName());
                                                                    c.e.a.b.d(t0()).m(this.postList.get(this.position).getThumbnailUrl()).j(R.drawable.applogo).f(R.drawable.applogo).w(this.binding.avatar);
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                                c.k.a.e_2.e(this.binding.button)
                                                                        .d(new RetryClickListener(this));
                                                                initPlayer();
                                                                c.k.a.e_2.e(this.binding.actionButton)
                                                                        .d(new OpenChannelClickListener(this));

                                                                // Premium users never load ads, and their counter is
                                                                // neither read nor written.
                                                                if (!AppConstants.isPremium) {
                                                                    adCounter = PrefsHelper.getInt(t0(), "adcounter", 1);
                                                                    AdsHelper.loadVideoAd(t0());
                                                                }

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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void V() {
        // Releases the player, stops the countdown and unregisters the volume observer that was
        // registered during view creation.
        if (youTubePlayer != null) {
            ((p) youTubePlayer).a(true);
        }

        countdown.cancelTick();
        r0().getContentResolver().unregisterContentObserver(volumeObserver);
        F = true;
    }

    /**
     * Advances to the next post. It resets the layout, counts toward the next video ad, and then
     * either moves through the local list or fetches a new one.
     */
    public final void loadVideoList() {
        this.binding.progressBar.setVisibility(8);
        this.binding.titleText.setVisibility(0);
        this.binding.layout.setVisibility(0);
        this.binding.footerLayout.setVisibility(4);

        if (!AppConstants.isPremium) {
            // An ad is shown on every sixth call. Calls that see values 1 to 5 only increment, and
            // the call that sees 6 shows the ad and resets to 1.
            if (adCounter > 5) {
                AdsHelper.showVideoAd(r0());
                adCounter = 1;
            } else {
                adCounter++;
            }

            PrefsHelper.putInt(t0(), "adcounter", adCounter);
        }
        // With more than two posts left, the head is dropped and the next one plays locally. At
        // two or fewer, a fresh list is requested instead. Example: 3 posts become 2, and the
        // following call goes to the server.
        if (postList.size() > 2) {
            postList.remove(0);
            currentPost = postList.get(0);
            binding.progressView.setProgress(60.0f);
            // Without a player the list still advances, but the header and video are not refreshed
            // here.
            if (youTubePlayer != null) {
                try {
                    binding.footerText.setText(currentPost.getChannelName());
                    c.e.a.b.d(t0()).m(postList.get(position).getThumbnailUrl()).j(R.drawable.applogo).f(R.drawable.applogo).w(binding.avatar);
                    ((p) youTubePlayer).b(currentPost.getVideoId());
                } catch (IllegalStateException e) {
                    // A player that rejects the load with IllegalStateException is rebuilt from
                    // scratch.
                    initPlayer();
                }
            }
        } else {
            try {
                if (AppUtils.isNetworkAvailable(appContext)) {

                    // The user id is loaded lazily, because the request body needs it.
                    if (AppConstants.userId.equals("")) {
                        Context context = this.appContext;
                        String str = AppConstants.prefsName;
                        AppConstants.userId = PrefsHelper.getString(context, "User-id", "");
                    }
                    // Shows the spinner and hides the content while the request is in flight. Both
                    // callbacks below undo this before doing anything else.
                    binding.progressBar.setVisibility(0);
                    binding.titleText.setVisibility(8);
                    binding.layout.setVisibility(8);
                    binding.footerLayout.setVisibility(4);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("user_id", AppConstants.userId);
                    h0 body = h0.c(y.c("application/json; charset=utf-8"), jsonObject.toString());
                    AppUtils.getApi().earnBySubscribe(body).m0(new f<EarnBySubResponse>() {
                        @Override
                        public void a(o.d<EarnBySubResponse> call, a0<EarnBySubResponse> response) {
                            try {
                                binding.progressBar.setVisibility(8);
                                binding.layout.setVisibility(0);
                                binding.titleText.setVisibility(0);
                                binding.footerLayout.setVisibility(0);
                                // Needs both a successful HTTP response and a body. Otherwise only
                                // the error text from the response is shown and the layout stays
                                // as set above.
                                if (response.a() && response.b != null) {
                                    EarnBySubResponse subResponse = response.b;
                                    // A status of false means the server has nothing to offer. The
                                    // message is shown and the player area is hidden while retry
                                    // stays visible.
                                    if (subResponse.isStatus()) {
                                        binding.noVideoText.setVisibility(8);
                                        binding.button.setVisibility(0);
                                        binding.container.setVisibility(0);
                                        binding.progressView.setVisibility(0);
                                        // The server list replaces the local one completely, and
                                        // its first item becomes current.
                                        postList = (ArrayList<EarnBySubResponse.PostItem>) subResponse.getResponseData().getPost().getPost();
                                        currentPost = postList.get(0);
                                        binding.progressView.setProgress(60.0f);
                                        if (youTubePlayer != null) {
                                            try {
                                                ((p) youTubePlayer).b(currentPost.getVideoId());
                                                binding.footerText.setText(currentPost.getChannelName());
                                                c.e.a.b.d(t0()).m(postList.get(position).getThumbnailUrl()).j(R.drawable.applogo).f(R.drawable.applogo).w(binding.avatar);
                                            } catch (IllegalStateException e) {
                                                try {
                                                    initPlayer();
                                                } catch (Exception e2) {
                                                    e2.printStackTrace();
                                                }
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                            // A successful load returns here, whether or not a
                                            // player exists.
                                            return;
                                        }
                                        return;
                                    }
                                    AppUtils.showToast(t0(), subResponse.getMessage());
                                    binding.noVideoText.setVisibility(0);
                                    binding.button.setVisibility(0);
                                    binding.container.setVisibility(4);
                                    binding.progressView.setVisibility(4);
                                    binding.footerLayout.setVisibility(8);
                                    return;
                                }
                                // A failed HTTP response only shows a toast. The list and the
                                // current post are left unchanged.
                                AppUtils.showToast(t0(), response.a.h);
                            } catch (Exception e5) {
                                e5.printStackTrace();
                            }
                        }

                        @Override
                        public void b(o.d<EarnBySubResponse> call, Throwable th) {
                            try {
                                binding.progressBar.setVisibility(8);
                                binding.layout.setVisibility(0);
                                binding.titleText.setVisibility(0);
                                // On a network failure the footer is hidden, so no stale channel
                                // header stays on screen.
                                binding.footerLayout.setVisibility(8);
                                AppUtils.showToast(r0(), "Something went wrong!!");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    return;
                }
                // Code 1 tells the retry listener the request came from loading the list.
                showNoInternetDialog(1);
            } catch (Exception e) {
                Log.e("error", Objects.requireNonNull(e.getMessage()));
            }
        }
    }

    /**
     * Puts a new player fragment into the R.id.fragment container, replacing any previous one. It
     * then initializes the player with the developer key and the listener below.
     */
    public final void initPlayer() {
        playerFragment = new YouTubePlayerSupportFragmentX();
        h.m.b.q fragmentManager = r0().n();
        h.m.b.a transaction = new h.m.b.a(fragmentManager);
        transaction.e(R.id.fragment, playerFragment);
        transaction.c();

        YouTubePlayerSupportFragmentX youTubePlayerSupportFragmentX = playerFragment;
        String developerKey = AppConstants.developerKey;
        c.h.a.d.a.c_2.b initListener = new c.h.a.d.a.c_2.b() {
            @Override
            public void a(c.h.a.d.a.c_2.f playerProvider, c.h.a.d.a.b initializationResult) {

            }

            @Override
            public void b(c.h.a.d.a.c_2.f playerProvider, final c.h.a.d.a.c_2 player, boolean wasRestored) {
                // Keeps the player so later steps can load videos into it. Until this runs,
                // youTubePlayer can be null and callers check for that.
                youTubePlayer = player;
                p playerImpl = (p) player;
                // Each call to the player's binder rethrows RemoteException wrapped in l_2. A
                // failure here therefore aborts the rest of the setup instead of being ignored.
                try {
                    playerImpl.b.E(false);

                } catch (RemoteException e) {
                    throw new l_2(e);
                }

                try {
                    playerImpl.b.O(View.GONE);

                } catch (RemoteException e) {
                    throw new l_2(e);
                }
                try {
                    playerImpl.b.a0(false);

                } catch (RemoteException e) {
                    throw new l_2(e);
                }


                c.h.a.d.a.c_2.e_2 controlsMode = c.h.a.d.a.c_2.e_2.DEFAULT;
                try {
                    playerImpl.b.j(controlsMode.name());

                } catch (RemoteException e) {
                    throw new l_2(e);
                }
                // Only a player that was not restored loads the current video and gets the two
                // listeners attached.
                if (!wasRestored) {
                    try {
                        playerImpl.b(currentPost.getVideoId());
                    } catch (IllegalStateException e) {
                        initPlayer();
                    }

                    p playerImpl1 = (p) player;
                    try {
                        playerImpl1.b.w(new n_2(playerImpl1, new c.h.a.d.a.c_2.d() {
                            @Override
                            public void e(String str) {

                            }

                            @Override
                            public void a() {
                                ((p) player).c();
                                // The countdown stops when this event fires, so no time is counted
                                // past it.
                                countdown.cancelTick();

                                // Videos with a duration of 58 or less take an extra step on the
                                // player. The duration is parsed as an integer, so a non-numeric
                                // value throws here.
                                if (Integer.parseInt(currentPost.getVideoDuration()) <= 58) {
                                    p playerImpl = (p) player;
                                    try {
                                        playerImpl.b.C0(0);

                                    } catch (RemoteException e) {
                                        throw new l_2(e);
                                    }

                                    ((p) player).d();
                                }
                            }

                            @Override
                            public void f() {
                                // Resumes with a flag telling whether any seconds are left on the
                                // countdown.
                                countdown.resume(countdown.secondsLeft != 0);
                            }

                            @Override
                            public void b() {
                            }

                            @Override
                            public void c() {
                            }

                            @Override
                            public void d(c.h.a.d.a.c_2.a playerError) {
                                // Only restricted-content or not-playable errors confirm the order
                                // to the server. UNKNOWN records a view without a reward, and
                                // every other error is ignored.
                                if (!playerError.equals(c.h.a.d.a.c_2.a.USER_DECLINED_RESTRICTED_CONTENT) && !playerError.equals(c.h.a.d.a.c_2.a.NOT_PLAYABLE)) {
                                    if (playerError.equals(c.h.a.d.a.c_2.a.UNKNOWN)) {
                                        recordView(false);
                                        return;
                                    }
                                    return;
                                }
                                try {
                                    if (AppUtils.isNetworkAvailable(appContext)) {

                                        binding.progressBar.setVisibility(0);
                                        binding.layout.setVisibility(8);
                                        binding.titleText.setVisibility(8);
                                        JSONObject jsonObject = new JSONObject();
                                        // The server expects the order id as a string in this
                                        // request, while recordView sends the raw value.
                                        jsonObject.put("order_id", String.valueOf(currentPost.getOrderId()));
                                        h0 body = h0.c(y.c("application/json; charset=utf-8"), jsonObject.toString());
                                        AppUtils.getApi().confirmOrder(body).m0(new SubscriberViewCallback(VideoSubscriberFragment.this));
                                        return;
                                    }
                                    // Code 2 tells the retry listener that the failed step was the
                                    // order confirmation.
                                    showNoInternetDialog(2);
                                } catch (Exception ex) {
                                    Log.e("error", Objects.requireNonNull(ex.getMessage()));
                                }

                            }
                        }));

                    } catch (RemoteException e) {
                        throw new l_2(e);
                    }

                    p playerImpl2 = (p) player;
                    try {
                        playerImpl2.b.B0(new o_2(playerImpl2, new c.h.a.d.a.c_2.c_3() {
                            @Override
                            public void a() {
                                // The countdown runs only between this event and the next pause,
                                // stop or buffering-style event below.
                                countdown.resume(true);
                            }

                            @Override
                            public void c() {
                                countdown.cancelTick();
                            }

                            @Override
                            public void d() {
                                countdown.cancelTick();
                            }

                            @Override
                            public void b(boolean state) {
                                countdown.cancelTick();
                            }

                            @Override
                            public void e(int value) {
                            }
                        }));

                    } catch (RemoteException e) {
                        throw new l_2(e);
                    }
                }
            }
        };
        // The key is checked before it and the listener are set on the fragment. The listener must
        // be set before initialization starts, because the callbacks go to whatever it is then.
        c.h.a.c.a.e(developerKey, "Developer key cannot be null or empty");
        youTubePlayerSupportFragmentX.a0 = developerKey;
        youTubePlayerSupportFragmentX.b0 = initListener;
        youTubePlayerSupportFragmentX.D0();
    }

    /**
     * Reports the current post to the server. rewarded is sent as add_coin, and only the callers
     * decide whether the view earns coins.
     */
    public final void recordView(final boolean rewarded) {
        try {
            if (AppUtils.isNetworkAvailable(appContext)) {

                if (AppConstants.userId.equals("")) {
                    Context context = this.appContext;
                    String str = AppConstants.prefsName;
                    AppConstants.userId = PrefsHelper.getString(context, "User-id", "");
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("user_id", AppConstants.userId);
                jsonObject.put("owner_id", currentPost.getUserId());
                jsonObject.put("order_id", currentPost.getOrderId());
                jsonObject.put("channel_id", currentPost.getChannelId());
                jsonObject.put("add_coin", rewarded);
                h0 body = h0.c(y.c("application/json; charset=utf-8"), jsonObject.toString());
                AppUtils.getApi().addView(body).m0(new f<GetViewResponse>() {
                    @Override
                    public void a(o.d<GetViewResponse> call, a0<GetViewResponse> response) {
                        try {
                            binding.progressBar.setVisibility(8);
                            binding.layout.setVisibility(0);
                            binding.titleText.setVisibility(0);
                            binding.footerLayout.setVisibility(0);
                            // Both true and false server status continue to the next post. An HTTP
                            // failure only shows a toast and stays on the current post.
                            if (response.a() && response.b != null) {
                                GetViewResponse getViewResponse = response.b;
                                if (getViewResponse.isStatus()) {
                                    AppConstants.totalCoins = getViewResponse.getResponseData().getTotalCoins();
                                    Context context = appContext;
                                    String str = AppConstants.prefsName;
                                    // The new total is written to preferences first and then read
                                    // back, so memory, storage and the activity's counter all show
                                    // the stored value.
                                    PrefsHelper.putString(context, "total-coin", AppConstants.totalCoins);
                                    AppUtils.showToast(t0(), getViewResponse.getMessage());
                                    AppConstants.totalCoins = PrefsHelper.getString(appContext, "total-coin", "");
                                    ((MainActivity) r0()).v.setText(String.valueOf(AppConstants.totalCoins));
                                } else {
                                    AppUtils.showToast(t0(), getViewResponse.getMessage());
                                }
                                loadVideoList();
                                return;
                            }
                            AppUtils.showToast(t0(), response.a.h);
                        } catch (Exception ex) {
                            ex.printStackTrace();

                        }
                    }

                    @Override
                    public void b(o.d<GetViewResponse> call, Throwable th) {
                        try {
                            AppUtils.showToast(r0(), "Something went wrong!!");
                            binding.progressBar.setVisibility(8);
                            binding.layout.setVisibility(0);
                            binding.titleText.setVisibility(0);
                            binding.footerLayout.setVisibility(0);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
                return;
            }
            // Code 0 tells the retry listener the failed step was recording the view. The content
            // is shown again, since no request is pending.
            showNoInternetDialog(0);
            binding.progressBar.setVisibility(8);
            binding.layout.setVisibility(0);
            binding.titleText.setVisibility(0);
        } catch (Exception e) {
            Log.e("error", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Shows the retry/exit dialog. i identifies which step failed and is passed unchanged to
     * SubscribeDialogClickListener: 0 for recording a view, 1 for loading the list, 2 for
     * confirming an order.
     */
    public void showNoInternetDialog(final int i) {
        h.b.c.g_2.a builder = new c.h.a.c.p.b(r0());
        AlertController.b params = builder.a_4;
        params.d = "Internet";
        params.f = "No internet available!!";
        params.k = false;
        SubscribeDialogClickListener subscribeDialogClickListener = new SubscribeDialogClickListener(this, i);
        params.g = "Retry";
        params.h = subscribeDialogClickListener;
        ExitDialogClickListener exitDialogClickListener = new ExitDialogClickListener(this);
        params.i = "Exit";
        params.j = exitDialogClickListener;
        builder.b();
    }

    @Override
    public void onJsonResult(final JSONObject jsonObject) {
        try {
            // The result is handed to the UI thread before any view is touched.
            r0().runOnUiThread(new ApiResponseRunnable(this, jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTick(String str) {
        // The tick text is split on ':' and the parts are applied to the progress bar on its own
        // thread.
        final String[] split = str.split(":");
        binding.progressView.post(new SetProgressRunnable(this, split));
    }

    @Override
    public void onFinish() {
        // When the countdown ends the bar is emptied and, if the player reports true, playback is
        // stopped. The action button then appears, so the user can act only after the full
        // countdown.
        binding.progressView.setProgress(0.0f);
        try {
            if (youTubePlayer != null) {
                p playerImpl = (p) youTubePlayer;
                boolean result;
                try {
                    result = playerImpl.b.c();
                } catch (RemoteException e) {
                    throw new l_2(e);
                }
                if (result) {
                    ((p) youTubePlayer).c();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        binding.actionButton.setVisibility(0);
    }

    @Override
    public void onPlaybackError(String eventName) {
        Log.e("failed", "failed");
        // The action button is hidden again before advancing, so it never carries over to the next
        // post.
        binding.actionButton.setVisibility(4);
        loadVideoList();
    }

    @Override
    public void h0() {
        try {
            F = true;
            // The restart is delayed by 1000 ms, and only when resumed is set.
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
