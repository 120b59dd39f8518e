package app.coupon;

import comparison.ValueComparisons;

import brandi.response.CouponModels;

import java.util.Comparator;

public final class ItemComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Orders coupons by their sort keys; both arguments must be CouponModels.Coupon or the
        // cast fails.
        return ValueComparisons.compare(((CouponModels.Coupon) obj).getSortKey(), ((CouponModels.Coupon) obj2).getSortKey());
    }
}
