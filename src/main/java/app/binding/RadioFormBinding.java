/*
 * Holds a form's root, submit button, inner layout, progress bar, radio group, a radio button and
 * a URL input as final fields. The constructor stores what it is given with no lookup or null
 * check, and of the two radio buttons it is given, only the second is exposed, as secondRadio.
 */
package app.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.button.MaterialButton;

public final class RadioFormBinding {
  public final RelativeLayout rootLayout;

  public final MaterialButton submitButton;

  public final LinearLayout layout;

  public final ProgressBar progressBar;

  public final RadioGroup radioGroup;

  public final AppCompatRadioButton secondRadio;

  public final EditText urlInput;

  public RadioFormBinding(RelativeLayout rootLayout, MaterialButton submitButton, LinearLayout layout,
      ProgressBar progressBar, RadioGroup radioGroup, AppCompatRadioButton firstRadio,
      AppCompatRadioButton secondRadio, EditText urlInput) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.layout = layout;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.secondRadio = secondRadio;
    this.urlInput = urlInput;
  }

}
