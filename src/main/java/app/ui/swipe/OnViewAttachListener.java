/*
 * Callback pair for a view being attached to or detached from its window.
 */
package app.ui.swipe;

import android.view.View;

public interface OnViewAttachListener {
    void onViewAttachedToWindow(View view);
    void onViewDetachedFromWindow(View view);
}
