package app.binding;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.material.button.MaterialButton;

/**
 * Holder for a two-option radio choice. firstRadio and secondRadio have the same type, so argument
 * order alone decides which is which.
 */
public final class RadioChoiceBinding {
  public final LinearLayout rootLayout;

  public final MaterialButton button;

  public final RadioButton firstRadio;

  public final RadioButton secondRadio;

  public final RadioGroup radioGroup;

  public RadioChoiceBinding(LinearLayout rootLayout, MaterialButton button, RadioButton firstRadio,
      RadioButton secondRadio, RadioGroup radioGroup) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.radioGroup = radioGroup;
  }

}
