/*
 * Builds a PhotoPickerViewModel with no dependencies, ignoring both the scope and the caller's
 * parameters, so each call yields a new instance.
 */
package app.di

import kr.co.quavorix.brandi_app.app.page.album_act.PhotoPickerViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class PhotoPickerViewModelDefinition : (Scope, ParametersHolder) -> PhotoPickerViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PhotoPickerViewModel {
        return PhotoPickerViewModel()
    }
}
