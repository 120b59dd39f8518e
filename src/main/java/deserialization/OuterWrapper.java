/*
 * Asks the parent scope's delegate to wrap that scope's outer value when invoked, and returns the
 * wrapped result.
 */
package deserialization;

import kotlin.jvm.functions.Function0;

public final class OuterWrapper implements Function0 {
    public final DeserializedClassDescriptor.DeserializedScope parent;

    public OuterWrapper(DeserializedClassDescriptor.DeserializedScope deserializedScope) {
        super();

        this.parent = deserializedScope;
    }

    @Override
    public final Object invoke() {
        return this.parent.delegate.wrap(this.parent.outer);
    }
}
