/*
 * Robolectric tests of the privacy policy page, reached by opening the menu with
 * MenuFragmentTest's helpers and tapping the privacy button. One test checks the URL the web view
 * loads and that the back key steps back inside the page. The other clears the active network
 * before opening and checks that the page is not loaded and a no-internet dialog is shown.
 */
package com.alrovia.videoview.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alrovia.videoview.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import testsupport.TestServer;

/**
 * The privacy policy page, opened from the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyFragmentTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * MenuFragmentTest.current is read twice: before the click it must return the menu, after it
     * the privacy fragment, so the navigation has to complete within the click.
     */
    private PrivacyPolicyFragment open(MainActivity activity) {
        ((MenuFragment) MenuFragmentTest.current(activity)).binding.privacyButton.performClick();
        return (PrivacyPolicyFragment) MenuFragmentTest.current(activity);
    }

    @Test
    public void loadsTheConfiguredPageAndBackGoesBackInIt() {
        MainActivity activity = MenuFragmentTest.openMenu(context);
        WebView webView = open(activity).binding.webView;
        ShadowWebView page = shadowOf(webView);
        // The page URL is the test server's base URL followed by privacy-policy.
        assertEquals(TestServer.server.url() + "privacy-policy", page.getLastLoadedUrl());

        // Robolectric's WebView hands key events to no one, so the page's key listener is called
        // as the view would call it.
        View.OnKeyListener keys = ReflectionHelpers.getField(
                ReflectionHelpers.callInstanceMethod(webView, "getListenerInfo"), "mOnKeyListener");
        // With canGoBack true, the listener should consume the back key-down, returning true, and
        // make exactly one goBack call on the web view.
        page.setCanGoBack(true);
        assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, page.getGoBackInvocations());
    }

    @Test
    public void offlineShowsTheNoNetworkDialogInsteadOfLoading() {
        MainActivity activity = MenuFragmentTest.openMenu(context);
        // The active network is cleared before the page opens, because the check happens when the
        // fragment opens.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PrivacyPolicyFragment fragment = open(activity);

        // No URL was loaded, and the latest dialog shows the offline message.
        assertNull(shadowOf(fragment.binding.webView).getLastLoadedUrl());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No internet available!!", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
