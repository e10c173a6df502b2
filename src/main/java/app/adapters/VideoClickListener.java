/*
 * Opens the video-watching screen for a tapped video row. It navigates from the earn-coin fragment
 * and passes the adapter's whole post list plus the tapped index in a Bundle.
 */
package app.adapters;

import android.os.Bundle;
import android.view.View;

import com.alrovia.videoview.R;
import com.alrovia.videoview.fragment.EarnCoinFragment;
import com.alrovia.videoview.model.EarnViewResponse;

import java.util.ArrayList;

public final class VideoClickListener implements View.OnClickListener {

    public final VideoListAdapter adapter;
    public final int position;

    public VideoClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ArrayList<EarnViewResponse.PostItem> posts = adapter.posts;
        Bundle bundle = new Bundle();
        // The list is stored as Serializable, which relies on ArrayList and its PostItem elements
        // being serializable; position is autoboxed to Integer.
        bundle.putSerializable("posts", posts);
        bundle.putSerializable("position", position);
        // Uses the static navController on EarnCoinFragment, which has to be set before any row is
        // tapped.
        EarnCoinFragment.navController.navigate(R.id.action_earnCoinFragment_to_videoViewFragment, bundle, null);
    }
}
