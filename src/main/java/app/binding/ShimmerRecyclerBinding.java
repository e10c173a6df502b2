/*
 * Holds a list screen's root, progress bar, recycler and shimmer placeholder as final fields; the
 * constructor stores each reference as given, with no inflation, lookup or null check.
 */
package app.binding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerRecyclerBinding {
  public final RelativeLayout rootLayout;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final ShimmerFrameLayout shimmerLayout;

  public ShimmerRecyclerBinding(RelativeLayout rootLayout, ProgressBar progressBar,
      RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout) {
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
  }

}
