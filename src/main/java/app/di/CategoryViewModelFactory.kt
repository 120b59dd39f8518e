/*
 * Builds a PhotoPickerViewModel2 from two caller parameters read by type from the Koin holder: the
 * initial image and the list of images already selected.
 */
package app.di

import photopicker.MediaStoreImage
import photopicker.PhotoPickerViewModel2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CategoryViewModelFactory : Function2<Scope, ParametersHolder, PhotoPickerViewModel2> {
  override fun invoke(scope: Scope, holder: ParametersHolder): PhotoPickerViewModel2 =
    PhotoPickerViewModel2(
      initialImage = holder.get<MediaStoreImage>(),
      initialSelectedList = holder.get<ArrayList<MediaStoreImage>>()
    )
}
