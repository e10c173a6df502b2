/*
 * A dialog button handler for VideoSubscriberFragment that exits the app: it calls
 * finishAffinity() on the activity, which finishes it and the activities below it in its task.
 */
package app.listeners;

import android.content.DialogInterface;

import com.alrovia.videoview.fragment.VideoSubscriberFragment;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final VideoSubscriberFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.requireActivity().finishAffinity();
    }

    public ExitDialogClickListener(VideoSubscriberFragment fragment) {
        this.fragment = fragment;
    }
}
