/*
 * Stand-in for the YouTube player fragment (a renderer that can't be had here). It shows a plain
 * panel with the video id and a Play/Pause button instead of a video, and reports playback to the
 * app's PlayerApi.PlayerListener as the real player would. A test that plays the renderer's part
 * reports errors or the end of a video through Player.reportError and Player.end.
 */
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.player.api.PlayerApi;
import app.player.api.ServiceStatus;

public class YouTubePlayerSupportFragmentX extends Fragment implements PlayerApi.PlayerHolder {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PlayerApi.InitCallback callback;
    public Player player;
    public TextView videoText;
    public Button playButton;

    /**
     * The callback hears once the fragment's view is up: onInitSuccess with a new player, or
     * onInitFailure without a developer key.
     */
    public void initialize(String developerKey, PlayerApi.InitCallback callback) {
        this.callback = callback;
        if (developerKey == null || developerKey.isEmpty()) {
            // Only a null or empty key fails here; the real player also rejects a key the service
            // does not accept.
            handler.post(() -> callback.onInitFailure(this, ServiceStatus.DEVELOPER_KEY_INVALID));
        } else if (getView() != null) {
            deliver();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout panel = new LinearLayout(requireContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setBackgroundColor(Color.BLACK);
        panel.setMinimumHeight(400);
        videoText = new TextView(requireContext());
        videoText.setTextColor(Color.WHITE);
        playButton = new Button(requireContext());
        playButton.setText("Play");
        playButton.setOnClickListener(v -> {
            if (player != null && player.isPlaying()) {
                player.pause();
            } else if (player != null) {
                player.play();
            }
        });
        panel.addView(videoText);
        panel.addView(playButton);
        return panel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (callback != null && player == null) {
            deliver();
        }
    }

    public void deliver() {
        player = new Player();
        handler.post(() -> callback.onInitSuccess(this, player, false));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (player != null) {
            player.release();
        }
    }

    /**
     * Plays by telling the listener, on the main thread, what a real player would.
     */
    public class Player implements PlayerApi {
        public PlayerListener listener;
        public String videoId;
        public boolean playing;
        public boolean started;
        public boolean released;
        public ControlsMode controlsMode = ControlsMode.DEFAULT;

        @Override
        public void cueVideo(String videoId) {
            check();
            this.videoId = videoId;
            playing = false;
            started = false;
            videoText.setText(videoId);
            playButton.setText("Play");
            handler.post(() -> {
                if (listener != null) {
                    listener.onVideoIdChanged(videoId);
                }
            });
        }

        @Override
        public void play() {
            check();
            if (videoId == null || playing) {
                return;
            }
            boolean first = !started;
            playing = true;
            started = true;
            playButton.setText("Pause");
            handler.post(() -> {
                if (listener != null) {
                    // the video starts once after it is cued; later plays resume it
                    if (first) {
                        listener.onReady();
                    }
                    listener.onPlaying();
                }
            });
        }

        @Override
        public void pause() {
            check();
            if (!playing) {
                return;
            }
            playing = false;
            playButton.setText("Play");
            handler.post(() -> {
                if (listener != null) {
                    listener.onPaused();
                }
            });
        }

        @Override
        public void seekTo(int timeSeconds) {
            // The time is ignored here; the real player jumps the video to it.
            check();
        }

        @Override
        public boolean isPlaying() {
            check();
            return playing;
        }

        /**
         * A playing video stops.
         */
        @Override
        public void release() {
            boolean wasPlaying = playing;
            released = true;
            playing = false;
            handler.post(() -> {
                if (wasPlaying && listener != null) {
                    listener.onStopped();
                }
            });
        }

        @Override
        public void setPlayerListener(PlayerListener listener) {
            check();
            this.listener = listener;
        }

        @Override
        public void setControlsMode(ControlsMode mode) {
            check();
            controlsMode = mode;
        }

        @Override
        public void setShowFullscreenButton(boolean show) {
            // These fullscreen calls change nothing here, unlike the real player's.
            check();
        }

        @Override
        public void setFullscreenControlFlags(int flags) {
            check();
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            check();
        }

        /**
         * The renderer's part: the video can't be played.
         */
        public void reportError(PlayerError error) {
            playing = false;
            listener.onError(error);
        }

        /**
         * The renderer's part: the video played to its end.
         */
        public void end() {
            playing = false;
            listener.onEnded();
        }

        /**
         * As the real player, a released one refuses every call.
         */
        public void check() {
            if (released) {
                throw new IllegalStateException("This YouTubePlayer has been released");
            }
        }
    }
}
