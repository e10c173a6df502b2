/*
 * A shared stateless INSTANCE accepts every bottom navigation selection: returning true marks the
 * item as selected, and nothing else happens.
 */
package app.startup;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class NavItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public static final NavItemListener INSTANCE = new NavItemListener();

    NavItemListener() {
    }

    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        return true;
    }
}
