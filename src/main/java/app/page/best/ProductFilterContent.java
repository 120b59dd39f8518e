/*
 * Composable content that shows a period filter row for a CategoryPage. It collects each
 * ProductPeriod's label, wraps the list with c_2.a, and passes it to
 * DefaultFilterKt.TextFilterList. The same call also gets a ContentRenderer bound to the page's
 * changeProductFilter(String) and the label picked from the OrderFilter flags.
 */
package app.page.best;

import app.category3.DefaultFilterKt;
import app.filter.OrderFilter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import l9.c_2;
import nm.x_2;
import u0.k_2;

public final class ProductFilterContent implements Function2 {
    public final List<ProductPeriod> $products;
    public final CategoryPage $viewModel;
    public final OrderFilter $filters;

    public ProductFilterContent(List<? extends ProductPeriod> list, CategoryPage categoryPage, OrderFilter orderFilter) {
        this.$products = (List<ProductPeriod>) list;
        this.$viewModel = categoryPage;
        this.$filters = orderFilter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // If the masked flag bits equal 2 and composer.r() is true, only composer.v() runs and no
        // filter row is built.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            Iterable iterable = this.$products;
            ArrayList arrayList = new ArrayList(x_2.m(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                // Labels keep the order of $products; three periods give a three-item list in that
                // same order.
                arrayList.add(((ProductPeriod) it.next()).label);
            }
            vp.a_2 a = c_2.a(arrayList);
            CategoryPage categoryPage = this.$viewModel;
            ContentRenderer contentRenderer = new ContentRenderer(1, categoryPage, CategoryPage.class, "changeProductFilter", "changeProductFilter(Ljava/lang/String;)V", 0);
            // Throws NullPointerException here if $viewModel is null.
            categoryPage.getClass();
            OrderFilter orderFilter = this.$filters;
            // Weekly is checked before monthly, so when both flags are set the weekly label is
            // shown; with neither set this first literal stays.
            String str = "일간";
            if (orderFilter.isWeekly) {
                ProductPeriod productPeriod = ProductPeriod.WEEKLY;
                str = "주간";
            } else if (orderFilter.isMonthly) {
                ProductPeriod productPeriod2 = ProductPeriod.WEEKLY;
                str = "월간";
            } else {
                ProductPeriod productPeriod3 = ProductPeriod.WEEKLY;
            }
            DefaultFilterKt.TextFilterList(a, contentRenderer, str, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
