/*
 * Passes the composer and the bits from e2_2.a(9) to the view model's ObserveEffects on each call,
 * then returns Unit. The constructor keeps only the view model.
 */
package app.category.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;

public final class RefreshCallback implements Function2 {

    public final CategoryListScreen viewModel;

    public RefreshCallback(CategoryListScreen viewModel, int i) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        u0.k_2 composer = (u0.k_2) o;
        int bits = e2_2.a(9);
        viewModel.ObserveEffects(composer, bits);
        return Unit.INSTANCE;
    }
}
