/*
 * Holds a pull-to-refresh list screen: rootLayout and refreshLayout are both SwipeRefreshLayout
 * fields, beside a container, radio group and two recyclers. Nothing is inflated or checked; each
 * field keeps the reference passed in.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeListBinding {
  public final SwipeRefreshLayout rootLayout;

  public final RelativeLayout container;

  public final RadioGroup radioGroup;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final RecyclerView secondRecyclerView;

  public SwipeListBinding(SwipeRefreshLayout rootLayout, ImageView iconImage,
      RelativeLayout container, RadioButton firstRadio, RadioGroup radioGroup,
      RadioButton secondRadio, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      RecyclerView secondRecyclerView) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    // Set from its own parameter, independent of rootLayout; only if the caller passes the same
    // view for both do the two fields point at one object.
    this.refreshLayout = refreshLayout;
    this.secondRecyclerView = secondRecyclerView;
  }

}
