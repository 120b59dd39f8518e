/*
 * Draws one CategoryRow for each (CategoryData, name) pair that the view model's categoryPairs
 * resolves against the screen. It runs as a composable body that receives a composer and an int of
 * flags; when it may skip, it calls the composer's v() and draws nothing.
 */
package app.category.ui2;

import app.category.CategoryRowKt;
import brandi.response.CategoryData;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import photopicker.DelegatingClickHandler;
import u0.k_2;

public final class PairListRenderer implements Function2 {
    public final MainCategoryScreen target;

    public PairListRenderer(MainCategoryScreen screen, MainViewModel viewModel) {
        this.target = screen;
        this.binding = viewModel;
    }

    public final MainViewModel binding;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        k_2 composer = (k_2) arg1;

        int flags = ((Number) arg2).intValue();

        // Render rows unless the composer may skip this unchanged group
        if ((flags & 11) != 2 || !composer.r()) {
            List categoryPairs = binding.categoryPairs.resolveValue(target);
            for (Iterator iterator = categoryPairs.iterator(); iterator.hasNext(); ) {
                kotlin.Pair p = (kotlin.Pair) iterator.next();
                CategoryData categoryData = (CategoryData) p.getFirst();
                String name = (String) p.getSecond();
                // Each row gets its own handler that wraps the screen, and the rows appear in the
                // list's iteration order.
                DelegatingClickHandler clickHandler = new DelegatingClickHandler(target);
                CategoryRowKt.CategoryRow(categoryData, clickHandler, name, composer, CategoryData.MAX_DEPTH);
            }
        } else {
            composer.v();
        }

        return Unit.INSTANCE;
    }
}
