/*
 * Holds the home screen's root, app bar, content layout, bottom navigation and progress bar as
 * final fields, all set once by the constructor. Nothing is inflated or checked here, so every
 * field is exactly the reference passed in, null included.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class HomeScreenBinding {
  public final ConstraintLayout rootLayout;

  public final AppBarLayout appBar;

  public final LinearLayout contentLayout;

  public final BottomNavigationView bottomNav;

  public final ProgressBar progressBar;

  public HomeScreenBinding(ConstraintLayout rootLayout, AppBarLayout appBar,
      LinearLayout contentLayout, BottomNavigationView bottomNav, ProgressBar progressBar) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.bottomNav = bottomNav;
    this.progressBar = progressBar;
  }

}
