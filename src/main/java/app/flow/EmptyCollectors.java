/*
 * A single shared zero-length Continuation array.
 */
package app.flow;

import continuations.Continuation;

import kotlin.Unit;

public final class EmptyCollectors {
    public static final Continuation<Unit>[] emptyCollectors = new Continuation[0];
}
