/*
 * Inflates the no-embed dialog and binds its OK button and small text, with the root as a
 * LinearLayout. The layout is inflated with no parent and is never attached by this method. Three
 * views are looked up in order, the title included, and the first one missing is reported by
 * resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.alrovia.videoview.R;

public final class NoEmbedDialogBinding {
  public final LinearLayout rootLayout;

  public final MaterialButton okButton;

  public final TextView smallText;

  public NoEmbedDialogBinding(LinearLayout rootLayout, MaterialButton okButton, TextView smallText,
      TextView titleText) {
    this.rootLayout = rootLayout;
    this.okButton = okButton;
    this.smallText = smallText;
  }

  public static NoEmbedDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_no_embedable, null, false);
    if (attachToParent) {
      // attachToParent must be false; true throws a NullPointerException with no message before
      // any view is looked up.
      throw new NullPointerException();
    }
    int id;
    missingId: {
      id = R.id.btn_ok;
      MaterialButton okButton = root.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.small_text;
      TextView smallText = root.findViewById(id);
      if (smallText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = root.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // layout's outermost view is not a LinearLayout.
      return new NoEmbedDialogBinding((LinearLayout) root, okButton, smallText, titleText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
