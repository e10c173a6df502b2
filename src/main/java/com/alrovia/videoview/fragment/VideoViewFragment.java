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

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.Fragment;

import app.binding.SettingsBinding;
import app.listeners.AutoplayToggleListener;
import app.listeners.SeekBarProgressRunnable;
import app.listeners.TimerProgressListener;
import app.listeners.VideoOptionDialogListener;
import app.listeners.VideoViewClickListener;
import app.listeners.VideoViewExitListener;
import app.listeners.VideoViewMuteListener;
import app.util.AdsHelper;
import app.util.AppConstants;
import app.util.CountdownTimer;
import app.util.PrefsHelper;
import app.util.VideoVolumeObserver;

import app.player.api.c_2;
import c.h.a.d.a.e.l_2;
import c.h.a.d.a.e.n_2;
import c.h.a.d.a.e.o_2;
import c.h.a.d.a.e.p;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.skydoves.progressview.ProgressView;
import com.alrovia.videoview.R;
import com.alrovia.videoview.activity.MainActivity;
import com.alrovia.videoview.model.EarnViewResponse;
import com.alrovia.videoview.model.GetViewResponse;

import app.common.AppUtils;

import h.b.c.g_2;
import h.m.b.q;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import m.h0;
import m.y;

import o.a0;

import org.json.JSONObject;

public class VideoViewFragment extends Fragment implements CountdownTimer.CountdownListener {
    public YouTubePlayerSupportFragmentX playerFragment;
    public SettingsBinding binding;
    public Context appContext;
    public EarnViewResponse.PostItem currentPost;
    public ArrayList<EarnViewResponse.PostItem> posts;
    public VideoVolumeObserver volumeObserver;
    public final CountdownTimer countdownTimer = new CountdownTimer(0L, 62L, 1L, this);
    public c_2 player;
    public int position = 0;
    public static final int ZERO = 0;
    public boolean autoplayEnabled=false;
    public int adCounter=1;
    public AudioManager audioManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    @Override
    public void R(Bundle savedInstanceState) {
        super.R(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_view, container, false);
        int id;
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

            binding = new SettingsBinding((ScrollView) view, autoplay, autoplayText, coinInfo, fragmentContainer,
                    mute, muteParent, next, noVideo, parent, progressBar, timer);
            ((MainActivity) r0()).updateToolbar(false);
            if (s0().containsKey("posts")) {
                Bundle bundle = this.i;
                Objects.requireNonNull(bundle);
                posts = (ArrayList<EarnViewResponse.PostItem>) bundle.getSerializable("posts");
                position = (int) bundle.getSerializable("position");
                if (position != 0) {
                    Collections.swap(posts, 0, position);
                    currentPost = posts.get(0);
                    position=0;
                }else {
                    currentPost = posts.get(position);
                }
            }

            audioManager = (AudioManager) r0().getSystemService(Context.AUDIO_SERVICE);


            binding.switchToggle.setOnToggledListener(new AutoplayToggleListener(this));
            r0().setVolumeControlStream(AudioManager.STREAM_MUSIC);
            binding.checkBox.setChecked(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == ZERO);
            binding.checkBox.setOnCheckedChangeListener(new VideoViewMuteListener(this));


            volumeObserver = new VideoVolumeObserver(t0(), new Handler(), this, audioManager);

            r0().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver);
            if (AppConstants.coinCount == 0) {
                AppConstants.coinCount = PrefsHelper.getInt(appContext, "payearnview", 0);
            }
            binding.subtitleText.setText(String.format(getResources().getString(R.string.coin_text), AppConstants.coinCount));

            binding.progressView.setOnProgressChangeListener(new TimerProgressListener(this));
            c.k.a.e_2.e(binding.button).d(new VideoViewClickListener(this));

            initPlayer();
            if (!AppConstants.adsRemoved) {
                adCounter = PrefsHelper.getInt(t0(), "adcounter", 1);
                AdsHelper.loadVideoAd(t0());
            }
            return binding.scrollView;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void loadNextVideo() {
        if (!AppConstants.adsRemoved) {
            if (adCounter > 5) {
                AdsHelper.showVideoAd(r0());
                adCounter = 1;
            } else
                adCounter += 1;
            PrefsHelper.putInt(t0(), "adcounter", adCounter);
        }

        if (posts.size() > 2) {
            posts.remove(0);
            currentPost = posts.get(0);
            binding.progressView.setProgress(60f);
            if (player != null) {
                try {
                    ((p) player).b(currentPost.getVideoId());
                } catch (Exception ex) {
                    initPlayer();
                }
            }
        } else {
            try {
                if (!AppUtils.isNetworkAvailable(appContext)) {
                    showNoInternetDialog(1);
                } else {
                    if (AppConstants.userId.equals(""))
                        AppConstants.userId = PrefsHelper.getString(appContext, "User-id", "");
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.subtitleText.setVisibility(View.GONE);
                    binding.layout.setVisibility(View.GONE);
                    JSONObject obj = new JSONObject();
                    obj.put("user_id", AppConstants.userId);
                    h0 body = h0.c(y.c("application/json; charset=utf-8"), obj.toString());
                    AppUtils.apiService().getVideos(body).m0(new o.f<EarnViewResponse>() {
                        @Override
                        public void a(o.d<EarnViewResponse> call, a0<EarnViewResponse> response) {
                            try {

                                binding.progressBar.setVisibility(View.GONE);
                                binding.layout.setVisibility(View.VISIBLE);
                                binding.subtitleText.setVisibility(View.VISIBLE);
                                if (response.a() && response.b != null) {
                                    EarnViewResponse myMusicApp = response.b;
                                    if (myMusicApp.isStatus()) {
                                        binding.valueText.setVisibility(View.GONE);
                                        if (!autoplayEnabled)
                                            binding.button.setVisibility(View.VISIBLE);
                                        binding.container.setVisibility(View.VISIBLE);
                                        binding.progressView.setVisibility(View.VISIBLE);
                                        binding.titleText.setVisibility(View.VISIBLE);
                                        posts = (ArrayList<EarnViewResponse.PostItem>) myMusicApp.getResponseData().getPost().getPost();
                                        currentPost = posts.get(0);
                                        binding.progressView.setProgress(60f);
                                        if (player == null)
                                            return;
                                        try {
                                            ((p) player).b(currentPost.getVideoId());
                                        } catch (IllegalStateException exx) {
                                            initPlayer();
                                        }
                                    } else {
                                        AppUtils.showToast(t0(), myMusicApp.getMessage());
                                        binding.valueText.setVisibility(View.VISIBLE);
                                        binding.button.setVisibility(View.VISIBLE);
                                        binding.container.setVisibility(View.INVISIBLE);
                                        binding.progressView.setVisibility(View.INVISIBLE);
                                        binding.titleText.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    AppUtils.showToast(t0(), response.a.h);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void b(o.d<EarnViewResponse> call, Throwable t) {
                            try {
                                binding.progressBar.setVisibility(View.GONE);
                                binding.layout.setVisibility(View.VISIBLE);
                                binding.subtitleText.setVisibility(View.VISIBLE);
                                AppUtils.showToast(r0(), "Something went wrong!!");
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

    public final void recordView() {
        try {
            if (!AppUtils.isNetworkAvailable(appContext)) {

                showNoInternetDialog(2);
            } else {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.layout.setVisibility(View.GONE);
                binding.subtitleText.setVisibility(View.GONE);
                JSONObject obj = new JSONObject();
                obj.put("order_id", String.valueOf(currentPost.getOrderId()));
                h0 body = h0.c(y.c("application/json; charset=utf-8"), obj.toString());
                AppUtils.apiService().reportVideo(body).m0(new o.f<GetViewResponse>() {
                    @Override
                    public void a(o.d<GetViewResponse> call, a0<GetViewResponse> response) {
                        try {
                            binding.progressBar.setVisibility(View.GONE);
                            binding.layout.setVisibility(View.VISIBLE);
                            binding.subtitleText.setVisibility(View.VISIBLE);
                            if (response.a() && response.b != null) {
                                loadNextVideo();
                            } else {
                                AppUtils.showToast(t0(), response.a.h);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void b(o.d<GetViewResponse> call, Throwable t) {
                        try {
                            binding.progressBar.setVisibility(View.GONE);
                            binding.layout.setVisibility(View.VISIBLE);
                            binding.subtitleText.setVisibility(View.VISIBLE);
                            loadNextVideo();
                            AppUtils.showToast(r0(), "Something went wrong!!");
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

    public final void initPlayer() {
        //youtube player fragment
        playerFragment = new YouTubePlayerSupportFragmentX();
        q fm = r0().n();
        h.m.b.a transaction = new h.m.b.a(fm);
        transaction.e(binding.container.getId(), playerFragment);
        transaction.c();
        String key = AppConstants.apiKey;
        // initialize the player
        c_2.b initListener = new c_2.b() {
            @Override
            public void a(c_2.f playerHolder, c.h.a.d.a.b result) {
                initPlayer();
            }

            @Override
            public void b(c_2.f playerHolder, c_2 player, boolean wasRestored) {

                if (!wasRestored) {
                    try {
                        VideoViewFragment.this.player = player;
                        try {
                            ((p) player).b.E(false);
                        } catch (RemoteException e) {
                            throw new l_2(e);
                        }
                        try {
                            ((p) player).b.O(8);
                        } catch (RemoteException e) {
                            throw new l_2(e);
                        }
                        try {
                            ((p) player).b.a0(false);
                        } catch (RemoteException e) {
                            throw new l_2(e);
                        }
                        try {
                            ((p) player).b.j(c_2.e_2.DEFAULT.name());
                        } catch (RemoteException e) {
                            throw new l_2(e);
                        }

                        if (autoplayEnabled) {
                            try {
                                ((p) player).b(currentPost.getVideoId());
                                ((p) player).d();
                            } catch (IllegalStateException ex) {
                                initPlayer();
                            }
                        } else {
                            try {

                                ((p) player).b(currentPost.getVideoId());
                            } catch (IllegalStateException ex) {
                                initPlayer();
                            }
                        }
                        c_2.d stateListener = new c_2.d() {
                            @Override
                            public void a() {
                                ((p) player).c();
                                countdownTimer.cancelTick();
                                if (Integer.parseInt(currentPost.getVideoDuration()) <= 58) {
                                    try {
                                        ((p) player).b.C0(0);
                                    } catch (RemoteException e) {
                                        throw new l_2(e);
                                    }
                                    ((p) player).d();
                                }
                            }

                            @Override
                            public void b() {

                            }

                            @Override
                            public void c() {

                            }

                            @Override
                            public void f() {
                                countdownTimer.resume(countdownTimer.secondsLeft != 0);
                            }

                            @Override
                            public void d(c_2.a error) {
                                if (error.equals(c_2.a.USER_DECLINED_RESTRICTED_CONTENT)
                                        || error.equals(c_2.a.NOT_PLAYABLE)) {
                                    //removed video..{..so load next video..}
                                    recordView();
                                } else if (error.equals(c_2.a.UNKNOWN)) {
                                    submitEarn(false);
                                }
                            }

                            @Override
                            public void e(String id) {
                                if (autoplayEnabled)
                                    ((p) player).d();
                            }
                        };
                        try {
                            ((p) player).b.w(new n_2((p) player, stateListener));
                        } catch (RemoteException e) {
                            throw new l_2(e);
                        }
                        c_2.c_3 playbackListener = new c_2.c_3() {
                            @Override
                            public void a() {
                                countdownTimer.resume(true);
                            }

                            @Override
                            public void b(boolean mute) {
                                countdownTimer.cancelTick();
                            }

                            @Override
                            public void c() {
                                countdownTimer.cancelTick();
                            }

                            @Override
                            public void d() {
                                countdownTimer.cancelTick();
                            }

                            @Override
                            public void e(int previousTimeStamp) {

                            }
                        };
                        try {
                            ((p) player).b.B0(new o_2((p) player, playbackListener));
                        } catch (RemoteException e) {
                            throw new l_2(e);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        c.h.a.c.a.e(key, "Developer key cannot be null or empty");
        playerFragment.a0 = key;
        playerFragment.b0 = initListener;
        playerFragment.D0();
    }


    //call post-api for post done after end seeking
    public final void submitEarn(boolean addCoin) {
        try {
            if (!AppUtils.isNetworkAvailable(appContext)) {
                showNoInternetDialog(0);
                binding.progressBar.setVisibility(View.GONE);
                binding.layout.setVisibility(View.VISIBLE);
                binding.subtitleText.setVisibility(View.VISIBLE);
            } else {
                if (AppConstants.userId.equals(""))
                    AppConstants.userId = PrefsHelper.getString(appContext, "User-id", "");
                JSONObject obj = new JSONObject();
                obj.put("user_id", AppConstants.userId);
                obj.put("owner_id", currentPost.getUserId());
                obj.put("video_id", currentPost.getVideoId());
                obj.put("order_id", currentPost.getOrderId());
                obj.put("add_coin", addCoin);
                h0 body = h0.c(y.c("application/json; charset=utf-8"), obj.toString());
                AppUtils.apiService().submitView(body).m0(new o.f<GetViewResponse>() {
                    @Override
                    public void a(o.d<GetViewResponse> call, a0<GetViewResponse> response) {
                        try {
                            binding.progressBar.setVisibility(View.GONE);
                            binding.layout.setVisibility(View.VISIBLE);
                            binding.subtitleText.setVisibility(View.VISIBLE);
                            if (response.a() && response.b != null) {
                                GetViewResponse myMusicApp = response.b;
                                if (myMusicApp.isStatus()) {
                                    AppConstants.totalCoins = myMusicApp.getResponseData().getTotalCoins();
                                    PrefsHelper.putString(appContext, "total-coin", AppConstants.totalCoins);
                                    AppUtils.showToast(t0(), myMusicApp.getMessage());
                                    AppConstants.totalCoins = PrefsHelper.getString(appContext, "total-coin", "");
                                    ((MainActivity) r0()).coinText.setText(String.valueOf(AppConstants.totalCoins));
                                } else {
                                    AppUtils.showToast(t0(), myMusicApp.getMessage());
                                }
                                loadNextVideo();
                            } else {
                                AppUtils.showToast(t0(), response.a.h);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void b(o.d<GetViewResponse> call, Throwable t) {
                        try {
                            AppUtils.showToast(r0(), "Something went wrong!!");
                            binding.progressBar.setVisibility(View.GONE);
                            binding.layout.setVisibility(View.VISIBLE);
                            binding.subtitleText.setVisibility(View.VISIBLE);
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
    public void V() {
        if (player != null) {
            try {
                ((p) player).a(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        countdownTimer.cancelTick();
        r0().getContentResolver().unregisterContentObserver(volumeObserver);
        F = true;
    }


    //for view_count
    @Override
    public void onTick(String time) {
        String[] spiltTxt = time.split(":");
        binding.progressView.post(new SeekBarProgressRunnable(this, spiltTxt));
    }

    @Override
    public void onFinish() {
        binding.progressView.setProgress(0);
        try {
            if (player != null) {
                boolean playing;
                try {
                    playing = ((p) player).b.c();
                } catch (RemoteException e) {
                    throw new l_2(e);
                }
                if (playing)
                    ((p) player).c();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.subtitleText.setVisibility(View.GONE);
        binding.layout.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        submitEarn(true);
    }

    public void showNoInternetDialog(int index) {//called after getting internet issue
        g_2.a builder = new c.h.a.c.p.b(r0());
        AlertController.b params = builder.a_4;
        params.d = "Internet";
        params.f = "No internet available!!";
        params.k = false;

        VideoOptionDialogListener dialogClickListener = new VideoOptionDialogListener(this, index);
        params.g = "Retry";
        params.h = dialogClickListener;

        VideoViewExitListener working = new VideoViewExitListener(this);
        params.i = "Exit";
        params.j = working;
        builder.b();

    }
}
