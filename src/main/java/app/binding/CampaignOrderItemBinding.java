/*
 * Inflates one campaign-order row and binds its post image, seek bar, orders text and title text
 * as final fields. inflate passes parent to the inflater for layout params but does not attach
 * during inflation, then adds the row to parent itself only when attachToParent is true. Four
 * lookups follow in a fixed order; the first null one breaks out of the labeled block and is
 * reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.alrovia.videoview.R;
import com.xw.repo.BubbleSeekBar;

public final class CampaignOrderItemBinding {
  public final LinearLayout rootLayout;

  public final ShapedImageView orderLikePost;

  public final BubbleSeekBar orderLikeSeekBar;

  public final TextView ordersText;

  public final TextView titleText;

  public CampaignOrderItemBinding(LinearLayout rootLayout, ShapedImageView orderLikePost,
      BubbleSeekBar orderLikeSeekBar, TextView ordersText, TextView titleText) {
    this.rootLayout = rootLayout;
    this.orderLikePost = orderLikePost;
    this.orderLikeSeekBar = orderLikeSeekBar;
    this.ordersText = ordersText;
    this.titleText = titleText;
  }

  public static CampaignOrderItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.campaign_order_layout, parent, false);
    // The row is added before any lookup, so if a view is missing it is already in parent when the
    // exception is thrown; parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.order_like_post;
      ShapedImageView orderLikePost = root.findViewById(id);
      if (orderLikePost == null) {
        break missingId;
      }

      id = R.id.order_like_seekbar;
      BubbleSeekBar orderLikeSeekBar = root.findViewById(id);
      if (orderLikeSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_orders;
      TextView ordersText = root.findViewById(id);
      if (ordersText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = root.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new CampaignOrderItemBinding((LinearLayout) root, orderLikePost, orderLikeSeekBar,
          ordersText, titleText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
