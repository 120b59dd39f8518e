/*
 * Re-runs one of two composables when called with a Composer. Type 0 calls MviEffect on a
 * CouponListScreen target, and any other type calls RecentSearchHeader with the target as a
 * RemoveAllRecentReference.
 */
package app.coupon4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.actions.RemoveAllRecentReference;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import zs.SearchKeywordKt;

public final class DispatchInvoker implements Function2
{
    public final int type;
    public final Object target;

    public DispatchInvoker(int n, int type, Object target)
    {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o, final Object o1)
    {
        // target must be the class that the chosen branch casts it to, or invoke throws
        // ClassCastException.
        switch (type) {
            case 0: {
                ((CouponListScreen)target).MviEffect((Composer)o, RecomposeScopeImplKt.updateChangedFlags(9));
                break;
            }
            default: {
                SearchKeywordKt.RecentSearchHeader((RemoveAllRecentReference)target, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
