package ui.motion;

import androidx.compose.animation.core.Transition;

/**
 * Bundle of transition states and sources. Every field is fixed at construction and holds whatever
 * the caller passed, including null.
 */
public final class TransitionData {
    public final androidx.compose.animation.core.Transition.DeferredAnimation enterState;
    public final androidx.compose.animation.core.Transition.DeferredAnimation exitState;
    public final Transition transition;
    public final ScrollableNodeSource transitionSpec;
    public final ModifierNodeSource fadeTransform;
    public final androidx.compose.animation.core.Transition.DeferredAnimation shrinkState;

    public TransitionData(
            androidx.compose.animation.core.Transition.DeferredAnimation enterState,
            androidx.compose.animation.core.Transition.DeferredAnimation exitState,
            Transition transition,
            ScrollableNodeSource transitionSpec,
            ModifierNodeSource fadeTransform,
            androidx.compose.animation.core.Transition.DeferredAnimation shrinkState) {
        this.enterState = enterState;
        this.exitState = exitState;
        this.transition = transition;
        this.transitionSpec = transitionSpec;
        this.fadeTransform = fadeTransform;
        this.shrinkState = shrinkState;
    }
}
