/*
 * Inflates the order dialog and gathers its buttons, post image, seek bar, texts and type icon
 * into one object. inflate finds eleven views by ID in a fixed order and hands all of them to the
 * constructor, which exposes ten of them plus the root. Each lookup first records its ID, so when
 * a lookup returns null the labeled block is left with that ID in hand, and the
 * NullPointerException names it by resource name. Only the first missing view is reported, even
 * when several are absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.google.android.material.button.MaterialButton;
import com.alrovia.videoview.R;
import com.xw.repo.BubbleSeekBar;

public final class OrderDialogBinding {
  public final LinearLayout rootLayout;

  public final MaterialButton cancelButton;

  public final MaterialButton decrementButton;

  public final MaterialButton incrementButton;

  public final MaterialButton okayButton;

  public final ShapedImageView postImage;

  public final BubbleSeekBar seekBar;

  public final TextView coinText;

  public final TextView countText;

  public final ImageView typeIcon;

  public final TextView titleText;

  public OrderDialogBinding(LinearLayout rootLayout, MaterialButton cancelButton,
      MaterialButton decrementButton, MaterialButton incrementButton, MaterialButton okayButton,
      ShapedImageView postImage, LinearLayout buttonsLayout, BubbleSeekBar seekBar,
      TextView coinText, TextView countText, ImageView typeIcon, TextView titleText) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
    this.okayButton = okayButton;
    this.postImage = postImage;
    this.seekBar = seekBar;
    this.coinText = coinText;
    this.countText = countText;
    this.typeIcon = typeIcon;
    this.titleText = titleText;
  }

  public static OrderDialogBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and left unattached, so the root's layout params come from no
    // container.
    View root = inflater.inflate(R.layout.dialog_order, null, false);
    int id;
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton cancelButton = root.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_decrement;
      MaterialButton decrementButton = root.findViewById(id);
      if (decrementButton == null) {
        break missingId;
      }

      id = R.id.btn_increment;
      MaterialButton incrementButton = root.findViewById(id);
      if (incrementButton == null) {
        break missingId;
      }

      id = R.id.btn_okay;
      MaterialButton okayButton = root.findViewById(id);
      if (okayButton == null) {
        break missingId;
      }

      id = R.id.iv_post;
      ShapedImageView postImage = root.findViewById(id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.ll_setlike;
      LinearLayout buttonsLayout = root.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      BubbleSeekBar seekBar = root.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView coinText = root.findViewById(id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView countText = root.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.type_icon;
      ImageView typeIcon = root.findViewById(id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView titleText = root.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast requires the layout's outermost
      // view to be a LinearLayout, otherwise ClassCastException is thrown; arguments are passed in
      // the same order the views were looked up, matching the constructor's parameter list.
      return new OrderDialogBinding((LinearLayout) root, cancelButton, decrementButton, incrementButton, okayButton, postImage, buttonsLayout, seekBar, coinText, countText, typeIcon, titleText);
    }
    // getResourceName turns the numeric ID into its package:type/entry form; for example, if both
    // btn_okay and seek_bar are missing, only the entry for btn_okay appears, since it is looked
    // up first.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
