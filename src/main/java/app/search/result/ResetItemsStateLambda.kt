/*
 * Rebuilds the shared items list, setting each bean's pendingFilterItem to either the view model's
 * pending label or the bean's own xData.
 */
package app.search.result

import brandi.response.ProductListData
import kotlin.jvm.internal.Ref
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultViewModel

class ResetItemsStateLambda(
    val items: Ref.ObjectRef<List<ProductListData.ProductDataBean>>,
    val isRefresh: Boolean,
    val viewModel: SearchResultViewModel
) : Function1<List<ProductListData.ProductDataBean>, List<ProductListData.ProductDataBean>> {
    override fun invoke(it: List<ProductListData.ProductDataBean>): List<ProductListData.ProductDataBean> {
        // Reads items.element at call time and ignores the argument; the same bean objects are
        // mutated and returned, not copied.
        return items.element.map { bean ->
            val f = if (isRefresh) {
                viewModel.repository.labelStore.pendingLabel(viewModel).value
            } else {
                bean.xData
            }
            bean.pendingFilterItem = f
            bean
        }
    }
}
