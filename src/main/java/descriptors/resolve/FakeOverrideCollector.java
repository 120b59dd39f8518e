/*
 * Gathers fake overrides and wires overridden descriptors. H walks every descriptor a fake
 * override overrides through DescriptorUtils.visitOverridden, hands each to the reporter, then
 * adds the fake override to a caller-supplied LinkedHashSet. G0 assigns overridden descriptors to
 * a member, and O only rejects a null second argument. Each null check goes through
 * throwArgumentError, whose code picks the parameter and method named in the
 * IllegalArgumentException message.
 */
package descriptors.resolve;

import androidx.datastore.preferences.protobuf.g_2;

import reporting.OverrideReporter;

import utils.DescriptorUtils;

import java.util.Collection;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import descriptor.CallableMemberDescriptor;

public final class FakeOverrideCollector extends g_2 {

    public final OverrideReporter           reporter;
    /**
     * Owned by the caller and filled only by H; insertion order is kept, and a fake override added
     * twice appears once.
     */
    public final LinkedHashSet<CallableMemberDescriptor> fakeOverrides;
    /**
     * When true, G0 returns early for any member whose kind is not FAKE_OVERRIDE; when false it
     * sets descriptors on every member.
     */
    public final boolean                    skipNonFake;

    public FakeOverrideCollector(OverrideReporter reporter, LinkedHashSet<CallableMemberDescriptor> fakeOverrides, boolean skipNonFake) {

        this.reporter = reporter;
        this.fakeOverrides = fakeOverrides;
        this.skipNonFake = skipNonFake;
    }

    // Conflicts are ignored; only the argument is checked.
    @Override
    public final void O(CallableMemberDescriptor fromSuper, CallableMemberDescriptor fromCurrent) {

        // fromSuper is not checked and may be null.
        if (fromCurrent == null) throwArgumentError(2);
    }

    // Sets the overridden descriptors, optionally only on fake overrides.
    @Override
    public final void G0(CallableMemberDescriptor member, Collection<? extends CallableMemberDescriptor> overridden) {

        if (member == null) throwArgumentError(3);

        if (skipNonFake && member.getKind() != CallableMemberDescriptor.Kind.FAKE_OVERRIDE) {
            return;
        }
        
        member.setOverriddenDescriptors(overridden);
    }

    // Reports every overridden descriptor and records the fake override.
    @Override
    public final void H(CallableMemberDescriptor fakeOverride) {

        if (fakeOverride == null) throwArgumentError(0);
        
        // Reporting runs before the add, so if the reporter throws, the fake override is not
        // recorded.
        DescriptorUtils.visitOverridden(fakeOverride, new Function1<CallableMemberDescriptor, Unit>() {
            @Override
            public final Unit invoke(CallableMemberDescriptor overridden) {
                if (overridden == null) {
                    throw new IllegalArgumentException("Argument for @NotNull parameter 'descriptor' of kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1$1.invoke must not be null");
                }
                reporter.report(overridden);
                return Unit.INSTANCE;
            }
        });
        fakeOverrides.add(fakeOverride);
    }

    /**
     * Never returns normally. Code 2 names parameter 'fromCurrent' in method 'conflict', code 3
     * names 'member' in 'setOverriddenDescriptors', and any code outside 1 to 4, such as H's 0,
     * names 'fakeOverride' in 'addFakeOverride'.
     */
    public static void throwArgumentError(int p) {

        Object[] args = new Object[3];

        switch (p) {

            case 1 :
                args[0] = "fromSuper";
                break;

            case 2 :
                args[0] = "fromCurrent";
                break;

            case 3 :
                args[0] = "member";
                break;

            case 4 :
                args[0] = "overridden";
                break;

            default :
                args[0] = "fakeOverride";
                break;
        }

        args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1";
        switch (p) {

            case 1 :
            case 2 :
                args[2] = "conflict";
                break;

            case 3 :
            case 4 :
                args[2] = "setOverriddenDescriptors";
                break;

            default :
                args[2] = "addFakeOverride";
                break;
        }

        throw new IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args));
    }

}
