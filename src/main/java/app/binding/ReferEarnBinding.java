package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Holder for the refer screen. It does no view lookup, so each field is whatever the caller passed.
 */
public final class ReferEarnBinding {
  public final LinearLayout rootLayout;

  public final MaterialButton inviteButton;

  public final TextView referralText;

  public final TextView referralCodeText;

  /**
   * contentLayout is taken but not kept. It shares a type with rootLayout, and referralText with
   * referralCodeText, so swapped arguments still compile.
   */
  public ReferEarnBinding(LinearLayout rootLayout, MaterialButton inviteButton, LinearLayout contentLayout,
      TextView referralText, TextView referralCodeText) {
    this.rootLayout = rootLayout;
    this.inviteButton = inviteButton;
    this.referralText = referralText;
    this.referralCodeText = referralCodeText;
  }

}
