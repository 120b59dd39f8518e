/*
 * Fetches the function descriptors of the parent deserialized scope when invoked, restricted by
 * the FUNCTIONS kind filter and with NameFilters.ALL as the name filter.
 */
package deserialization;

import kotlin.jvm.functions.Function0;

import resolve.scope.DescriptorKindFilter;
import resolve.scope.NameFilters;

import lookup.LookupLocation;

public final class BuiltinsFunction implements Function0 {
    public final DeserializedClassDescriptor.DeserializedScope parent;

    public BuiltinsFunction(DeserializedClassDescriptor.DeserializedScope deserializedScope) {
        super();
        this.parent = deserializedScope;
    }

    @Override
    public final Object invoke() {
        DescriptorKindFilter kindFilter = DescriptorKindFilter.FUNCTIONS;
        LookupLocation location = LookupLocation.FROM_BUILTINS;
        return this.parent.getFunctions(kindFilter, NameFilters.ALL);
    }
}
