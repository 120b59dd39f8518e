/*
 * Runs zero-argument actions chosen by kind. Kind 0 starts the order cancel request, and kind 1
 * builds a refund item navigation effect. Kind 2 runs a wrapped function, and kind 3 looks up the
 * option dialog's ProductOptionViewModel. Other kinds build a wrapped producer from a
 * ProducerHolder's factory. Every branch casts target, so the target's type must match the kind.
 */
package app.order.actions

import androidx.fragment.app.Fragment
import androidx.lifecycle.t1_2
import com.facebook.imagepipeline.producers.p0_2
import imaging.ProducerHolder
import jobs.JobLauncher
import kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel.OrderCancelPriceFragment
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionDialogFragment
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionViewModel
import kr.co.quavorix.brandi_app.app.page.refund.detail.RefundDetailEffect
import lists.ListUtils
import brandi.response.RefundDetailData
import scopes.FragmentScopes
import viewmodels.ViewModelResolver

class SwitchFunction0(
    val kind: Int,
    val target: Any
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val viewModel = (target as OrderCancelPriceFragment).viewModel
                // The request is built around the fragment's view model. invoke returns Unit after
                // the launch call, and nothing from the request comes back here.
                JobLauncher.launch(t1_2.a(viewModel), null, OrderCancelRequest(viewModel, null), 3)
                return Unit
            }
            1 -> {
                val item = target as RefundDetailData.Item
                // The effect is only returned, not sent, so the caller decides what to do with it.
                return RefundDetailEffect.Navigation.OpenItem(item)
            }
            2 -> {
                (target as Function0<*>).invoke()
                return Unit
            }
            3 -> {
                val dialog = target as ProductOptionDialogFragment
                // requireParentFragment throws if the dialog has no parent fragment, so this kind
                // needs the dialog shown as a child of a fragment.
                val fragments = dialog.requireParentFragment().childFragmentManager.fragments
                val owner: Fragment? = ListUtils.pickOrNull(fragments)
                val viewModel: ProductOptionViewModel
                // The view model is shared with a child fragment of the parent, or else with the parent itself
                if (owner != null) {
                    ProductOptionDialogFragment.FragmentViewModelOwner(owner)
                    val viewModelStore = owner.viewModelStore
                    val extras = owner.defaultViewModelCreationExtras
                    val scope = FragmentScopes.of(owner)
                    // Both paths resolve the same type with the same null arguments. They differ
                    // only in whose store, extras and scope they pass.
                    viewModel = ViewModelResolver.resolve(
                        ProductOptionViewModel::class,
                        viewModelStore, extras, null, scope, null
                    ) as ProductOptionViewModel
                } else {
                    val parent = dialog.requireParentFragment()
                    ProductOptionDialogFragment.FragmentViewModelStoreOwner(parent)
                    val viewModelStore = parent.viewModelStore
                    val extras = parent.defaultViewModelCreationExtras
                    val scope = FragmentScopes.of(parent)
                    viewModel = ViewModelResolver.resolve(
                        ProductOptionViewModel::class,
                        viewModelStore, extras, null, scope, null
                    ) as ProductOptionViewModel
                }
                return viewModel
            }
            else -> {
                val holder = target as ProducerHolder
                val factory = holder.factory
                // The producer is built from the factory's read executor and resolver, then
                // wrapped by the holder before it is returned.
                return holder.wrap(p0_2(factory.executorSupplier.readExecutor(), factory.resolver))
            }
        }
    }
}
