/*
 * Contract for finding a classifier by name and listing descriptors by kind filter and name
 * predicate; ScopeDefaults fills in omitted arguments.
 */
package resolve.scope;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

import descriptor.ClassifierDescriptor;
import descriptor.DeclarationDescriptor;

import names.Name;

import lookup.LookupLocation;

public interface ScopeContributor {

    ClassifierDescriptor getContributedClassifier(Name name, LookupLocation location);

    Collection<DeclarationDescriptor> getContributedDescriptors(DescriptorKindFilter kindFilter, Function1<? super Name, Boolean> nameFilter);

    final class ScopeDefaults {

        public static Collection<DeclarationDescriptor> getContributedDescriptors(ScopeContributor $this, DescriptorKindFilter kindFilter, int $mask) {

            // Bit 0 of $mask replaces kindFilter with ALL: mask 3 ignores the passed filter, mask
            // 0 keeps it even if null.
            if (($mask & 1) != 0) {
                kindFilter = DescriptorKindFilter.ALL;
            }

            // Reading DEFAULT initialises MemberScope if that has not happened yet; the getClass
            // result is discarded.
            MemberScope.DEFAULT.getClass();
            return $this.getContributedDescriptors(kindFilter, ScopeFilters.ALL_NAMES);

        }

    }

}
