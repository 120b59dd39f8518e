/*
 * Computes the full name set of a Category as a union of special names, member-scope classifier
 * names and additional names. A null additional set makes the whole result null instead of a
 * partial set.
 */
package deserialization;

import java.util.Set;

import kotlin.jvm.functions.Function0;

import collections.SetOperations;

import names.Name;

public final class AllDescriptorNames implements Function0 {
    public final Category scope;

    public AllDescriptorNames(Category category) {
        super();
        this.scope = category;
    }

    @Override
    public final Object invoke() {
        Category cat = this.scope;
        Set<Name> additionalNames = cat.getAdditionalNames();
        if (additionalNames == null) {
            return null;
        }
        return SetOperations.union(SetOperations.union(cat.getSpecialNames(), (Iterable) cat.memberScope.getClassifierNames()), (Iterable) additionalNames);
    }
}
