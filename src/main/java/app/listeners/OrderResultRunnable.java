package app.listeners;

import android.view.View;

import app.common.AppUtils;

import com.alrovia.videoview.fragment.OrderFragment;

/**
 * Restores the order form once a request ends. It hides the spinner, shows submit and toasts the
 * message.
 */
public final class OrderResultRunnable implements Runnable {
    public final OrderFragment fragment;
    public final String message;

    @Override
    public void run() {
        String errorMsg = this.message;

        try {
            fragment.binding.progressBar.setVisibility(View.GONE);
            fragment.binding.submitButton.setVisibility(View.VISIBLE);
            AppUtils.showToast(fragment.requireContext(), errorMsg);
        } catch (Exception exception) {
            // The exception is only printed, so run() never throws to its caller.
            exception.printStackTrace();
        }

    }

    public OrderResultRunnable(OrderFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }
}
