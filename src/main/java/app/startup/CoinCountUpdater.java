/*
 * Reads the "total-coin" preference (default "0"), caches it in AppConstants.totalCoin and shows
 * it in the activity's coin text view when that view exists. The shared value is stored even
 * without the view.
 */
package app.startup;

import app.util.AppConstants;
import app.util.PrefsHelper;

import com.alrovia.videoview.activity.MainActivity;

public final class CoinCountUpdater implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        String coinCount = AppConstants.totalCoin = PrefsHelper.getString(activity, "total-coin", "0");
        if (activity.coinTextView != null) {
            activity.coinTextView.setText(coinCount);
        }
    }

    public CoinCountUpdater(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
