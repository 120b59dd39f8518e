/*
 * Scope contract adding variable, function and classifier name sets and by-name variable and
 * function lookups to ScopeContributor; EmptyMemberScope answers every name set with Sets.EMPTY.
 */
package resolve.scope;

import java.util.Collection;
import java.util.Set;

import collections.Sets;

import descriptor.VariableDescriptor;

import names.Name;

import lookup.FunctionLookupLocation;
import lookup.LookupLocation;

public interface MemberScope extends ScopeContributor {

    /**
     * DEFAULT is the Companion singleton, which declares no members of its own.
     */
    Companion DEFAULT = Companion.INSTANCE;

    Set<Name> getVariableNames();

    Collection<? extends VariableDescriptor> getContributedVariables(Name name, LookupLocation location);

    Set<Name> getFunctionNames();

    /**
     * Returns a raw Collection, unlike getContributedVariables, so the element type is unchecked
     * at compile time.
     */
    Collection getContributedFunctions(Name name, FunctionLookupLocation location);

    Set<Name> getClassifierNames();

    final class Companion {

        public static final Companion INSTANCE = new Companion();

    }

    final class EmptyMemberScope extends BaseMemberScope {

        public static final EmptyMemberScope INSTANCE = new EmptyMemberScope();

        @Override
        public final Set<Name> getVariableNames() {
            return Sets.EMPTY;
        }

        @Override
        public final Set<Name> getFunctionNames() {
            return Sets.EMPTY;
        }

        @Override
        public final Set<Name> getClassifierNames() {
            return Sets.EMPTY;
        }
    }

}
