/*
 * Opens a fixed Facebook profile, using an in-app link when the Facebook app is installed and new
 * enough, and the plain web address otherwise.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import com.alrovia.videoview.fragment.MenuFragment;

public final class FacebookClickListener implements View.OnClickListener {
    public final MenuFragment fragment;

    @Override
    public final void onClick(View view) {
        try {
            Uri uri;
            // getPackageInfo throws when the Facebook app is not installed. The catch block then
            // opens the web address, and it does the same if starting the in-app link fails.
            PackageInfo info = fragment.requireContext().getPackageManager().getPackageInfo("com.facebook.katana", 0);
            if (info.versionCode >= 3002850) {
                uri = Uri.parse("fb://facewebmodal/f?href=" + "https://www.facebook.com/sampleprofile");
            } else {
                uri = Uri.parse("https://www.facebook.com/sampleprofile");
            }
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            Uri uri = Uri.parse("https://www.facebook.com/sampleprofile");
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    public FacebookClickListener(MenuFragment fragment) {
        this.fragment = fragment;
    }
}
