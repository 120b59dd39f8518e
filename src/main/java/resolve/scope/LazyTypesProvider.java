/*
 * Supplier that builds, on each invoke, a two-element list from the owner's type table:
 * buildFirst's result, then buildSecond's.
 */
package resolve.scope;

import kotlin.jvm.functions.Function0;

import deserialization.TypeTable;

import collections.CollectionUtils2;

import descriptor.VariableDescriptor;

import utils.DescriptorFactory;

public final class LazyTypesProvider implements Function0 {

    public LazyTypesProvider(LazyClassContext owner) {

        this.owner = owner;
    }

    public final LazyClassContext owner;

    @Override
    public final Object invoke() {

        // The type table is read at invoke time, not at construction.
        TypeTable typeTable = this.owner.typeTable;

        return CollectionUtils2.listOf(new VariableDescriptor[]{DescriptorFactory.buildFirst(typeTable), DescriptorFactory.buildSecond(typeTable)});
    }

}
