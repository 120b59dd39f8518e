package app.shop.discount;

import java.util.List;

import kotlin.jvm.functions.Function1;

import brandi.response.MainLuckListData2;

import ca.d_2;

/**
 * Ignores its argument. parent.screenState is read at call time, so the result reflects the view
 * model's state when invoked, combined with option.specialPrice.
 */
public final class OptionListMapper implements Function1 {

    public final SpecialPriceViewModel parent;
    public final MainLuckListData2.MainLuckListDataBean option;

    public OptionListMapper(SpecialPriceViewModel specialPriceViewModel, MainLuckListData2.MainLuckListDataBean mainLuckListDataBean) {
        this.parent = specialPriceViewModel;
        this.option = mainLuckListDataBean;
    }

    @Override
    public final Object invoke(Object value) {
        List list = (List) value;
        SpecialPriceViewModel specialPriceViewModel = this.parent;
        return d_2.b(specialPriceViewModel.screenState.b.b(specialPriceViewModel), this.option.specialPrice);
    }
}
