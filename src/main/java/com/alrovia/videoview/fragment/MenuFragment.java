/*
 * Builds the account menu screen: it binds the menu layout's views, fills in the profile name,
 * email and picture from shared static values with saved preferences as fallback, and wires each
 * menu button to its own listener class built with this fragment. A back-press callback registered
 * in onCreate asks before leaving, and onCreateView sets the host MainActivity's back button,
 * header and bottom bar for this screen.
 */
package com.alrovia.videoview.fragment;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.videoview.core.databinding.MenuBinding;
import app.listeners.EmailClickListener;
import app.listeners.FacebookClickListener;
import app.listeners.InstagramClickListener;
import app.listeners.LogoutClickListener;
import app.listeners.MenuExitDialogListener;
import app.listeners.PlayStoreClickListener;
import app.listeners.PrivacyPolicyClickListener;
import app.listeners.ReferEarnClickListener;
import app.util.AppConstants;
import app.ui.touch.ScaleController;
import app.util.PrefsHelper;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.alrovia.videoview.R;
import com.alrovia.videoview.activity.MainActivity;

public class MenuFragment extends Fragment {

    public GoogleSignInClient googleClient;
    public GoogleSignInOptions signInOptions;
    /**
     * Set in onCreateView; the listener classes receive this fragment, not the binding.
     */
    public MenuBinding binding;
    /**
     * Unlike EarnCoinFragment's static field, this controller belongs to the instance and is set
     * on each onCreateView.
     */
    public NavController navController;

    /**
     * Application context stored in onAttach; used for preference reads and for Glide.
     */
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the first attach stores it; a later attach keeps the earlier application context.
        if (this.context == null){
            this.context = context.getApplicationContext();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Passing true enables the callback at once, so back presses reach the exit dialog instead
        // of the default back handling.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(requireActivity());
                // title, message, non-cancelable, "Yes" finishes, "No" only dismisses
                dialog.setTitle("Exit");
                dialog.setMessage("Are you sure you want to exit?");
                dialog.setCancelable(false);
                MenuExitDialogListener listener = new MenuExitDialogListener(MenuFragment.this);
                dialog.setPositiveButton("Yes", listener);
                dialog.setNegativeButton("No", null);
                dialog.show();
            }
        };
        // With the fragment as lifecycle owner, the callback is used only while the fragment is
        // started and removed when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent; the root must be a ScrollView for the cast when the binding
        // is built.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_menu, null, false);
        // id always holds the id currently being looked up, so the exception below names the first
        // view that is missing from the layout.
        int id = R.id.ivContact;
        MaterialButton emailButton = rootView.findViewById(R.id.ivContact);
        if (emailButton != null) {
            id = R.id.ivFbFollow;
            MaterialButton facebookButton = rootView.findViewById(R.id.ivFbFollow);
            if (facebookButton != null) {
                id = R.id.ivInstaFollow;
                MaterialButton instagramButton = rootView.findViewById(R.id.ivInstaFollow);
                if (instagramButton != null) {
                    id = R.id.ivLogOut;
                    MaterialButton logoutButton = rootView.findViewById(R.id.ivLogOut);
                    if (logoutButton != null) {
                        id = R.id.ivPrivacy;
                        MaterialButton privacyButton = rootView.findViewById(R.id.ivPrivacy);
                        if (privacyButton != null) {
                            id = R.id.ivRate;
                            MaterialButton rateButton = rootView.findViewById(R.id.ivRate);
                            if (rateButton != null) {
                                id = R.id.ivRefer;
                                MaterialButton referButton = rootView.findViewById(R.id.ivRefer);
                                if (referButton != null) {
                                    id = R.id.profile_email;
                                    TextView profileEmail = rootView.findViewById(R.id.profile_email);
                                    if (profileEmail != null) {
                                        id = R.id.profile_name;
                                        TextView profileName = rootView.findViewById(R.id.profile_name);
                                        if (profileName != null) {
                                            id = R.id.profile_parent;
                                            LinearLayout profileParent = rootView.findViewById(R.id.profile_parent);
                                            if (profileParent != null) {
                                                id = R.id.profile_pic;
                                                ShapedImageView profilePic = rootView.findViewById(R.id.profile_pic);
                                                if (profilePic != null) {
                                                    id = R.id.view;
                                                    View divider = rootView.findViewById(R.id.view);
                                                    if (divider != null) {
                                                        // Reached only when every lookup above found its
                                                        // view. The host must be a MainActivity, or the
                                                        // casts that follow throw ClassCastException.
                                                        binding = new MenuBinding((ScrollView) rootView, emailButton,
                                                                facebookButton, instagramButton, logoutButton, privacyButton,
                                                                rateButton, referButton, profileEmail, profileName, profileParent,
                                                                profilePic, divider);

                                                        ((MainActivity) requireActivity()).setBackButtonVisible(false);
                                                        ((MainActivity) requireActivity()).setHeaderVisible(false);
                                                        ((MainActivity) requireActivity()).setBottomBarVisible(true);

                                                        // Name, email and picture are shared statics; each
                                                        // empty one is refilled from preferences under its
                                                        // own key, which must happen before the texts and
                                                        // image are set below.
                                                        if (AppConstants.userName.equals("")){
                                                            AppConstants.userName = PrefsHelper.getString(context, "user-name", "");
                                                        }

                                                        if (AppConstants.email.equals("")){
                                                            AppConstants.email = PrefsHelper.getString(context, "email-id", "");
                                                        }

                                                        if (AppConstants.profilePic.equals("")){
                                                            AppConstants.profilePic = PrefsHelper.getString(context, "profile-pic", "");
                                                        }

                                                        // Throws IllegalStateException if no NavController
                                                        // is set on the framelayout view.
                                                        navController = Navigation.findNavController(requireActivity(), R.id.framelayout);

                                                        binding.profileEmail.setText(AppConstants.email);
                                                        binding.profileName.setText(AppConstants.userName);
                                                        // Bound to the application context, so the request
                                                        // follows the application's lifecycle rather than
                                                        // this fragment's; the app logo shows while the
                                                        // picture loads.
                                                        Glide.with(context).load(AppConstants.profilePic).placeholder(R.drawable.applogo).into(binding.profilePic);

                                                        // All seven buttons are wired the same way, each to
                                                        // a separate listener class constructed with this
                                                        // fragment.
                                                        ScaleController.attach(binding.facebookButton).setClickListener(new FacebookClickListener(this));
                                                        ScaleController.attach(binding.instagramButton).setClickListener(new InstagramClickListener(this));
                                                        ScaleController.attach(binding.logoutButton).setClickListener(new LogoutClickListener(this));
                                                        ScaleController.attach(binding.rateButton).setClickListener(new PlayStoreClickListener(this));
                                                        ScaleController.attach(binding.privacyButton).setClickListener(new PrivacyPolicyClickListener(this));
                                                        ScaleController.attach(binding.emailButton).setClickListener(new EmailClickListener(this));
                                                        ScaleController.attach(binding.referButton).setClickListener(new ReferEarnClickListener(this));

                                                        // The binding's root is the same ScrollView inflated
                                                        // above.
                                                        return binding.rootLayout;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
