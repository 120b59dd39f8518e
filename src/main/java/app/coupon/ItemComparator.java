/*
 * Orders coupons by their sort key using Kotlin's compareValues, which also accepts null keys and
 * puts them first. Both arguments must be CouponModels.Coupon, or the casts throw.
 */
package app.coupon;

import kotlin.comparisons.ComparisonsKt;

import brandi.response.CouponModels;

import java.util.Comparator;

public final class ItemComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((CouponModels.Coupon) first).getSortKey(), ((CouponModels.Coupon) second).getSortKey());
    }
}
