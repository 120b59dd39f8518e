/*
 * Resolves ProfileEditViewModel through Koin when invoked, storing it in the view-model store of
 * the fragment returned by the provider, while creation extras and the Koin scope come from the
 * held fragment.
 */
package kr.co.quavorix.brandi_app.app.page.config_frag

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

import viewmodel.ProfileEditViewModel

@Suppress("ClassName")
class ViewModelStoreOwnerProvider(private val fragment: Fragment, private val fragmentProvider: FragmentProvider) : Function0<ProfileEditViewModel> {

    /**
     * The provider's fragment and the held fragment may differ, so the store owner and the scope
     * can belong to different fragments.
     */
    override fun invoke(): ProfileEditViewModel = resolveViewModel(vmClass = ProfileEditViewModel::class, viewModelStore = (fragmentProvider.invoke() as ViewModelStoreOwner).viewModelStore, extras = fragment.defaultViewModelCreationExtras
        , qualifier = null, scope = fragment.getKoinScope(), parameters = null)
}
