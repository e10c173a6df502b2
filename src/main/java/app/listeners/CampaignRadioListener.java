/*
 * Switches the campaign list when the radio selection changes: the likes button shows list 0, and
 * every other checked id shows list 1; both calls pass false.
 */
package app.listeners;

import android.widget.RadioGroup;

import com.alrovia.videoview.R;
import com.alrovia.videoview.fragment.CampaignFragment;

public final class CampaignRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final CampaignFragment fragment;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_likes) {
            fragment.showList(0, false);
        } else {
            fragment.showList(1, false);
        }

    }

    public CampaignRadioListener(CampaignFragment fragment) {
        this.fragment = fragment;
    }
}
