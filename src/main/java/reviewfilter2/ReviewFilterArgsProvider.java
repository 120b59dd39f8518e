/*
 * Builds the Koin parameters for the review filter view model from the fragment's arguments: the
 * product id and the filter item, in constructor order.
 */
package reviewfilter2;

import org.koin.core.parameter.ParametersHolderKt;

import kotlin.jvm.functions.Function0;

public final class ReviewFilterArgsProvider implements Function0 {
    public final ReviewFilterBottomDialogFragment viewModel;

    public ReviewFilterArgsProvider(ReviewFilterBottomDialogFragment fragment) {
        this.viewModel = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String string = this.viewModel.requireArguments().getString("productId");
        // A missing productId becomes an empty string. A missing filter item stays null, which
        // makes the view model fetch in onLoad.
        if (string == null) {
            string = "";
        }
        return ParametersHolderKt.parametersOf(string, this.viewModel.requireArguments().getParcelable("reviewCategoryFilterTypeItem"));
    }
}
