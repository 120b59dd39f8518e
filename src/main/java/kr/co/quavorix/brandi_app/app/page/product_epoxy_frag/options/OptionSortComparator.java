package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options;

import java.util.Comparator;

import model.ProductOptionData;

// Places entries with the flag set ahead of the others.
public final class OptionSortComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        ProductOptionData.Option.OrderItemData orderItemData = (ProductOptionData.Option.OrderItemData) t2;
        // Both flags are negated before being compared. An element that is not an OrderItemData
        // throws ClassCastException.
        return pm.a_2.a(!((ProductOptionData.Option.OrderItemData) t).sortFirst, !orderItemData.sortFirst);
    }
}
