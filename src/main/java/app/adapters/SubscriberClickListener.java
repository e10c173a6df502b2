/*
 * Opens the subscribe screen for a tapped channel row. It navigates from the earn-coin fragment
 * and passes the adapter's whole post list plus the tapped index in a Bundle.
 */
package app.adapters;

import android.os.Bundle;
import android.view.View;

import com.alrovia.videoview.R;
import com.alrovia.videoview.fragment.EarnCoinFragment;
import com.alrovia.videoview.model.EarnBySubResponse;

import java.util.ArrayList;

public final class SubscriberClickListener implements View.OnClickListener {

    public final SubscriberListAdapter adapter;
    public final int position;

    public SubscriberClickListener(SubscriberListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ArrayList<EarnBySubResponse.PostItem> posts = adapter.posts;
        Bundle bundle = new Bundle();
        // The list is stored as Serializable, which relies on ArrayList and its PostItem elements
        // being serializable; position is autoboxed to Integer for putSerializable.
        bundle.putSerializable("posts", posts);
        bundle.putSerializable("position", position);
        // Uses the static navController on EarnCoinFragment, so that fragment has to have set it
        // before any row is tapped.
        EarnCoinFragment.navController.navigate(R.id.action_earnCoinFragment_to_videoSubscriberFragment, bundle, null);
    }
}
