/*
 * Shows the privacy policy page in a WebView, switching the host activity to its web-page mode
 * with a back button and no bottom bar. onCreateView checks the views and sets up the WebView. It
 * loads AppConstants.privacyPolicyUrl only when a network is available and otherwise shows the
 * no-network dialog. WebPageClient then shows the progress bar while a page loads and hides it
 * once loading finishes.
 */
package com.alrovia.videoview.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.common.AppUtils;
import app.binding.WebPageBinding;
import app.listeners.PolicyBackKeyListener;
import app.util.AppConstants;

import com.alrovia.videoview.R;
import com.alrovia.videoview.activity.MainActivity;

public class PrivacyPolicyFragment extends Fragment {


    public WebPageBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Uses the same checked lookup as the other screens, with id tracking the view being checked
     * so a failure names it. The visibility calls need the host to be a MainActivity.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_privacy_policy, null, false);
        // Resolve every required view; the first missing one is reported below.
        int id = R.id.progressBar;
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        if (progressBar != null) {
            id = R.id.webview;
            WebView webView = view.findViewById(R.id.webview);
            if (webView != null) {
                binding = new WebPageBinding((RelativeLayout) view, progressBar, webView);
                ((MainActivity) requireActivity()).setBackButtonVisible(true);
                ((MainActivity) requireActivity()).setWebPageMode(true);
                ((MainActivity) requireActivity()).setBottomBarVisible(false);
                // The client has to be set before loadUrl so that the first page's start and
                // finish events reach the progress bar.
                binding.webView.setWebViewClient(new WebPageClient());
                // Sends a fixed mobile Chrome user agent in place of the WebView default, and
                // turns on JavaScript and file access for the page.
                binding.webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 7.0; SM-G930V Build/NRD90M) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/59.0.3071.125 Mobile Safari/537.36");
                binding.webView.getSettings().setJavaScriptEnabled(true);
                binding.webView.getSettings().setAllowFileAccess(true);
                // Key events on the WebView go to PolicyBackKeyListener, which receives this
                // fragment.
                binding.webView.setOnKeyListener(new PolicyBackKeyListener(this));

                // With no network, the URL is never loaded and only the dialog appears; the
                // progress bar keeps the visibility set in the layout.
                if (AppUtils.isNetworkAvailable(requireContext())) {
                    binding.webView.loadUrl(AppConstants.privacyPolicyUrl);
                } else {
                    AppUtils.showNoNetworkDialog(requireContext());
                }

                return binding.rootLayout;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * An inner, non-static class so it can reach the fragment's binding. Because the hooks fire
     * for every page, links followed inside the WebView also toggle the progress bar.
     */
    public class WebPageClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            binding.progressBar.setVisibility(View.GONE);
        }
    }


}
