package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.alrovia.videoview.fragment.MenuFragment;

import java.util.Objects;

public final class PlayStoreClickListener implements View.OnClickListener {
    public final MenuFragment fragment;

    @Override
    public final void onClick(View view) {
        Uri uri = Uri.parse("market://details?id=" + fragment.context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // If no app handles market links, the ActivityNotFoundException is only logged. There is
        // no web fallback, so the click has no visible effect.
        try {
            fragment.context.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            Log.e("error", Objects.requireNonNull(exception.getMessage()));
        }
    }

    public PlayStoreClickListener(MenuFragment fragment) {
        this.fragment = fragment;
    }
}
