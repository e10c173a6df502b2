/*
 * Inflates one earn-list row and binds its post image and its coin, ID and title texts as final
 * fields. Inflation uses parent for layout params without attaching, and the row is added to
 * parent only when attachToParent is true. The four views are then found in a fixed order; the
 * first missing one stops the search and is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.alrovia.videoview.R;

public final class EarnViewItemBinding {
  public final LinearLayout rootLayout;

  public final ShapedImageView postImage;

  public final TextView coinText;

  public final TextView idText;

  public final TextView titleText;

  public EarnViewItemBinding(LinearLayout rootLayout, ShapedImageView postImage, TextView coinText,
      TextView idText, TextView titleText) {
    this.rootLayout = rootLayout;
    this.postImage = postImage;
    this.coinText = coinText;
    this.idText = idText;
    this.titleText = titleText;
  }

  public static EarnViewItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.earn_view_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // The post image is found under order_like_post, the same ID the campaign-order row uses, so
      // this row's layout must contain a view with that ID or inflate fails here.
      id = R.id.order_like_post;
      ShapedImageView postImage = root.findViewById(id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView coinText = root.findViewById(id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView idText = root.findViewById(id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = root.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new EarnViewItemBinding((LinearLayout) root, postImage, coinText, idText, titleText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
