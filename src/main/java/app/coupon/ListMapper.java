/*
 * Defers one of two lookups behind a single Function0: kind picks the branch and target holds the
 * object that branch reads. Kind 0 reads the "coupons" parcelable list from a
 * CouponFromProductComposeFragment's arguments and wraps it. Any other kind builds a store-detail
 * navigation effect from a store-detail search action.
 */
package app.coupon;

import app.base.ui.PagerScreenEvent;

import args.ArgumentWrapper;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.coupon_act.CouponFromProductComposeFragment;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.ResultEffect;
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultEvent;

public final class ListMapper implements Function0 {

    public final int kind;

    public final Object target;

    public ListMapper(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                CouponFromProductComposeFragment couponFromProductComposeFragment = (CouponFromProductComposeFragment) obj;
                // requireArguments throws if the fragment has no arguments bundle, so this must
                // only run after arguments are set.
                return ArgumentWrapper.wrap(couponFromProductComposeFragment.requireArguments().getParcelableArrayList("coupons"));
            default:
                // Every non-zero kind lands here, and target must be a
                // SearchResultEvent.Action.StoreDetail, or the cast throws ClassCastException when
                // invoked.
                PagerScreenEvent event = (PagerScreenEvent) obj;
                return new ResultEffect.Navigation.StoreDetail(((SearchResultEvent.Action.StoreDetail) event).storeId, ((SearchResultEvent.Action.StoreDetail) event).storeName);
        }
    }
}
