package app.listeners;

import androidx.appcompat.app.AlertController;

import com.alrovia.videoview.fragment.EarnCoinFragment;

/**
 * Shows the earn screen's no-internet dialog. Retry goes to EarnRetryListener, which reloads posts
 * when online. Exit goes to EarnExitListener, which closes the task's activities.
 */
public final class NoInternetDialogTask implements Runnable {
    public final EarnCoinFragment fragment;

    @Override public final void run() {
        h.b.c.g_2.a builder = new c.h.a.c.p.b(fragment.r0());
        AlertController.b params = builder.a_4;
        params.d = "Internet";
        params.f = "No internet available!!";
        params.k = false;
        EarnRetryListener earnRetryListener = new EarnRetryListener(fragment);
        params.g = "Retry";
        params.h = earnRetryListener;

        EarnExitListener exitListener = new EarnExitListener(fragment);
        params.i = "Exit";
        params.j = exitListener;
        builder.b();
    }

    public NoInternetDialogTask(EarnCoinFragment fragment) {
        this.fragment = fragment;
    }
}
