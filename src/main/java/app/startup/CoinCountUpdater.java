package app.startup;

import app.util.AppConstants;
import app.util.PrefsHelper;

import com.alrovia.videoview.activity.MainActivity;

/**
 * Reloads the stored coin total, caches it in AppConstants.totalCoin and shows it if the text view
 * exists.
 */
public final class CoinCountUpdater implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        // When nothing has been stored, the value is "0".
        String coinCount = AppConstants.totalCoin = PrefsHelper.getString(mainActivity, "total-coin", "0");
        if (mainActivity.coinTextView != null) {
            mainActivity.coinTextView.setText(coinCount);
        }
    }

    public CoinCountUpdater(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
