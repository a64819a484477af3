/*
 * Callback taking a view and its four edge coordinates on layout change.
 */
package app.ui.swipe;

import android.view.View;

public interface OnViewLayoutListener {
    void onLayoutChanged(View view, int left, int top, int right, int bottom);
}
