/*
 * Adapts a Kotlin Sequence to a Java Iterable, so it can drive a for-each loop.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class SequenceIterable implements Iterable<Object>, an.a_2 {

    public final Sequence sequence;

    public SequenceIterable(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Iterator<Object> iterator() {
        // Each call asks the sequence for a new iterator, so a sequence that allows only one
        // iteration fails on the second call.
        return sequence.iterator();
    }
}
