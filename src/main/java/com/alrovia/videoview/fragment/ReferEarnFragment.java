/*
 * Shows the refer-and-earn screen with three parts: the reward text built from the referral coin
 * amount, the user's referral code, and an invite button. Both values are read from AppConstants,
 * falling back to stored preferences when they are not yet set. Taps on the invite button go to
 * ShareClickListener.
 */
package com.alrovia.videoview.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.touch.ScaleController;
import app.binding.ReferEarnBinding;
import app.listeners.ShareClickListener;
import app.util.AppConstants;
import app.util.PrefsHelper;

import com.google.android.material.button.MaterialButton;
import com.alrovia.videoview.R;
import com.alrovia.videoview.activity.MainActivity;

public class ReferEarnFragment extends Fragment {

    public ReferEarnBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Uses the same checked lookup as elsewhere, so the exception names the first missing view.
     * The visibility calls need the host to be a MainActivity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_refer_earn, null, false);
        // Resolve every required view; the first missing one is reported below.
        int id = R.id.invite_button;
        MaterialButton inviteButton = view.findViewById(R.id.invite_button);
        if (inviteButton != null) {
            id = R.id.referal_not_linear;
            LinearLayout referalNotLinear = view.findViewById(R.id.referal_not_linear);
            if (referalNotLinear != null) {
                id = R.id.referal_text;
                TextView referalText = view.findViewById(R.id.referal_text);
                if (referalText != null) {
                    id = R.id.text_referral;
                    TextView textReferral = view.findViewById(R.id.text_referral);
                    if (textReferral != null) {
                        binding = new ReferEarnBinding((LinearLayout) view, inviteButton, referalNotLinear,
                            referalText, textReferral);
                        ((MainActivity) requireActivity()).setBackButtonVisible(true);
                        ((MainActivity) requireActivity()).setBottomBarVisible(false);

                        // A 0 means the reward has not been loaded, so it is read from
                        // "referral-coin" with 0 as the default. The value is then kept in
                        // AppConstants for later use.
                        if (AppConstants.referralCoin == 0) {
                            AppConstants.referralCoin =
                                PrefsHelper.getInt(requireContext(), "referral-coin", 0);
                        }

                        // The amount is put into the referal_text string resource; with a stored
                        // 50, its placeholder receives 50.
                        String text = String.format(getResources().getString(R.string.referal_text), AppConstants.referralCoin);
                        binding.referralText.setText(text);

                        // The stored code takes priority; the current AppConstants value is used
                        // only as the default, so a missing preference leaves it unchanged.
                        AppConstants.referralCode = PrefsHelper.getString(requireContext(), "REFERRAL-CODE",
                            AppConstants.referralCode);
                        // The newline puts the code on its own line below the caption.
                        String codeTxt = String.format("Your referral code is\n%s", AppConstants.referralCode);

                        binding.referralCodeText.setText(codeTxt);


                        // ScaleController passes taps on the invite button to ShareClickListener,
                        // which receives this fragment.
                        ScaleController.attach(binding.inviteButton).setClickListener(new ShareClickListener(this));

                        return binding.rootLayout;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
