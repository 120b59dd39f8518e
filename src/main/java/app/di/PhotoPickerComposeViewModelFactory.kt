package app.di

import photopicker.PhotoPickerComposeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Has no dependencies, so each call returns a new PhotoPickerComposeViewModel.
 */
internal class PhotoPickerComposeViewModelFactory : (Scope, ParametersHolder) -> PhotoPickerComposeViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PhotoPickerComposeViewModel {
        return PhotoPickerComposeViewModel()
    }
}
