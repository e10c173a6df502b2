/*
 * Robolectric test of the refer-and-earn page opened from the menu. It reads the referral code and
 * reward text shown for the menu's signed-in user, then taps invite and inspects the share intent
 * the activity starts.
 */
package com.alrovia.videoview.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alrovia.videoview.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.TestServer;

/**
 * Refer and earn, opened from the menu: the reward and the user's code, and the invitation shared.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferEarnFragmentTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void showsTheProfilesCodeAndSharesAnInvitationHoldingIt() {
        MainActivity activity = MenuFragmentTest.openMenu(context);
        ((MenuFragment) MenuFragmentTest.current(activity)).binding.referButton.performClick();
        // The fragment is fetched only after the click, as the current fragment of the activity.
        ReferEarnFragment fragment = (ReferEarnFragment) MenuFragmentTest.current(activity);

        assertEquals("Your referral code is\nALICE100", fragment.binding.referralCodeText.getText().toString());
        assertTrue(fragment.binding.referralText.getText().toString().contains("get 50 coins"));
        fragment.binding.inviteButton.performClick();
        // The started intent has ACTION_SEND itself, so the invitation is sent without a chooser
        // wrapped around it; its EXTRA_TEXT holds the referral code.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("ALICE100"));
    }
}
