/*
 * Campaign screen dialog handler; whichever button it serves ends the host activity and the
 * same-affinity activities beneath it in the task via finishAffinity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.alrovia.videoview.fragment.CampaignFragment;

public final class CampaignCloseListener implements DialogInterface.OnClickListener {
    public final CampaignFragment fragment;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.requireActivity().finishAffinity();
    }

    public CampaignCloseListener(CampaignFragment fragment) {
        this.fragment = fragment;
    }
}
