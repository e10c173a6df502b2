/*
 * Shows two status lists from the user's profile, a view list and a subscriber list, on a
 * swipe-to-refresh screen. onCreateView builds the binding and calls refreshData. That call either
 * posts the user, email and player ids through loadProfile or, with no network, offers Retry or
 * Exit. A successful reply refills subscriberStatusList and viewStatusList and calls showList for
 * whichever radio button is checked; showList switches between the two RecyclerViews and the
 * empty-state view. Every reply path, including failure and a failure to send, stops the refresh
 * spinner.
 */
package com.alrovia.videoview.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.SubscriberAdapter;
import app.adapters.ViewStatusAdapter;
import app.binding.SwipeListBinding;
import app.common.AppUtils;
import app.listeners.CampaignCloseListener;
import app.listeners.CampaignDialogListener;
import app.listeners.CampaignExitListener;
import app.listeners.CampaignRadioListener;
import app.listeners.CampaignRefreshListener;
import app.util.AppConstants;
import app.util.PrefsHelper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.alrovia.videoview.R;
import com.alrovia.videoview.activity.MainActivity;
import com.alrovia.videoview.model.GetProfileResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONObject;

public class CampaignFragment extends Fragment {

    public Context context;
    public SwipeListBinding binding;
    /**
     * Null until a reply first carries a non-empty subscriber list; showList treats null the same
     * as empty.
     */
    public ArrayList<GetProfileResponse.SubscriberStatusListItem> subscriberStatusList;
    public ArrayList<GetProfileResponse.ViewStatusItem> viewStatusList;


    /**
     * Each of the three ids is filled from preferences only while its shared AppConstants copy is
     * empty. The ids are then sent as a JSON body, with the device id passed as a separate
     * argument.
     */
    public void loadProfile() {
        try {
            if (AppConstants.userId.equals("")) {
                AppConstants.userId = PrefsHelper.getString(context, "User-id", "");
            }
            if (AppConstants.emailId.equals("")) {
                AppConstants.emailId = PrefsHelper.getString(context, "email-id", "");
            }
            if (AppConstants.playerId.equals("")) {
                AppConstants.playerId = PrefsHelper.getString(context, "Player-id", "");
            }
            JSONObject object = new JSONObject();
            object.put("user_id", AppConstants.userId);
            object.put("email_id", AppConstants.emailId);
            object.put("player_id", AppConstants.playerId);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            AppUtils.getApiService().postProfile(AppConstants.deviceId, requestBody).enqueue(new Callback<GetProfileResponse>() {
                @Override
                public void onResponse(@NonNull Call<GetProfileResponse> call, @NonNull Response<GetProfileResponse> response) {
                    try {
                        binding.refreshLayout.setRefreshing(false);
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                GetProfileResponse getProfileResponse = response.body();
                                if (getProfileResponse.isStatus()) {
                                    // An empty list from the server empties the shown one too.
                                    if (subscriberStatusList != null) subscriberStatusList.clear();
                                    if (viewStatusList != null) viewStatusList.clear();
                                    // A non-empty server list refills the existing list, or
                                    // creates it on the first load.
                                    if (!getProfileResponse.getResponseData().getUser().getSubscriberStatusList().isEmpty()) {
                                        try {
                                            if (subscriberStatusList == null) {
                                                subscriberStatusList = new ArrayList<>();
                                            } else {
                                                subscriberStatusList.clear();
                                            }
                                            subscriberStatusList.addAll(getProfileResponse.getResponseData().getUser().getSubscriberStatusList());
                                        } catch (Exception e) {
                                            Log.e("error", Objects.requireNonNull(e.getMessage()));
                                        }
                                    }
                                    if (!getProfileResponse.getResponseData().getUser().getViewStatus().isEmpty()) {
                                        try {
                                            if (viewStatusList == null) {
                                                viewStatusList = new ArrayList<>();
                                            } else {
                                                viewStatusList.clear();
                                            }
                                            viewStatusList.addAll(getProfileResponse.getResponseData().getUser().getViewStatus());
                                        } catch (Exception e) {
                                            Log.e("error", Objects.requireNonNull(e.getMessage()));
                                        }
                                    }
                                    // radio_likes selects the view list (0); any other checked
                                    // button, or none, selects the subscriber list (1). Passing
                                    // true reverses the freshly loaded list before it is shown.
                                    if (binding.radioGroup.getCheckedRadioButtonId() == R.id.radio_likes) {
                                        showList(0, true);
                                    } else {
                                        showList(1, true);
                                    }
                                } else {
                                    AppUtils.showToast(requireActivity(), getProfileResponse.getMessage());
                                }
                                // Returning here keeps the toast below for replies that failed or
                                // had no body.
                                return;
                            }
                        }
                        AppUtils.showToast(requireContext(), response.raw().message());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GetProfileResponse> call, Throwable throwable) {
                    try {
                        binding.refreshLayout.setRefreshing(false);
                        AppUtils.showToast(requireActivity(), "Something went wrong!!");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Stops the spinner when the request could not be built or queued, since no callback
            // will run to do it.
            binding.refreshLayout.setRefreshing(false);
            Log.e("error", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Turns the spinner on itself unless a swipe already did, so pull-to-refresh and direct calls
     * look the same while loading.
     */
    public void refreshData() {
        try {
            if (!binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(true);
            }
            // Without a network, no request is sent; the dialog's Retry and Exit buttons go to
            // CampaignDialogListener and CampaignCloseListener.
            if (AppUtils.isNetworkAvailable(context)) {
                loadProfile();
            } else {
                showNoInternetDialog();
            }
        } catch (Exception e) {
            Log.e("error", Objects.requireNonNull(e.getMessage()));
        }
    }

    // listId 0 shows the view list, any other value the subscriber list
    public final void showList(int listId, boolean first) {
        // At most one RecyclerView is visible at a time. The other one is hidden first, then
        // either the chosen list or binding.container is shown depending on whether data exists.
        if (listId == 0) {
            binding.secondRecyclerView.setVisibility(View.GONE);
            if (viewStatusList == null || viewStatusList.isEmpty()) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.container.setVisibility(View.VISIBLE);
            } else {
                binding.container.setVisibility(View.GONE);
                // The reversal works in place on the field's list, so after a load [a, b, c]
                // displays as c, b, a. A second call with first true on the same list would flip
                // it back to a, b, c.
                if (first) Collections.reverse(viewStatusList);
                binding.recyclerView.setVisibility(View.VISIBLE);
                // A new adapter is set on every call, so switching lists rebuilds the display from
                // the current list contents.
                binding.recyclerView.setAdapter(new ViewStatusAdapter(context, viewStatusList));
            }
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            if (subscriberStatusList == null || subscriberStatusList.isEmpty()) {
                binding.secondRecyclerView.setVisibility(View.GONE);
                binding.container.setVisibility(View.VISIBLE);
            } else {
                binding.container.setVisibility(View.GONE);
                if (first) Collections.reverse(subscriberStatusList);
                binding.secondRecyclerView.setVisibility(View.VISIBLE);
                binding.secondRecyclerView.setAdapter(new SubscriberAdapter(context, subscriberStatusList));
            }
        }
    }

    public void showNoInternetDialog() {
        // The dialog is not cancelable, so the user must choose Retry or Exit to close it.
        new MaterialAlertDialogBuilder(requireActivity())
                .setTitle("Internet")
                .setMessage("No internet available!!")
                .setCancelable(false)
                .setPositiveButton("Retry", new CampaignDialogListener(this))
                .setNegativeButton("Exit", new CampaignCloseListener(this))
                .show();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only the first attach sets the context, and the application context is kept;
        // loadProfile, the adapters and the layout managers all use it.
        if (this.context == null) {
            this.context = context.getApplicationContext();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back shows an exit prompt. Yes goes to CampaignExitListener and No closes the
                // prompt.
                new MaterialAlertDialogBuilder(requireActivity())
                        .setTitle("Exit")
                        .setMessage("Are you sure you want to exit?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new CampaignExitListener(CampaignFragment.this))
                        .setNegativeButton("No", null)
                        .show();
            }
        };
        // The callback is tied to this fragment's lifecycle, so it is active only while the
        // fragment is at least started and is removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is given, so the container argument is not used and the root gets no parent
        // layout params.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_campaign, null, false);
        // id tracks the view being checked, so the exception names the first missing one; for
        // example, recycler_view when only that lookup fails.
        int id = R.id.order_back;
        ImageView orderBack = rootView.findViewById(R.id.order_back);
        if (orderBack != null) {
            id = R.id.order_no_like_visiblity;
            RelativeLayout noDataLayout = rootView.findViewById(R.id.order_no_like_visiblity);
            if (noDataLayout != null) {
                id = R.id.radio_follower;
                RadioButton radioFollower = rootView.findViewById(R.id.radio_follower);
                if (radioFollower != null) {
                    id = R.id.radio_grp;
                    RadioGroup radioGroup = rootView.findViewById(R.id.radio_grp);
                    if (radioGroup != null) {
                        id = R.id.radio_likes;
                        RadioButton radioLikes = rootView.findViewById(R.id.radio_likes);
                        if (radioLikes != null) {
                            id = R.id.recycler_view;
                            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
                            if (recyclerView != null) {
                                // The root must be a SwipeRefreshLayout, and it is passed to
                                // SwipeListBinding in two positions.
                                SwipeRefreshLayout rootLayout = (SwipeRefreshLayout) rootView;
                                id = R.id.subs_recycler_view;
                                RecyclerView secondRecyclerView = rootView.findViewById(R.id.subs_recycler_view);
                                if (secondRecyclerView != null) {
                                    binding = new SwipeListBinding(rootLayout, orderBack, noDataLayout, radioFollower, radioGroup, radioLikes, recyclerView, rootLayout, secondRecyclerView);
                                    ((MainActivity) requireActivity()).setCoinCountVisible(true);
                                    binding.recyclerView.setHasFixedSize(true);
                                    // Both lists get layout managers before refreshData, since a
                                    // reply may call showList and set an adapter on either one.
                                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                                    binding.refreshLayout.setOnRefreshListener(new CampaignRefreshListener(this));
                                    binding.secondRecyclerView.setHasFixedSize(true);
                                    binding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                                    // Starts the first load during view creation; the reply
                                    // arrives later, after this method has returned the view.
                                    refreshData();
                                    // The checked-change listener receives this fragment. The
                                    // initial list choice is made in loadProfile by reading which
                                    // button is checked when the reply arrives.
                                    binding.radioGroup.setOnCheckedChangeListener(new CampaignRadioListener(this));
                                    return binding.rootLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
