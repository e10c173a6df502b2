/*
 * Collects the watch screen's views: an autoplay switch, title and subtitle texts, a video
 * container with a mute check box, a button, a value text, a layout, a progress bar and a progress
 * view. The constructor stores each reference as given, without lookup or null checks, and fills
 * overlayView from the same button argument.
 */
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
 * Holds the watch screen views, with a ScrollView as the outermost view.
 */
public final class VideoViewBinding {
  public final ScrollView scrollView;

  public final LabeledSwitch autoplaySwitch;

  public final TextView titleText;

  public final TextView subtitleText;

  public final FrameLayout container;

  public final CheckBox muteCheckBox;

  public final MaterialButton button;

  public final TextView valueText;

  public final LinearLayout layout;

  public final ProgressBar progressBar;

  public final ProgressView progressView;

  /** The name AutoplayToggleListener reads: the same view as button. */
  public final MaterialButton overlayView;

  public VideoViewBinding(ScrollView scrollView, LabeledSwitch autoplaySwitch, TextView titleText,
      TextView subtitleText, FrameLayout container, CheckBox muteCheckBox, MaterialCardView cardView,
      MaterialButton button, TextView valueText, LinearLayout layout, ProgressBar progressBar,
      ProgressView progressView) {
    this.scrollView = scrollView;
    this.autoplaySwitch = autoplaySwitch;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.muteCheckBox = muteCheckBox;
    this.button = button;
    this.valueText = valueText;
    this.layout = layout;
    this.progressBar = progressBar;
    this.progressView = progressView;
    // Both fields are final and come from one parameter, so they hold one reference for the
    // object's whole life; a listener set through either name lands on one view.
    this.overlayView = button;
  }

}
