/*
 * Deferred end-of-list check for the subscriber list, built like the post-list task but with its
 * own flags. It uses the subscriberLayoutManager and followerRequested, and when the last item is
 * in view it calls loadMoreFollowers.
 */
package app.listeners;

import com.alrovia.videoview.fragment.EarnCoinFragment;

public final class EarnSubScrollTask implements Runnable {
    public final EarnCoinFragment.EarnSubScrollListener owner;
    public final int position;

    @Override
    public final void run() {
        EarnCoinFragment fragment = owner.fragment;
        if (fragment.subscribersScrolling && position > 0) {
            // Clearing subscribersScrolling first limits each flagged scroll to one check.
            fragment.subscribersScrolling = false;
            int childCount = fragment.subscriberLayoutManager.getChildCount();
            int itemCount = fragment.subscriberLayoutManager.getItemCount();
            int firstVisible = fragment.subscriberLayoutManager.findFirstVisibleItemPosition();
            // load the next page once the end of the list is reached
            if (!fragment.followerRequested && firstVisible + childCount >= itemCount) {
                // With first visible 8, 4 children and 12 items, 8 + 4 >= 12 holds, so followers
                // load unless a request is already pending.
                fragment.loadMoreFollowers();
            }
        }
    }

    public EarnSubScrollTask(EarnCoinFragment.EarnSubScrollListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
