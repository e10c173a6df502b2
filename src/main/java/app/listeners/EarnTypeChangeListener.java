/*
 * Switches the earn screen between its subscriber and post lists when the radio selection changes.
 * The follower button shows loading, the subscriber list, an empty-state layout or a notice,
 * depending on a global subscribe type and on whether the first subscriber load is still flagged.
 * Any other button does the same for posts. It reads the fragment's binding, load flags and item
 * lists, and sets visibilities and the loading state.
 */
package app.listeners;

import android.view.View;
import android.widget.RadioGroup;

import com.alrovia.videoview.R;
import com.alrovia.videoview.fragment.EarnCoinFragment;

import app.util.AppConstants;

public final class EarnTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final EarnCoinFragment fragment;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // A progress bar still visible from the previous selection is hidden before the new choice
        // decides what to show.
        if (fragment.binding.progressBar.getVisibility() == View.VISIBLE) {
            fragment.binding.progressBar.setVisibility(View.GONE);
        }

        if (checkedId == R.id.radio_follower) {
            // A subscribeType of 2 or more shows noticeText in place of the subscriber list.
            if (AppConstants.subscribeType < 2) {
                fragment.binding.noticeText.setVisibility(View.GONE);
                // While the first subscriber load is flagged, the loading state is shown and the
                // post list is hidden.
                if (fragment.initialSubscriberLoad) {
                    fragment.setLoading(true);
                    fragment.binding.postRecycler.setVisibility(View.GONE);
                } else {
                    if (fragment.initialPostLoad) {
                        // The subscriber load is done here, so a loading state still raised while
                        // the first post load is flagged is switched off.
                        fragment.setLoading(false);
                    }

                    fragment.showList(0);
                    fragment.binding.postRecycler.setVisibility(View.GONE);
                    // A null or empty subscriber list shows the empty-state layout instead of the
                    // recycler.
                    if (fragment.subscriberItems != null && !fragment.subscriberItems.isEmpty()) {
                        fragment.binding.noDataLayout.setVisibility(View.GONE);
                        fragment.binding.subscriberRecycler.setVisibility(View.VISIBLE);
                    } else {
                        fragment.binding.noDataLayout.setVisibility(View.VISIBLE);
                        fragment.binding.subscriberRecycler.setVisibility(View.GONE);
                    }
                }
            } else {
                // Notice mode clears loading, hides both lists and shows only the notice.
                fragment.setLoading(false);
                fragment.binding.subscriberRecycler.setVisibility(View.GONE);
                fragment.binding.noticeText.setVisibility(View.VISIBLE);
                fragment.binding.postRecycler.setVisibility(View.GONE);
            }
        } else {
            // Every id other than the follower button is treated as the post choice, so the notice
            // and empty state are cleared first.
            fragment.binding.noticeText.setVisibility(View.GONE);
            fragment.binding.noDataLayout.setVisibility(View.GONE);
            // This mirrors the subscriber branch: a flagged first post load shows loading,
            // otherwise the post list or the empty-state layout is shown.
            if (fragment.initialPostLoad) {
                fragment.setLoading(true);
                fragment.binding.subscriberRecycler.setVisibility(View.GONE);
            } else {
                fragment.showList(1);
                fragment.binding.subscriberRecycler.setVisibility(View.GONE);
                if (fragment.postItems != null && !fragment.postItems.isEmpty()) {
                    fragment.binding.noDataLayout.setVisibility(View.GONE);
                    fragment.binding.postRecycler.setVisibility(View.VISIBLE);
                } else {
                    fragment.binding.noDataLayout.setVisibility(View.VISIBLE);
                    fragment.binding.postRecycler.setVisibility(View.GONE);
                }
            }
        }
    }

    public EarnTypeChangeListener(EarnCoinFragment fragment) {
        this.fragment = fragment;
    }
}
