/*
 * Makes a click on its view act like the system back key by calling onBackPressed on the
 * MainActivity it was built with.
 */
package app.startup;

import android.view.View;

import com.alrovia.videoview.activity.MainActivity;

public final class BackClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public BackClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
