/*
 * Holds one transition's pieces in final fields: the a0.t1_2 transition, the three a0.t1_2.a_2
 * values named for enter, exit and shrink, and the two node sources. The constructor stores each
 * argument as given, with no checks, so null arguments stay null.
 */
package ui.motion;

public final class TransitionData {
    public final a0.t1_2.a_2 enterState;
    public final a0.t1_2.a_2 exitState;
    public final a0.t1_2 transition;
    public final ScrollableNodeSource transitionSpec;
    public final ModifierNodeSource fadeTransform;
    public final a0.t1_2.a_2 shrinkState;

    public TransitionData(
            a0.t1_2.a_2 enterState,
            a0.t1_2.a_2 exitState,
            a0.t1_2 transition,
            ScrollableNodeSource transitionSpec,
            ModifierNodeSource fadeTransform,
            a0.t1_2.a_2 shrinkState) {
        this.enterState = enterState;
        this.exitState = exitState;
        this.transition = transition;
        this.transitionSpec = transitionSpec;
        this.fadeTransform = fadeTransform;
        this.shrinkState = shrinkState;
    }
}
