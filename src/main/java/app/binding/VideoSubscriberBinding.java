/*
 * Gathers the subscribe screen's views into final fields: a video container with a mute check box,
 * title and no-video texts, an avatar, two buttons, a content and a footer layout, a progress bar,
 * a progress view and footer text. The constructor takes fifteen views and copies thirteen of them
 * into fields without lookup or null checks, so each field is exactly what was passed.
 */
package app.binding;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.skydoves.progressview.ProgressView;

/**
 * Holds the subscribe screen. Its first parameter is a ScrollView rather than a layout, and
 * it is kept as scrollView.
 */
public final class VideoSubscriberBinding {
  public final ScrollView scrollView;

  public final TextView titleText;

  public final FrameLayout container;

  public final CheckBox muteCheckBox;

  public final MaterialButton button;

  public final TextView noVideoText;

  public final ShapedImageView avatar;

  public final LinearLayout contentLayout;

  public final ProgressBar progressBar;

  /**
   * A second MaterialButton distinct from button; the two come from separate constructor
   * parameters, so swapping their argument order would swap the fields without any error.
   */
  public final MaterialButton actionButton;

  public final LinearLayout footerLayout;

  public final ProgressView progressView;

  public final TextView footerText;

  public VideoSubscriberBinding(ScrollView scrollView, TextView titleText, FrameLayout container,
      Guideline leftGuide, CheckBox muteCheckBox, MaterialCardView cardView, MaterialButton button,
      TextView noVideoText, ShapedImageView avatar, LinearLayout contentLayout, ProgressBar progressBar,
      MaterialButton actionButton, LinearLayout footerLayout, ProgressView progressView,
      TextView footerText) {
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.container = container;
    this.muteCheckBox = muteCheckBox;
    this.button = button;
    this.noVideoText = noVideoText;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.actionButton = actionButton;
    this.footerLayout = footerLayout;
    this.progressView = progressView;
    this.footerText = footerText;
  }

}
