/*
 * Pull-to-refresh handler for the campaign screen; each swipe gesture on the refresh layout is
 * forwarded to the fragment's refreshData with no extra work here.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrovia.videoview.fragment.CampaignFragment;

public final class CampaignRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CampaignFragment fragment;

    public CampaignRefreshListener(CampaignFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshData();
    }
}
