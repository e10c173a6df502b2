package app.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds a list screen with a shimmer placeholder, a progress bar and two RecyclerViews. It does no
 * lookup, so each field is exactly the view passed in, null included.
 */
public final class ShimmerListBinding {
  public final RelativeLayout rootLayout;

  public final TextView titleText;

  public final RelativeLayout contentContainer;

  public final ProgressBar progressBar;

  public final RadioGroup radioGroup;

  public final RecyclerView recyclerView;

  public final ShimmerFrameLayout shimmerLayout;

  public final RecyclerView secondRecyclerView;

  /**
   * The names the earn screen's listeners use for the views above: the post list, the subscriber
   * list, the empty-state container and the notice shown when subscribing is off.
   */
  public final RecyclerView postRecycler;

  public final RecyclerView subscriberRecycler;

  public final RelativeLayout noDataLayout;

  public final TextView limitLayout;

  public ShimmerListBinding(RelativeLayout rootLayout, TextView titleText, ImageView iconImage,
      RelativeLayout contentContainer, ProgressBar progressBar, RadioButton firstRadio,
      RadioGroup radioGroup, RadioButton secondRadio, RecyclerView recyclerView,
      ShimmerFrameLayout shimmerLayout, RecyclerView secondRecyclerView) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.contentContainer = contentContainer;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.secondRecyclerView = secondRecyclerView;
    this.postRecycler = recyclerView;
    this.subscriberRecycler = secondRecyclerView;
    this.noDataLayout = contentContainer;
    this.limitLayout = titleText;
  }

}
