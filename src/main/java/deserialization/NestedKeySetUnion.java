/*
 * Combines the variable-name keys cached in Category.Cache with the owning category's own variable
 * names into one set via SetOperations.union.
 */
package deserialization;

import kotlin.jvm.functions.Function0;

import collections.SetOperations;

public final class NestedKeySetUnion implements Function0 {
    public final Category.Cache cache;
    public final Category owner;

    public NestedKeySetUnion(Category.Cache cache, Category category) {
        super();
        this.cache = cache;
        this.owner = category;
    }

    @Override
    public final Object invoke() {
        return SetOperations.union(this.cache.variableNames.keySet(), (Iterable) this.owner.getVariableNames());
    }
}
