package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holder for the buy-coin dialog. It performs no lookup or checks, so each view is kept exactly
 * as passed, including null.
 */
public final class BuyCoinDialogBinding {
  public final RelativeLayout rootLayout;

  public final ImageButton closeButton;

  public final FrameLayout container;

  public final MaterialButton shareButton;

  /**
   * cardView and secondaryButton are taken but not kept. secondaryButton and shareButton share a
   * type, so swapping them still compiles but binds the wrong button.
   */
  public BuyCoinDialogBinding(RelativeLayout rootLayout, MaterialCardView cardView,
      ImageButton closeButton, FrameLayout container, MaterialButton secondaryButton,
      MaterialButton shareButton) {
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.container = container;
    this.shareButton = shareButton;
  }

}
