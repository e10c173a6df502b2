package app.ui.swipe;

import android.view.View;

/**
 * Подписчик изменения разметки {@link View}.
 */
public interface LayoutListener {

    /**
     * The four values are the new bounds, so width is right minus left, for example 300 - 100 =
     * 200.
     */
    void onLayoutChanged(View v, int left, int top, int right, int bottom);

}
