/*
 * Inflates the update layout and looks up its OK button and text view. It puts
 * AppConstants.featureAppDesc in the text and attaches a ScaleController whose click listener is
 * OpenUrlClickListener. If either view is missing, it throws a NullPointerException naming that
 * resource.
 */
package app.startup;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.alrovia.videoview.R;
import com.alrovia.videoview.activity.StartActivity;

import app.ui.touch.ScaleController;
import app.util.AppConstants;

/**
 * Shows a non-cancelable dialog with the update message. Its button opens featureAppLink.
 */
public final class UpdateDialogRunnable implements Runnable {
    public final StartActivity activity;

    @Override
    public final void run() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A null parent with attachToRoot false returns the inflated root, which must be a
        // LinearLayout for the cast below.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_update, null, false);
        // viewId always holds the id currently being looked up, so the exception names the first
        // missing view.
        int viewId = R.id.dialog_btn_ok;
        MaterialButton okButton = (MaterialButton) view.findViewById(R.id.dialog_btn_ok);
        if (okButton != null) {
            viewId = R.id.et_code;
            TextView textView = (TextView) view.findViewById(R.id.et_code);
            if (textView != null) {
                LinearLayout linearLayout = (LinearLayout) view;
                dialog.setContentView(linearLayout);
                // The OK button is the only way onward, and its listener starts the link without
                // dismissing, so the dialog is still up when the user comes back.
                dialog.setCancelable(false);
                textView.setText(AppConstants.featureAppDesc);
                ScaleController.attach(okButton).setClickListener(new OpenUrlClickListener(activity));
                dialog.show();
                return;
            }
        }
        // Reached only when a lookup came back null; getResourceName turns viewId into its
        // package:type/name form.
        String resourceName = view.getResources().getResourceName(viewId);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Missing required view with ID: ");
        stringBuilder.append(resourceName);
        throw new NullPointerException(stringBuilder.toString());
    }

    public UpdateDialogRunnable(StartActivity startActivity) {
        this.activity = startActivity;
    }
}
