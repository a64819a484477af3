/*
 * Configures a SwipeDismissBehavior when constructed: the fade spans 10% to 60% of the swipe
 * distance, and only start-to-end swipes are allowed.
 */
package app.ui.swipe;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class SwipeBehaviorConfig {
    public SwipeBehaviorConfig(SwipeDismissBehavior<?> swipeBehaviour) {
        swipeBehaviour.setStartAlphaSwipeDistance(0.1f);
        swipeBehaviour.setEndAlphaSwipeDistance(0.6f);
        swipeBehaviour.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
    }
}
