/*
 * Groups the menu screen's views into one holder: the constructor stores each of its thirteen
 * arguments in the final field of the same name, and nothing in this class changes them
 * afterwards.
 */
package app.videoview.core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.google.android.material.button.MaterialButton;

/**
 * Holder for the menu screen's views, in the order MenuFragment looks them up. It does no view
 * lookup, so each field is whatever the caller passed.
 */
public final class MenuBinding {
  public final ScrollView rootLayout;

  public final MaterialButton emailButton;

  public final MaterialButton facebookButton;

  public final MaterialButton instagramButton;

  public final MaterialButton logoutButton;

  public final MaterialButton privacyButton;

  public final MaterialButton rateButton;

  public final MaterialButton referButton;

  public final TextView profileEmail;

  public final TextView profileName;

  public final LinearLayout profileParent;

  public final ShapedImageView profilePic;

  public final View view;

  /**
   * Seven MaterialButton and two TextView parameters sit side by side, so a caller who swaps two
   * arguments of the same type still compiles and binds the wrong view. No argument is checked for
   * null.
   */
  public MenuBinding(ScrollView rootLayout, MaterialButton emailButton, MaterialButton facebookButton,
      MaterialButton instagramButton, MaterialButton logoutButton, MaterialButton privacyButton,
      MaterialButton rateButton, MaterialButton referButton, TextView profileEmail,
      TextView profileName, LinearLayout profileParent, ShapedImageView profilePic, View view) {
    this.rootLayout = rootLayout;
    this.emailButton = emailButton;
    this.facebookButton = facebookButton;
    this.instagramButton = instagramButton;
    this.logoutButton = logoutButton;
    this.privacyButton = privacyButton;
    this.rateButton = rateButton;
    this.referButton = referButton;
    this.profileEmail = profileEmail;
    this.profileName = profileName;
    this.profileParent = profileParent;
    this.profilePic = profilePic;
    this.view = view;
  }

}
