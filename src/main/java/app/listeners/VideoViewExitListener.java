/*
 * Dialog handler of the video screen that quits through finishAffinity, so the host activity and
 * every activity under it with the same affinity are finished.
 */
package app.listeners;

import android.content.DialogInterface;

import com.alrovia.videoview.fragment.VideoViewFragment;

public final class VideoViewExitListener implements DialogInterface.OnClickListener {
    public final VideoViewFragment fragment;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.requireActivity().finishAffinity();
    }

    public VideoViewExitListener(VideoViewFragment fragment) {
        this.fragment = fragment;
    }
}
