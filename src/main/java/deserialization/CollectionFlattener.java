/*
 * Invokes the source supplier and copies its result into a new mutable list; the result must be
 * Iterable or the cast fails.
 */
package deserialization;

import kotlin.jvm.functions.Function0;

import collections.ListUtils;

public final class CollectionFlattener implements Function0 {
    public final Function0 source;

    public CollectionFlattener(Function0 function0) {
        super();
        this.source = function0;
    }

    @Override
    public final Object invoke() {
        return ListUtils.toMutableList((Iterable) this.source.invoke());
    }
}
