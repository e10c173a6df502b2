package app.ui.swipe;

import android.view.View;

/**
 * Подписчик событий прикрепления и открепления {@link View} от окна.
 */
public interface AttachStateListener {

    /**
     * Called with the view that was just attached to a window.
     */
    void onViewAttachedToWindow(View v);

    void onViewDetachedFromWindow(View v);

}
