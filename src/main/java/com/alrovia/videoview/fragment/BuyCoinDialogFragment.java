/*
 * Builds the coin-purchase dialog. onCreateView inflates the layout, checks that every required
 * view exists and wraps them in a BuyCoinDialogBinding, then removes the dialog title.
 * onViewCreated uses that binding to place a BuyCoinFragment inside the dialog's frame and to wire
 * the share and close buttons. This means binding must be set by onCreateView before onViewCreated
 * runs.
 */
package com.alrovia.videoview.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.binding.BuyCoinDialogBinding;
import app.listeners.DismissCoinDialogListener;
import app.listeners.ShareCoinListener;
import app.ui.touch.ScaleController;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.alrovia.videoview.R;

import java.util.Objects;

public class BuyCoinDialogFragment extends DialogFragment {

    /**
     * Set only when every required view was found; it stays null if onCreateView throws.
     */
    public BuyCoinDialogBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_buy_coin, container, false);
        // id always holds the view being looked up next, so the exception at the end names the
        // first missing one. For example, if R.id.profile is absent, the checks stop there and the
        // message names profile.
        int id = R.id.card_login;
        MaterialCardView cardLogin = rootView.findViewById(R.id.card_login);
        if (cardLogin != null) {
            id = R.id.close;
            ImageButton close = rootView.findViewById(R.id.close);
            if (close != null) {
                id = R.id.frameLayout;
                FrameLayout frameLayout = rootView.findViewById(R.id.frameLayout);
                if (frameLayout != null) {
                    id = R.id.profile;
                    MaterialButton profileButton = rootView.findViewById(R.id.profile);
                    if (profileButton != null) {
                        id = R.id.refer;
                        MaterialButton shareButton = rootView.findViewById(R.id.refer);
                        if (shareButton != null) {
                            // The root view is cast to RelativeLayout, so the layout's top element
                            // must be one.
                            binding = new BuyCoinDialogBinding((RelativeLayout) rootView, cardLogin, close, frameLayout, profileButton, shareButton);
                            // A window feature must be asked for before the content is set, which
                            // the dialog does with this view once onCreateView returns.
                            Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
                            return rootView;
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; the message carries that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Host the coin list inside the dialog's frame
        getChildFragmentManager().beginTransaction().add(binding.container.getId(), new BuyCoinFragment()).commit();
        // ScaleController.attach returns the object that takes the click listener, and the share
        // and close listeners each receive this dialog so they can act on it.
        ScaleController.attach(binding.shareButton).setClickListener(new ShareCoinListener(this));
        ScaleController.attach(binding.closeButton).setClickListener(new DismissCoinDialogListener(this));
        // A transparent window background leaves only the inflated views visible instead of the
        // default dialog background.
        Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
    }

}
