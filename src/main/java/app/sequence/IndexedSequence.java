/*
 * Kotlin Sequence that adds windowAt, which maps an int to another Sequence of the same element
 * type.
 */
package app.sequence;

import kotlin.sequences.Sequence;

public interface IndexedSequence<T> extends Sequence<T> {
    Sequence<T> windowAt(int i);
}
