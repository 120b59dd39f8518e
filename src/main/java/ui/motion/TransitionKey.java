package ui.motion;

/**
 * Adds no members and serves as a named type over androidx.compose.animation.core.Transition.Segment.
 */
public interface TransitionKey<S> extends androidx.compose.animation.core.Transition.Segment<S> {
}
