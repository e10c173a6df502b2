/*
 * Builds and shows the referral code dialog. It inflates the layout, binds the skip button, submit
 * button and code field by hand, wires skip to SkipReferralClickListener and submit to
 * ReferralSubmitListener, and gives both buttons a ScaleController for the press animation. If any
 * of the three views is missing, it throws a NullPointerException naming that view's resource
 * instead of showing the dialog.
 */
package app.startup;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.binding.InputDialogBinding;

import com.google.android.material.button.MaterialButton;
import com.alrovia.videoview.R;
import com.alrovia.videoview.activity.StartActivity;

import app.ui.touch.ScaleController;

public final class ReferralDialogRunnable implements Runnable {
    public final StartActivity activity;

    @Override
    public final void run() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflating with a null parent and attachToRoot false returns the layout root itself,
        // which is later cast to LinearLayout.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_add_referalcode, null, false);
        // viewId always holds the id currently being looked up, so the exception names the first
        // missing view.
        int viewId = R.id.dialog_btn_skip;
        MaterialButton skipButton = (MaterialButton) view.findViewById(R.id.dialog_btn_skip);
        if (skipButton != null) {
            viewId = R.id.dialog_btn_submit;
            MaterialButton submitButton = (MaterialButton) view.findViewById(R.id.dialog_btn_submit);
            if (submitButton != null) {
                viewId = R.id.et_code;
                EditText editText = (EditText) view.findViewById(R.id.et_code);
                if (editText != null) {
                    // The root must be a LinearLayout because the binding is built from it as that
                    // type.
                    LinearLayout linearLayout = (LinearLayout) view;
                    InputDialogBinding inputDialogBinding = new InputDialogBinding(linearLayout, submitButton, skipButton, editText);
                    dialog.setContentView(linearLayout);
                    // Not cancelable, so back or an outside tap cannot dismiss it; the user has to
                    // pick skip or submit.
                    dialog.setCancelable(false);
                    ScaleController.attach(inputDialogBinding.cancelButton).setClickListener(new SkipReferralClickListener(activity, dialog));
                    ScaleController.attach(inputDialogBinding.confirmButton).setClickListener(new ReferralSubmitListener(activity, inputDialogBinding, dialog));
                    dialog.show();
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Missing required view with ID: ");
        stringBuilder.append(resourceName);
        throw new NullPointerException(stringBuilder.toString());
    }

    public ReferralDialogRunnable(StartActivity startActivity) {
        this.activity = startActivity;
    }
}
