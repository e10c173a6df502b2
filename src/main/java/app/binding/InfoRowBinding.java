package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Holder for an info row. It does no view lookup, so each field is whatever the caller passed.
 */
public final class InfoRowBinding {
  public final LinearLayout rootLayout;

  public final MaterialButton button;

  public final TextView firstText;

  public final TextView secondText;

  /** The names ReferEarnFragment reads: the same views as above. */
  public final LinearLayout rootView;

  public final MaterialButton inviteButton;

  public final TextView referralText;

  public final TextView referralCodeText;

  public InfoRowBinding(LinearLayout rootLayout, MaterialButton button, LinearLayout contentLayout,
      TextView firstText, TextView secondText) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.firstText = firstText;
    this.secondText = secondText;
    this.rootView = rootLayout;
    this.inviteButton = button;
    this.referralText = firstText;
    this.referralCodeText = secondText;
  }

}
