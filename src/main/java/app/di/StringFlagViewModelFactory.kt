/*
 * Koin factory that builds a BottomFilterDialogViewModel from the scope's ShopApi and three
 * caller-supplied parameters: a String, a ProductFilter and a Boolean. It looks each parameter up
 * by type, so the order the caller passes them in does not matter, and it throws
 * DefinitionParameterException naming the type if one is absent.
 */
package app.di

import api2.ShopApi
import app.dialog.filter.BottomFilterDialogViewModel
import app.filter.ProductFilter
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

class StringFlagViewModelFactory : Function2<Scope, ParametersHolder, BottomFilterDialogViewModel> {
  override fun invoke(scope: Scope, holder: ParametersHolder): BottomFilterDialogViewModel {
    val api: ShopApi = scope.get(clazz = ShopApi::class, qualifier = null, parameters = null)
    val flag = holder.getOrNull<String>(clazz = String::class) ?: throw DefinitionParameterException(
      "No value found for type '${
        String::class.getFullName()
      }'"
    )
    val filter = holder.getOrNull<ProductFilter>(clazz = ProductFilter::class) ?: throw DefinitionParameterException(
      "No value found for type '${
        ProductFilter::class.getFullName()
      }'"
    )
    val fromSeeAll = holder.getOrNull<Boolean>(clazz = Boolean::class) ?: throw DefinitionParameterException(
      "No value found for type '${
        Boolean::class.getFullName()
      }'"
    )
    // The String becomes keyword and the Boolean becomes showPreview.
    return BottomFilterDialogViewModel(repository = api, keyword = flag, filterState = filter, showPreview = fromSeeAll)
  }
}
