/*
 * Combines the function-name keys cached in Category.Cache with the owning category's own function
 * names into one set via SetOperations.union.
 */
package deserialization;

import kotlin.jvm.functions.Function0;

import collections.SetOperations;

public final class KeySetUnion implements Function0 {
    public final Category.Cache cache;
    public final Category owner;

    public KeySetUnion(Category.Cache cache, Category category) {
        super();
        this.cache = cache;
        this.owner = category;
    }

    @Override
    public final Object invoke() {
        return SetOperations.union(this.cache.functionNames.keySet(), (Iterable) this.owner.getFunctionNames());
    }
}
