/*
 * Opens a mail app with the address from the email_id string resource, using the URI-encoded app
 * name as the subject.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alrovia.videoview.R;
import com.alrovia.videoview.fragment.MenuFragment;

public final class EmailClickListener implements View.OnClickListener {
    public final MenuFragment fragment;

    @Override
    public final void onClick(View view) {
        try {
            // ACTION_SENDTO with a mailto URI limits the choice to apps that handle mailto. Any
            // failure, such as having no mail app, is caught and only printed, so the click then
            // has no visible effect.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            emailIntent.setData(Uri.parse("mailto:" +
                    fragment.context.getResources().getString(R.string.email_id) +
                    "?subject=" + Uri.encode(fragment.context.getResources().getString(R.string.app_name))));
            fragment.context.startActivity(emailIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public EmailClickListener(MenuFragment fragment) {
        this.fragment = fragment;
    }
}
