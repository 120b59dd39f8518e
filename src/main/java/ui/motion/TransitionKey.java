package ui.motion;

/**
 * Adds no members and serves as a named type over a0.t1_2.b_2.
 */
public interface TransitionKey<S> extends a0.t1_2.b_2<S> {
}
