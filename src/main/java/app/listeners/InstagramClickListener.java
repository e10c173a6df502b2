/*
 * Opens a fixed Instagram profile. It first tries a view intent limited to one package and, if no
 * activity handles that, opens the plain web address.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alrovia.videoview.fragment.MenuFragment;

public final class InstagramClickListener implements View.OnClickListener {
    public final MenuFragment fragment;

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://instagram.com/_u/sampleprofile"));
            intent.setPackage("com.com.android");
            // Only ActivityNotFoundException is caught. In that case the https profile address is
            // opened with no package limit, so any browser can take it; other exceptions escape
            // the click.
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/" + "sampleprofile")));
        }
    }

    public InstagramClickListener(MenuFragment fragment) {
        this.fragment = fragment;
    }
}
