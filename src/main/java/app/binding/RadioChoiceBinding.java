/*
 * Holds a choice sheet's root, action button, two radio buttons and radio group, and exposes the
 * button and both radios a second time under payment-specific names.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.material.button.MaterialButton;

public final class RadioChoiceBinding {
  public final LinearLayout rootLayout;

  public final MaterialButton button;

  public final RadioButton firstRadio;

  public final RadioButton secondRadio;

  public final RadioGroup radioGroup;

  // The payment-method sheet's names for button, firstRadio and secondRadio.
  public final MaterialButton btnBuy;

  public final RadioButton rbGoogle;

  public final RadioButton rbPaypal;

  public RadioChoiceBinding(LinearLayout rootLayout, MaterialButton button, RadioButton firstRadio,
      RadioButton secondRadio, RadioGroup radioGroup) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.radioGroup = radioGroup;
    // Each alias field gets the same reference as its generic twin, so code using either name acts
    // on the same view, and both are null together.
    this.btnBuy = button;
    this.rbGoogle = firstRadio;
    this.rbPaypal = secondRadio;
  }

}
