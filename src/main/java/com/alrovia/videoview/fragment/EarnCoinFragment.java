/*
 * Shows two paged lists for earning coins, a list of posts on the likes tab and a list of
 * subscribers on the followers tab, switched by a radio group. onCreateView binds the views, picks
 * the starting tab from AppConstants.subscribeType, and sends the first page requests through
 * loadSubscribers and loadPosts. Their Retrofit callbacks fill postItems or subscriberItems, store
 * the paging cursor, and call showList for the visible tab. showList rebuilds the adapter and
 * calls loadMoreLikes or loadMoreFollowers, which request the next page with the stored cursor and
 * hand the reply to separate callback classes that receive this fragment.
 */
package com.alrovia.videoview.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;
import app.adapters.SubscriberListAdapter;
import app.adapters.VideoListAdapter;
import app.binding.ShimmerListBinding;
import app.listeners.EarnBySubCallback;
import app.listeners.EarnFeedScrollTask;
import app.listeners.EarnSubScrollTask;
import app.listeners.EarnTypeChangeListener;
import app.listeners.EarnViewCallback;
import app.listeners.FinishAppClickListener;
import app.listeners.NoInternetDialogTask;
import app.util.AppConstants;
import app.util.PrefsHelper;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.alrovia.videoview.R;
import com.alrovia.videoview.activity.MainActivity;
import com.alrovia.videoview.model.EarnBySubResponse;
import com.alrovia.videoview.model.EarnViewResponse;

import java.util.ArrayList;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class EarnCoinFragment extends Fragment {

    /**
     * Static, so it is shared by every instance and reassigned each time a view is created; it
     * points at the controller of the activity's framelayout host.
     */
    public static NavController navController;
    /**
     * Application context, captured in onAttach and used for the adapters, layout managers,
     * network checks and preference reads below.
     */
    public Context appContext;

    /**
     * Holds the views looked up in onCreateView; every method below dereferences it, so they must
     * run only after onCreateView has built a view.
     */
    public ShimmerListBinding binding;

    public VideoListAdapter postAdapter;
    public SubscriberListAdapter subscriberAdapter;
    public LinearLayoutManager recyclerLayoutManager;
    public LinearLayoutManager subscriberLayoutManager;

    /**
     * Current contents of the posts list; created on the first non-empty reply to loadPosts and
     * cleared then refilled on each later one, then handed straight to the adapter built in
     * showList(1).
     */
    public ArrayList<EarnViewResponse.PostItem> postItems;
    /**
     * Same for the subscribers list, filled by loadSubscribers and drawn by showList(0).
     */
    public ArrayList<EarnBySubResponse.PostItem> subscriberItems;

    /**
     * Set to true by EarnFeedScrollListener on any scroll state change of the posts list; nothing
     * in this class sets it back.
     */
    public boolean likesScrolling = false;
    /**
     * Set to true when loadMoreLikes starts a next-page request.
     */
    public boolean likesRequested = false;
    /**
     * Whether the server reported another page of posts; it starts false, so loadMoreLikes sends
     * nothing before the first reply has arrived.
     */
    public Boolean hasMoreLikes = false;
    /**
     * Set to true by EarnSubScrollListener on any scroll state change of the subscribers list.
     */
    public boolean subscribersScrolling = false;
    /**
     * Set to true when loadMoreFollowers starts a next-page request.
     */
    public boolean followerRequested = false;
    /**
     * Whether the server reported another page of subscribers; starts false, like hasMoreLikes.
     */
    public Boolean hasMoreFollowers = false;
    /**
     * Paging cursor sent as nextRecNum for posts; 0 asks for the first page, and each non-empty
     * reply to loadPosts replaces it with the server's getNextRecNum value.
     */
    public int likesNextRecNum = 0;
    /**
     * The same cursor for the subscribers list.
     */
    public int followerNextRecNum = 0;
    /**
     * Stays true until the first posts reply or failure arrives; loadSubscribers reads it to keep
     * the shimmer up on the likes tab while posts are still pending.
     */
    public Boolean initialPostLoad = true;
    /**
     * Cleared when the first subscribers reply or failure arrives.
     */
    public Boolean initialSubscriberLoad = true;


    /**
     * Empty public constructor so the framework can re-create the fragment by reflection.
     */
    public EarnCoinFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the first attach stores a context; a later attach keeps the earlier application
        // context.
        if (appContext == null){
            appContext = context.getApplicationContext();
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
                FinishAppClickListener listener = new FinishAppClickListener(EarnCoinFragment.this);
                dialog.setPositiveButton("Yes", listener);
                dialog.setNegativeButton("No", null);
                dialog.show();
            }
        };
        // With the fragment as lifecycle owner, the dispatcher uses the callback only while the
        // fragment is started and removes it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        RelativeLayout noDataLayout;
        // Inflated with a null parent, so the root takes no layout params from a container; the
        // root must be a RelativeLayout for the cast when the binding is built.
        View view = getLayoutInflater().inflate(R.layout.fragment_earn_coin, null, false);
        // missingId holds the id currently being looked up, so the exception below names the first
        // view that is missing.
        int missingId = R.id.maintence_mode;
        TextView maintenanceText = (TextView) view.findViewById(R.id.maintence_mode);
        if (maintenanceText != null) {
            missingId = R.id.order_back;
            ImageView backImage = (ImageView) view.findViewById(R.id.order_back);
            if (backImage != null) {
                missingId = R.id.order_no_like_visiblity;
                noDataLayout = (RelativeLayout) view.findViewById(R.id.order_no_like_visiblity);
                if (noDataLayout != null) {
                    missingId = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
                        if (progressBar != null) {
                            missingId = R.id.radio_follower;
                            RadioButton followerRadio = (RadioButton) view.findViewById(R.id.radio_follower);
                            if (followerRadio != null) {
                                missingId = R.id.radio_grp;
                                RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_grp);
                                if (radioGroup != null) {
                                    missingId = R.id.radio_likes;
                                    RadioButton likesRadio = (RadioButton) view.findViewById(R.id.radio_likes);
                                    if (likesRadio != null) {
                                        missingId = R.id.recyclerview;
                                        RecyclerView postRecycler = (RecyclerView) view.findViewById(R.id.recyclerview);
                                        if (postRecycler != null) {
                                            missingId = R.id.shimmerLayout;
                                            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmerLayout);
                                            if (shimmerFrameLayout != null) {
                                                missingId = R.id.subscriber_recyclerview;
                                                RecyclerView subscriberRecycler = (RecyclerView) view.findViewById(R.id.subscriber_recyclerview);
                                                if (subscriberRecycler != null) {
                                                    // Reached only when every lookup above found its
                                                    // view. The host activity must be a MainActivity, or
                                                    // the casts that follow throw ClassCastException.
                                                    binding = new ShimmerListBinding((RelativeLayout) view, maintenanceText,
                                                            backImage, noDataLayout, progressBar, followerRadio,
                                                            radioGroup, likesRadio, postRecycler, shimmerFrameLayout, subscriberRecycler);

                                                    ((MainActivity) requireActivity()).setBackButtonVisible(false);
                                                    ((MainActivity) requireActivity()).setHeaderVisible(false);
                                                    ((MainActivity) requireActivity()).setBottomBarVisible(true);

                                                    // Throws IllegalStateException if no NavController
                                                    // is set on the framelayout view.
                                                    navController = Navigation.findNavController(requireActivity(), R.id.framelayout);

                                                    // Fixed size tells RecyclerView that adapter content
                                                    // changes do not alter the list's own size, so it
                                                    // can skip re-measuring itself.
                                                    binding.postRecycler.setHasFixedSize(true);
                                                    recyclerLayoutManager = new LinearLayoutManager(appContext);
                                                    binding.postRecycler.setLayoutManager(recyclerLayoutManager);

                                                    binding.subscriberRecycler.setHasFixedSize(true);
                                                    subscriberLayoutManager = new LinearLayoutManager(appContext);
                                                    binding.subscriberRecycler.setLayoutManager(subscriberLayoutManager);

                                                    // The fragment outlives its view on the back stack, so each new view starts both lists at their first page.
                                                    likesNextRecNum = 0;
                                                    followerNextRecNum = 0;
                                                    // Each listener keeps a strong reference to this
                                                    // fragment and defers its check to a task posted on
                                                    // the list; see the listener classes below.
                                                    binding.postRecycler.addOnScrollListener(new EarnFeedScrollListener(EarnCoinFragment.this));
                                                    binding.subscriberRecycler.addOnScrollListener(new EarnSubScrollListener(EarnCoinFragment.this));

                                                    // Values of 2 or more start on the likes tab; for
                                                    // example a subscribeType of 3 checks radio_likes
                                                    // here and, in the else branch below, sends no
                                                    // subscribers request at all.
                                                    if (AppConstants.subscribeType >= 2) { //2 likes
                                                        binding.radioGroup.check(R.id.radio_likes);
                                                    }

                                                    // At 1 or below both lists are requested: the
                                                    // shimmer goes up first, then loadSubscribers runs
                                                    // if the network check passes; offline, the shimmer
                                                    // comes down and the no-internet dialog is shown
                                                    // instead.
                                                    if (AppConstants.subscribeType <= 1) {
                                                        setLoading(true);
                                                        try {
                                                            if (AppUtils.isNetworkAvailable(appContext)) {
                                                                loadSubscribers();
                                                            } else {
                                                                setLoading(false);
                                                                showNetworkError();
                                                            }
                                                        } catch (Exception e) {
                                                            String error = e.getMessage();
                                                            Objects.requireNonNull(error);
                                                            Log.e("error", error);
                                                        }
                                                    } else {
                                                        // Subscribers are not requested in this mode, so
                                                        // their list stays hidden.
                                                        binding.subscriberRecycler.setVisibility(View.GONE);

                                                        if (binding.radioGroup.getCheckedRadioButtonId() == R.id.radio_follower)
                                                            binding.noticeText.setVisibility(View.VISIBLE);
                                                    }

                                                    // The posts request runs for every subscribeType,
                                                    // after the subscribers request when both are made;
                                                    // the replies may arrive in either order, so each
                                                    // callback checks the checked tab before drawing.
                                                    try {
                                                        if (AppUtils.isNetworkAvailable(appContext)) {
                                                            loadPosts();
                                                        } else {
                                                            setLoading(false);
                                                            showNetworkError();
                                                        }
                                                    } catch (Exception e) {
                                                        String error = e.getMessage();
                                                        Objects.requireNonNull(error);
                                                        Log.e("error", error);
                                                    }
                                                    // Attached last, so the check of radio_likes during
                                                    // setup does not reach this listener.
                                                    binding.radioGroup.setOnCheckedChangeListener(new EarnTypeChangeListener(EarnCoinFragment.this));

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
        // Reached only if a lookup returned null; getResourceName turns missingId into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Sends a next-page request only when the last reply said more subscribers exist; the reply
     * goes to EarnBySubCallback rather than the inline callback in loadSubscribers.
     */
    public final void loadMoreFollowers() {
        if (hasMoreFollowers) {
            followerRequested = true;
            // The progress bar shows only on the followers tab, so a page load for the hidden list
            // stays silent.
            if (binding.radioGroup.getCheckedRadioButtonId() == R.id.radio_follower)
                binding.progressBar.setVisibility(View.VISIBLE);

            try {
                // The user id is a shared static; when it is empty it is refilled from preferences
                // under "User-id" before being sent.
                if (AppConstants.userId.equals("")) {
                    AppConstants.userId = PrefsHelper.getString(appContext, "User-id", "");
                }
                // Body is a JSON object with user_id and nextRecNum, posted with a UTF-8 JSON
                // media type.
                JSONObject params = new JSONObject();
                params.put("user_id", AppConstants.userId);
                params.put("nextRecNum", followerNextRecNum);

                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
                // enqueue runs the call off the main thread; on Android, Retrofit delivers the
                // callback on the main thread.
                AppUtils.getApiService().getEarnSubscriberList(requestBody).enqueue(new EarnBySubCallback(this));
            } catch (Exception e) {
                String error = e.getMessage();
                Objects.requireNonNull(error);
                Log.e("error", error);
            }
        }
    }

    /**
     * Mirror of loadMoreFollowers for posts: it runs only when hasMoreLikes is true, sends
     * likesNextRecNum, and hands the reply to EarnViewCallback.
     */
    public final void loadMoreLikes() {

        if (hasMoreLikes) {
            likesRequested = true;
            if (binding.radioGroup.getCheckedRadioButtonId() == R.id.radio_likes) binding.progressBar.setVisibility(View.VISIBLE);
            try {
                if (AppConstants.userId.equals("")) {
                    AppConstants.userId = PrefsHelper.getString(appContext, "User-id", "");
                }
                JSONObject params = new JSONObject();
                params.put("user_id", AppConstants.userId);
                params.put("nextRecNum", likesNextRecNum);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
                AppUtils.getApiService().getEarnViewList(requestBody).enqueue(new EarnViewCallback(this));

            } catch (Exception e) {
                String error = e.getMessage();
                Objects.requireNonNull(error);
                Log.e("error", error);
            }
        }
    }

    /**
     * Requests the posts page at likesNextRecNum, which onCreateView sets to 0, and handles the
     * reply inline.
     */
    public void loadPosts() {

        try {
            if (AppConstants.userId.equals("")) {
                AppConstants.userId = PrefsHelper.getString(appContext, "User-id", "");
            }
            JSONObject params = new JSONObject();
            params.put("user_id", AppConstants.userId);
            params.put("nextRecNum", likesNextRecNum);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
            AppUtils.getApiService().getEarnViewList(requestBody).enqueue(new Callback<EarnViewResponse>() {
                @Override
                public void onResponse(Call<EarnViewResponse> call, Response<EarnViewResponse> response) {

                    try {
                        // Runs for every reply, successful or not, so the shimmer started for this
                        // request comes down either way.
                        setLoading(false);
                        // setLoading shows the posts list; on the followers tab it is hidden again.
                        if (binding.radioGroup.getCheckedRadioButtonId() == R.id.radio_follower) binding.postRecycler.setVisibility(View.GONE);
                        // Cleared before the body is checked, so loadSubscribers stops holding the
                        // shimmer even when this reply is an error.
                        initialPostLoad = false;

                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().isStatus()) {

                                // An empty page leaves postItems, hasMoreLikes and likesNextRecNum
                                // unchanged and does not call showList, so the screen keeps what
                                // it showed before.
                                if (!response.body().getResponseData().getPost().getPost().isEmpty()) {
                                    try {
                                        // Clearing keeps the same list object that an earlier
                                        // adapter was built over.
                                        if (postItems == null)
                                            postItems = new ArrayList<>();
                                        else
                                            postItems.clear();

                                        postItems.addAll(response.body().getResponseData().getPost().getPost());
                                        // Example: a reply with nextRecHas true and nextRecNum 20
                                        // stores both, and the showList(1) call below then makes
                                        // loadMoreLikes request nextRecNum 20 straight away.
                                        hasMoreLikes = response.body().getResponseData().getPost().isNextRecHas();
                                        likesNextRecNum = response.body().getResponseData().getPost().getNextRecNum();

                                        // The items are stored whichever tab is checked, but they
                                        // are drawn here only when the likes tab is.
                                        if (binding.radioGroup.getCheckedRadioButtonId() == R.id.radio_likes)
                                            showList(1);
                                    } catch (Exception e) {
                                        String error = e.getMessage();
                                        Objects.requireNonNull(error);
                                        Log.e("error", error);
                                    }
                                }
                            } else {
                                // The server answered but flagged failure; its own message is
                                // shown.
                                AppUtils.showToast(requireContext(), response.body().getMessage());
                            }
                        } else {
                            // HTTP error or empty body: the reason text of OkHttp's raw response
                            // is shown.
                            AppUtils.showToast(requireContext(), response.raw().message());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<EarnViewResponse> call, Throwable t) {
                    try {
                        setLoading(false);
                        if (binding.radioGroup.getCheckedRadioButtonId() == R.id.radio_follower) binding.postRecycler.setVisibility(View.GONE);
                        initialPostLoad = false;
                        AppUtils.showToast(requireActivity(), "Something went wrong!!");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            String error = e.getMessage();
            Objects.requireNonNull(error);
            Log.e("error", error);
        }
    }

    /**
     * Requests the subscribers page at followerNextRecNum and handles the reply inline, in the
     * same shape as loadPosts.
     */
    public final void loadSubscribers() {
        try {
            if (AppConstants.userId.equals("")) {
                AppConstants.userId = PrefsHelper.getString(appContext, "User-id", "");
            }
            JSONObject params = new JSONObject();
            params.put("user_id", AppConstants.userId);
            params.put("nextRecNum", followerNextRecNum);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
            AppUtils.getApiService().getEarnSubscriberList(requestBody).enqueue(new Callback<EarnBySubResponse>() {
                @Override
                public void onResponse(Call<EarnBySubResponse> call, Response<EarnBySubResponse> response) {
                    try {
                        // Example: on the likes tab with posts still pending, setLoading(false) is
                        // followed by setLoading(true), so the shimmer keeps running; once
                        // loadPosts has cleared initialPostLoad only this first call takes effect.
                        setLoading(false);
                        initialSubscriberLoad = false;

                        // the posts list is still loading on the likes tab
                        if (binding.radioGroup.getCheckedRadioButtonId() != R.id.radio_follower) {
                            if (initialPostLoad)
                                setLoading(true);
                        }

                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().isStatus()) {

                                // As with posts, an empty page changes no state and draws nothing.
                                if (!response.body().getResponseData().getPost().getPost().isEmpty()) {
                                    try {
                                        if (subscriberItems == null)
                                            subscriberItems = new ArrayList<>();
                                        else
                                            subscriberItems.clear();

                                        subscriberItems.addAll(response.body().getResponseData().getPost().getPost());
                                        hasMoreFollowers = response.body().getResponseData().getPost().isNextRecHas();
                                        followerNextRecNum = response.body().getResponseData().getPost().getNextRecNum();

                                        if (binding.radioGroup.getCheckedRadioButtonId() == R.id.radio_follower)
                                            showList(0);
                                    } catch (Exception e) {
                                        String error = e.getMessage();
                                        Objects.requireNonNull(error);
                                        Log.e("error", error);
                                    }
                                }
                            } else {
                                // A failed status shows no toast; showList(0) runs whatever tab is
                                // checked, hiding the posts list and showing either the earlier
                                // subscriberItems or the no-data view.
                                showList(0);
                            }
                        } else {
                            AppUtils.showToast(requireContext(), response.raw().message());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<EarnBySubResponse> call, Throwable t) {
                    // Unlike a reply, a failure does not bring the shimmer back for pending posts.
                    try {
                        setLoading(false);
                        initialSubscriberLoad = false;
                        AppUtils.showToast(requireActivity(), "Something went wrong!!");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            String error = e.getMessage();
            Objects.requireNonNull(error);
            Log.e("error", error);
        }
    }

    /**
     * Draws one list and hides the other: type 0 means subscribers, any other value means posts.
     * Each call builds a new adapter over the stored list and, when it has items, calls the
     * matching load-more method, which sends a request only if the last reply said another page
     * exists.
     */
    public final void showList(int type) {

        if (type == 0) {
            binding.postRecycler.setVisibility(View.GONE);

            if (subscriberItems != null && !subscriberItems.isEmpty()) {
                binding.subscriberRecycler.setVisibility(View.VISIBLE);
                binding.noDataLayout.setVisibility(View.GONE);
                subscriberAdapter = new SubscriberListAdapter(appContext, subscriberItems);
                binding.subscriberRecycler.setAdapter(subscriberAdapter);
                loadMoreFollowers();
            }else{
                binding.subscriberRecycler.setVisibility(View.GONE);
                binding.noDataLayout.setVisibility(View.VISIBLE);
            }
        } else {
            binding.subscriberRecycler.setVisibility(View.GONE);

            if (postItems != null && !postItems.isEmpty()) {
                binding.noDataLayout.setVisibility(View.GONE);
                binding.postRecycler.setVisibility(View.VISIBLE);
                postAdapter = new VideoListAdapter(appContext, postItems);
                binding.postRecycler.setAdapter(postAdapter);
                loadMoreLikes();
            }else{
                binding.postRecycler.setVisibility(View.GONE);
                binding.noDataLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * runOnUiThread runs the dialog task at once when already on the main thread and posts it
     * otherwise; requireActivity throws when detached, which the catch prints.
     */
    public void showNetworkError() {
        try {
            requireActivity().runOnUiThread(new NoInternetDialogTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the shimmer and the posts list together; the subscribers list is untouched. false
     * shows the posts list whatever tab is checked, so callers on the followers tab hide it again
     * afterwards.
     */
    public void setLoading(boolean show) {
        if (show) {
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.postRecycler.setVisibility(View.GONE);
            binding.shimmerLayout.startShimmer();
        } else {
            binding.shimmerLayout.stopShimmer();
            binding.shimmerLayout.setVisibility(View.GONE);
            binding.postRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks the posts list as scrolled and checks, after the scroll pass, whether its end is in
     * view.
     */
    public static class EarnFeedScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Strong reference to the fragment, kept as long as this listener stays attached to its
         * RecyclerView.
         */
        public final EarnCoinFragment fragment;

        public EarnFeedScrollListener(EarnCoinFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Any state change, including a return to idle, sets the flag; newState is not
            // checked.
            fragment.likesScrolling = true;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Posting defers the task until the current scroll pass has finished; dy is positive
            // when the list scrolls toward its end.
            recyclerView.post(new EarnFeedScrollTask(this, dy));
        }
    }

    /**
     * The same for the subscribers list.
     */
    public static class EarnSubScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Strong reference to the fragment, as in EarnFeedScrollListener.
         */
        public final EarnCoinFragment fragment;

        public EarnSubScrollListener(EarnCoinFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Set on every state change, whatever newState is.
            fragment.subscribersScrolling = true;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Deferred in the same way, with the vertical scroll amount passed on.
            recyclerView.post(new EarnSubScrollTask(this, dy));
        }
    }
}
