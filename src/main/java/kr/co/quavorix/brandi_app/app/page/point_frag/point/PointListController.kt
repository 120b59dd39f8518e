/*
 * Renders the point history as a single column with one row per item. setData stores the list and
 * rebuilds it.
 */
package kr.co.quavorix.brandi_app.app.page.point_frag.point

import com.brandicorp.brandi3.R
import app.epoxy.pointEpoxyItem
import kr.co.fenlerex.core.base.BasePagedEpoxyController
import app.model.NoItemHolderData
import brandi.response.PointListItem
import point.viewmodel.PointListViewModel

class PointListController(
    val viewModel: PointListViewModel
) : BasePagedEpoxyController(viewModel) {
    override var noItemHolderData: NoItemHolderData = NoItemHolderData(title = "최근 3개월 동안 포인트 이력이 없습니다",
        image = R.drawable.ic_default_exclamation)
    private var list: List<PointListItem>? = null
    override val spanSize: Int = 1
    override fun addModel() {
        // A null or empty list adds no rows here.
        list?.let {
            it.forEachIndexed { index, item ->
                pointEpoxyItem {
                    // Ids come from the position, so they are unique within one build only.
                    id("pointEpoxyItem$index")
                    pointItem(item)
                }
            }
        }
    }

    fun setData(list: List<PointListItem>?) {
        this.list = list
        requestModelBuild()
    }

}
