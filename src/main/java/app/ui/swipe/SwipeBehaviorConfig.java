package app.ui.swipe;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Configures the given behaviour in place; this object keeps no reference to it.
 */
public class SwipeBehaviorConfig {
    public SwipeBehaviorConfig(SwipeDismissBehavior<?> swipeBehaviour) {
        swipeBehaviour.e = SwipeDismissBehavior.C(0.0f, 0.1f, 1.0f);
        swipeBehaviour.f = SwipeDismissBehavior.C(0.0f, 0.6f, 1.0f);
        swipeBehaviour.c_4 = 0;
    }
}
