/*
 * Inflates the start screen and gathers its views into one object, so callers reach the start and
 * login buttons, logo, progress bar and root through final fields. inflate looks up seven views by
 * ID in a fixed order and passes them all to the constructor, which exposes four of them alongside
 * the root. The first view found missing ends the lookup with a NullPointerException naming that
 * view's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.alrovia.videoview.R;

public final class ButtonPanelBinding {
  public final RelativeLayout rootLayout;

  public final MaterialButton startButton;

  public final ImageView iconImage;

  public final ProgressBar progressBar;

  public final MaterialButton loginButton;

  public ButtonPanelBinding(RelativeLayout rootLayout, TextView titleText, TextView footerText,
      MaterialButton startButton, ImageView iconImage, ProgressBar progressBar,
      RelativeLayout statusLayout, MaterialButton loginButton) {
    this.rootLayout = rootLayout;
    this.startButton = startButton;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.loginButton = loginButton;
  }

  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates the start screen with no parent and looks up its views. The first missing view is
   * reported by resource name.
   */
  public static ButtonPanelBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and the root is
    // returned unattached.
    View root = inflater.inflate(R.layout.activity_start, null, false);
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup returned null.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = root.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = root.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.btn_start;
      MaterialButton startButton = root.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.app_logo;
      ImageView iconImage = root.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = root.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status_layout;
      RelativeLayout statusLayout = root.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.btn_login;
      MaterialButton loginButton = root.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // layout's outermost view is not a RelativeLayout.
      return new ButtonPanelBinding((RelativeLayout) root, titleText, footerText, startButton,
          iconImage, progressBar, statusLayout, loginButton);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
