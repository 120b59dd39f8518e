package storeinfo

import androidx.fragment.app.Fragment
import brandi.response.BookMarkRoute
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * The view model parameters of the store info screen: the store its fragment was opened with
 * (the "seller" argument of GoToStoreInfoEvent).
 */
class ProductInfoParameters(private val fragment: Fragment) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder =
        parametersOf(fragment.requireArguments().getParcelable<BookMarkRoute.Seller>("seller"))
}
