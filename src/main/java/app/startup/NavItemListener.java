package app.startup;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Accepts every bottom-navigation item. It is stateless, so one shared instance is used.
 */
public final class NavItemListener implements BottomNavigationView.a {
    public static final NavItemListener INSTANCE = new NavItemListener();

    NavItemListener() {
    }

    public final boolean a(MenuItem menuItem) {
        return true;
    }
}
