/*
 * Deferred end-of-list check for the post list. When a scroll has been flagged and the stored
 * position is above zero, it clears the flag. It then asks the fragment for another page if the
 * last item is in view and no request is pending.
 */
package app.listeners;

import com.alrovia.videoview.fragment.EarnCoinFragment;

public final class EarnFeedScrollTask implements Runnable {
    public final EarnCoinFragment.EarnFeedScrollListener owner;
    public final int position;

    @Override
    public final void run() {
        EarnCoinFragment fragment = owner.fragment;
        if (fragment.likesScrolling && position > 0) {
            // Clearing the flag first means one flagged scroll leads to at most one check, even if
            // more tasks run.
            fragment.likesScrolling = false;
            int childCount = fragment.recyclerLayoutManager.getChildCount();
            int itemCount = fragment.recyclerLayoutManager.getItemCount();
            int firstVisible = fragment.recyclerLayoutManager.findFirstVisibleItemPosition();
            // load the next page once the end of the list is reached
            if (!fragment.likesRequested && firstVisible + childCount >= itemCount) {
                // For example, first visible 15 plus 5 children against 20 items gives 20 >= 20,
                // so a page is requested.
                fragment.loadMoreLikes();
            }
        }
    }

    public EarnFeedScrollTask(EarnCoinFragment.EarnFeedScrollListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
