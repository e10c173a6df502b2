package app.binding;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.skydoves.progressview.ProgressView;

/**
 * Holds the settings screen views, with a ScrollView as the outermost view.
 */
public final class SettingsBinding {
  public final ScrollView scrollView;

  public final LabeledSwitch switchToggle;

  public final TextView titleText;

  public final TextView subtitleText;

  public final FrameLayout container;

  public final CheckBox checkBox;

  public final MaterialButton button;

  public final TextView valueText;

  public final LinearLayout layout;

  public final ProgressBar progressBar;

  public final ProgressView progressView;

  public final ProgressView progressSlider;

  public final MaterialButton overlayView;

  public final LabeledSwitch autoplaySwitch;

  public final CheckBox muteSwitch;

  /**
   * Twelve views in a fixed order. titleText, subtitleText and valueText share a type, so passing
   * them in the wrong order still compiles but binds the wrong views.
   */
  public SettingsBinding(ScrollView scrollView, LabeledSwitch switchToggle, TextView titleText,
      TextView subtitleText, FrameLayout container, CheckBox checkBox, MaterialCardView cardView,
      MaterialButton button, TextView valueText, LinearLayout layout, ProgressBar progressBar,
      ProgressView progressView) {
    this.scrollView = scrollView;
    this.switchToggle = switchToggle;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.checkBox = checkBox;
    this.button = button;
    this.valueText = valueText;
    this.layout = layout;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.progressSlider = progressView;
    this.overlayView = button;
    this.autoplaySwitch = switchToggle;
    this.muteSwitch = checkBox;
  }

}
