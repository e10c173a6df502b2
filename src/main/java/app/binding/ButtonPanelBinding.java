package app.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the button panel views for callers. There are no null checks, so a null argument stays
 * null in its final field for the object's lifetime.
 */
public final class ButtonPanelBinding {
  public final RelativeLayout rootLayout;

  public final MaterialButton primaryButton;

  public final ImageView iconImage;

  public final ProgressBar progressBar;

  public final MaterialButton secondaryButton;

  public ButtonPanelBinding(RelativeLayout rootLayout, TextView titleText, TextView footerLayout,
      MaterialButton primaryButton, ImageView iconImage, ProgressBar progressBar,
      RelativeLayout statusLayout, MaterialButton secondaryButton) {
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.secondaryButton = secondaryButton;
  }

}
