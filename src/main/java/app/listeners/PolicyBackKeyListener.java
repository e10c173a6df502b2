/*
 * Key listener that sends the back key into the policy web view's history instead of leaving the
 * screen while earlier pages exist.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.alrovia.videoview.fragment.PrivacyPolicyFragment;

public final class PolicyBackKeyListener implements View.OnKeyListener {
    public final PrivacyPolicyFragment fragment;

    @Override public final boolean onKey(View view, int keyCode, KeyEvent event) {
        PrivacyPolicyFragment privacyPolicyFragment = fragment;
        if (keyCode != KeyEvent.KEYCODE_BACK || !privacyPolicyFragment.binding.webView.canGoBack()) {
            // False hands other keys, and back with no history, to the default handling.
            return false;
        }
        privacyPolicyFragment.binding.webView.goBack();
        // True marks the key as consumed once the web view has stepped back.
        return true;
    }

    public PolicyBackKeyListener(PrivacyPolicyFragment fragment) {
        this.fragment = fragment;
    }
}
