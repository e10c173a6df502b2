/*
 * Holds a list screen with two recyclers, one for posts and one for subscribers, plus a shimmer
 * placeholder, a no-data layout with its notice text, a progress bar and a radio group. The
 * constructor only stores references, eleven parameters in and eight fields out, with no lookup or
 * null check, so any field may be null if the caller passed null.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerListBinding {
  public final RelativeLayout rootLayout;

  public final TextView noticeText;

  public final RelativeLayout noDataLayout;

  public final ProgressBar progressBar;

  public final RadioGroup radioGroup;

  public final RecyclerView postRecycler;

  public final ShimmerFrameLayout shimmerLayout;

  public final RecyclerView subscriberRecycler;

  public ShimmerListBinding(RelativeLayout rootLayout, TextView noticeText, ImageView iconImage,
      RelativeLayout noDataLayout, ProgressBar progressBar, RadioButton firstRadio,
      RadioGroup radioGroup, RadioButton secondRadio, RecyclerView postRecycler,
      ShimmerFrameLayout shimmerLayout, RecyclerView subscriberRecycler) {
    this.rootLayout = rootLayout;
    this.noticeText = noticeText;
    this.noDataLayout = noDataLayout;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.postRecycler = postRecycler;
    this.shimmerLayout = shimmerLayout;
    this.subscriberRecycler = subscriberRecycler;
  }

}
