/*
 * Abstract source with two operations on a FilterEvent: a send attempt that reports success, and a
 * collect step.
 */
package app.flow;

import continuations.Continuation;

public abstract class ChannelSource<F> {

    public abstract boolean trySend(FilterEvent filterEvent);

    public abstract Continuation[] collectSource(FilterEvent filterEvent);

}
