/*
 * Stand-in for the YouTube player library's intent helper (the YouTube app isn't here): the
 * channel's page as a plain view intent.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class YouTubeIntents {

    public static Intent createChannelIntent(Context context, String channelId) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/" + channelId));
    }
}
