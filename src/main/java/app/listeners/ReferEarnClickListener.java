/*
 * Navigates from the menu to the refer-and-earn screen through the menu fragment's NavController,
 * using the action from menuFragment to referEarnFragment.
 */
package app.listeners;

import android.view.View;

import com.alrovia.videoview.R;
import com.alrovia.videoview.fragment.MenuFragment;

public final class ReferEarnClickListener implements View.OnClickListener {
    public final MenuFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.navController.navigate(R.id.action_menuFragment_to_referEarnFragment);
    }

    public ReferEarnClickListener(MenuFragment fragment) {
        this.fragment = fragment;
    }
}
