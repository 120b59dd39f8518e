/*
 * Supplier that, when invoked, asks the owner's scope for its descriptors and returns whatever
 * owner.collect makes of them.
 */
package resolve.scope;

import kotlin.jvm.functions.Function0;

public final class LazyMembersProvider implements Function0 {

    public LazyMembersProvider(LazyScopeOwner owner) {

        this.owner = owner;
    }

    public final LazyScopeOwner owner;

    @Override
    public final Object invoke() {

        ScopeContributor contributedDescriptors = this.owner.scope;
        DescriptorKindFilter descriptorKindFilter = null;
        // Mask 3 has bit 0 set, so the null filter becomes DescriptorKindFilter.ALL.
        return this.owner.collect(ScopeContributor.ScopeDefaults.getContributedDescriptors(contributedDescriptors, descriptorKindFilter, 3));
    }
}
