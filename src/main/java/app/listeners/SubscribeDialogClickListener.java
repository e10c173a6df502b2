/*
 * A dialog button handler whose fixed choice picks the action: 0 records the view and 1 reloads
 * the video list. Both actions run only when the network is available.
 */
package app.listeners;

import android.content.DialogInterface;

import app.common.AppUtils;

import com.alrovia.videoview.fragment.VideoSubscriberFragment;

public final class SubscribeDialogClickListener implements DialogInterface.OnClickListener {
    public final VideoSubscriberFragment fragment;
    public final int choice;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int choice = this.choice;
        // Without a network the dialog stays open and the no-internet dialog for the same choice
        // is shown. Choices other than 0 and 1 only dismiss the dialog when online and do nothing
        // when offline.
        if (AppUtils.isNetworkAvailable(fragment.appContext)) {
            dialog.dismiss();
            if (choice ==0 ){
                fragment.recordView(true);
            } else if (choice == 1){
                fragment.loadVideoList();
            }
        } else {
            if (choice ==0 ){
                fragment.showNoInternetDialog(0);
            } else if (choice == 1){
                fragment.showNoInternetDialog(1);
            }
        }
    }

    public SubscribeDialogClickListener(VideoSubscriberFragment fragment, int choice) {
        this.fragment = fragment;
        this.choice = choice;
    }
}
