/*
 * Holds an input dialog's root, confirm and cancel buttons and text field as final fields; the
 * constructor only stores what it is given, performing no lookup or null check.
 */
package app.binding;

import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

public final class InputDialogBinding {
  public final LinearLayout rootLayout;

  public final MaterialButton confirmButton;

  public final MaterialButton cancelButton;

  public final EditText inputField;

  public InputDialogBinding(LinearLayout rootLayout, MaterialButton confirmButton,
      MaterialButton cancelButton, EditText inputField) {
    this.rootLayout = rootLayout;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.inputField = inputField;
  }

}
