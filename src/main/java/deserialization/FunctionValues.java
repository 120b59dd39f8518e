/*
 * Loads the constructors of the owner class's container through its context's annotation loader
 * and returns them as a list.
 */
package deserialization;

import kotlin.jvm.functions.Function0;

import collections.ListUtils;

public final class FunctionValues implements Function0 {
    public final DeserializedClassDescriptor owner;

    public FunctionValues(DeserializedClassDescriptor deserializedClassDescriptor) {
        super();

        this.owner = deserializedClassDescriptor;
    }

    @Override
    public final Object invoke() {
        return ListUtils.toList(this.owner.context.components.annotationLoader.loadConstructors(this.owner.container));
    }
}
