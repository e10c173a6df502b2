/*
 * Dialog button handler that acts on an option code 0, 1 or 2. When the network is reachable, it
 * dismisses the dialog and runs the matching fragment action. When offline, it leaves the dialog
 * open and has the fragment show its no-internet dialog for the same code, so the fragment still
 * knows which action was pending.
 */
package app.listeners;

import android.content.DialogInterface;

import app.common.AppUtils;

import com.alrovia.videoview.fragment.VideoViewFragment;

public final class VideoOptionDialogListener implements DialogInterface.OnClickListener
{
    public final VideoViewFragment fragment;
    public final int option;

    public VideoOptionDialogListener(VideoViewFragment fragment, int option)
    {
        this.fragment = fragment;
        this.option = option;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int which)
    {
        final int option = this.option;

        if (AppUtils.isNetworkAvailable(fragment.context))
        {
            dialogInterface.dismiss();
            // Options 0, 1 and 2 map to submitEarn, loadNextVideo and initPlayer; any other value
            // only dismisses the dialog.
            if (option == 0)
            {
                fragment.submitEarn(true);
            }
            else if (option == 1)
            {
                fragment.loadNextVideo();
            }
            else if (option == 2)
            {
                fragment.initPlayer();
            }
        }
        else
        {
            // Offline, the code is passed through unchanged to showNoInternetDialog. Any value
            // other than 0, 1 or 2 leaves the dialog open and shows nothing.
            if (option == 0)
            {
                fragment.showNoInternetDialog(0);
            }
            else if (option == 1)
            {
                fragment.showNoInternetDialog(1);
            }
            else if (option == 2)
            {
                fragment.showNoInternetDialog(2);
            }
        }
    }
}
