/*
 * Passes the composer and the bits from e2_2.a(9) to the view model's ObserveEffects on each call,
 * then returns Unit. The constructor keeps only the view model.
 */
package app.home.products;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;

public final class RefreshContent implements Function2 {
    public final OverseaCategoryPage viewModel;

    public RefreshContent(OverseaCategoryPage viewModel, int i) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        u0.k_2 composer = (u0.k_2) o;
        int v = e2_2.a(9);
        viewModel.ObserveEffects(composer, v);
        return Unit.INSTANCE;
    }
}
