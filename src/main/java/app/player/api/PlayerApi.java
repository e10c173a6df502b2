package app.player.api;

import android.os.RemoteException;

/**
 * API плеера.
 * The calls that throw RemoteException go to the player service over its binder.
 */
public interface PlayerApi {

    /**
     * Loads the video without starting it; the listener hears onVideoIdChanged once it is in.
     */
    void cueVideo(String videoId);

    void play();

    void pause();

    /**
     * In whole seconds, as PlayerControls.seekTo.
     */
    void seekTo(int timeSeconds) throws RemoteException;

    boolean isPlaying() throws RemoteException;

    /**
     * The player can't be used after this.
     */
    void release();

    void setPlayerListener(PlayerListener listener) throws RemoteException;

    void setControlsMode(ControlsMode mode) throws RemoteException;

    void setShowFullscreenButton(boolean show) throws RemoteException;

    void setFullscreenControlFlags(int flags) throws RemoteException;

    void setFullscreen(boolean fullscreen) throws RemoteException;

    /**
     * Declares no methods, so any class can implement it as a plain marker.
     */
    interface PlayerHolder {

    }

    interface InitCallback {

        void onInitFailure(PlayerHolder holder, ServiceStatus status);

        /**
         * The restored flag is passed along with the player on success only.
         */
        void onInitSuccess(PlayerHolder holder, PlayerApi player, boolean restored);

    }

    interface PlayerControls {
        void play();

        void pause();

        void stop();

        /**
         * Position is in whole seconds, so 90 means 1:30 and sub-second positions cannot be given.
         */
        void seekTo(int timeSeconds);

        void setMuted(boolean muted);
    }

    enum ControlsMode {
        DEFAULT, MINIMAL, CHROMELESS;
    }

    enum PlayerError {
        EMBEDDING_DISABLED,
        BLOCKED_FOR_APP,
        NOT_PLAYABLE,
        NETWORK_ERROR,
        UNAUTHORIZED_OVERLAY,
        PLAYER_VIEW_TOO_SMALL,
        PLAYER_VIEW_NOT_VISIBLE,
        EMPTY_PLAYLIST,
        AUTOPLAY_DISABLED,
        USER_DECLINED_RESTRICTED_CONTENT,
        USER_DECLINED_HIGH_BANDWIDTH,
        UNEXPECTED_SERVICE_DISCONNECTION,
        INTERNAL_ERROR,
        UNKNOWN
    }

    interface PlayerListener {
        void onReady();

        void onPlaying();

        void onPaused();

        void onStopped();

        /**
         * When buffering starts, and again when it ends.
         */
        void onBuffering(boolean buffering);

        void onError(PlayerError reason);

        void onVideoIdChanged(String videoId);

        void onEnded();
    }


}
