/*
 * Navigates from the menu to the privacy policy screen through the menu fragment's NavController,
 * using the action from menuFragment to privacyPolicyFragment.
 */
package app.listeners;

import android.view.View;

import com.alrovia.videoview.R;
import com.alrovia.videoview.fragment.MenuFragment;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final MenuFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.navController.navigate(R.id.action_menuFragment_to_privacyPolicyFragment);
    }

    public PrivacyPolicyClickListener(MenuFragment fragment) {
        this.fragment = fragment;
    }
}
