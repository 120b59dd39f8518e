package app.di

import photopicker.PhotoPickerViewModel
import x10.Scope
import u10.ParametersHolder

/**
 * Has no dependencies. Every call returns a new instance.
 */
class PhotoPickerViewModelDefinition : (Scope, ParametersHolder) -> PhotoPickerViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PhotoPickerViewModel {
        return PhotoPickerViewModel()
    }
}
