package app.startup;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.alrovia.videoview.R;
import com.alrovia.videoview.activity.MainActivity;

import java.util.Objects;

/**
 * Fills the toolbar with the main color and a white menu icon only on the destination labelled
 * "Menu". Every other destination gets a white toolbar and tints the icon with the main color.
 */
public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        CharSequence label = destination.getLabel();
        // A destination without a label throws here.
        Objects.requireNonNull(label);
        // Exact, case-sensitive match against the label text.
        if (!label.toString().equals("Menu")) {
            activity.titleView.setText(destination.getLabel());
            activity.menuIcon.setColorFilter(ContextCompat.getColor(activity, R.color.main_color));
            activity.setToolbarFilled(false);
            return;
        }
        activity.menuIcon.setColorFilter(ContextCompat.getColor(activity, R.color.white));
        activity.titleView.setText(destination.getLabel());
        activity.setToolbarFilled(true);
    }

    public NavDestinationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
