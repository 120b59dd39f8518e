/*
 * Shows the products for one tag. onCreate reads tagId and tagName from the arguments, hands them
 * to the view model as queries, initializes it and subscribes the controller to list, error and
 * session changes. onViewCreated wires a two-column grid to the controller's adapter and span
 * lookup, and toggles a scroll-to-top button. The controller lives as long as the fragment, while
 * onDestroyView detaches it from each discarded view.
 */
package kr.co.quavorix.brandi_app.app.page.product_frag.product_tag

import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.GridLayoutManager
import com.brandicorp.brandi3.R
import app.base2.BaseFragment
import kr.co.quavorix.brandi_app.databinding.ActivityProductTagListBinding
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.producttag.ProductTagListViewModel
import analytics.payback.NavItem
import app.base.ui.BaseViewModel

class ProductTagListFragment : BaseFragment<ActivityProductTagListBinding, ProductTagListViewModel>(R.layout.activity_product_tag_list) {

    override val isVisibleGnb: Boolean = false
    /**
     * Sets title to the current tagName each time the property is read.
     */
    override val pageTrackerType: NavItem
        get() = NavItem.ProductTag.apply { title = tagName }

    override val viewModel: ProductTagListViewModel by viewModel<ProductTagListViewModel>()


    /**
     * Created on first use and kept for the fragment's lifetime, so observers registered in
     * onCreate keep feeding the same controller across view recreations.
     */
    val controller: ProductTagListController by lazy {
        ProductTagListController(viewModel as ProductTagListViewModel)
    }

    override val bind: (View) -> ActivityProductTagListBinding = ActivityProductTagListBinding::bind

    // 매개변수로 받은 태그인덱스
    var tagId: String? = null
    var tagName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if no bundle was supplied, while a missing key just yields null.
        tagId = requireArguments().getString("tagId")
        tagName = requireArguments().getString("tagName")

        (viewModel as ProductTagListViewModel).apply {
            tagQuery = tagId
            nameQuery = tagName
            // The first page is asked for once the queries are set; later pages follow the list.
            initialize()
            // Observers are bound to the fragment lifecycle rather than the view lifecycle, and
            // they are registered once per fragment instance.
            tagList.observe(this@ProductTagListFragment) { controller.productDatalist = it }
            errorEvent.observe(this@ProductTagListFragment) { controller.requestModelBuild() }
            // Rebuilds only when the session value actually changes, so bookmark state from
            // checkBookmarked is redrawn after a login or logout.
            activityViewModel.isSession.distinctUntilChanged().observe(this@ProductTagListFragment) {
                controller.requestModelBuild()
            }
        }

    }

    override fun onDestroyView() {
        // Detaching the adapter before super lets the old RecyclerView release the long-lived
        // controller's adapter.
        binding.includeRecyclerView.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun printTracker() {
        JSONObject().run {
            put("태그명", tagName)
        }
    }

    override fun onResumeRequestModelBuild() {
        controller.requestModelBuild()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseController = controller

        binding.includeRecyclerView.recyclerView.run runRecyclerView@{
            // The span lookup comes from the adapter, so each model's spanSizeOverride decides how
            // many of the two columns it fills.
            layoutManager = GridLayoutManager(context, controller.spanSize).apply {
                spanSizeLookup = controller.adapter.spanSizeLookup
            }
            adapter = controller.adapter
            recyclerView = this

            // 스크롤 위치에 따라 상단 이동 버튼 표시
            setOnScrollChangeListener { _, _, _, _, _ ->
                binding.ibtnTopScroll.visibility =
                    if (canScrollVertically(-1)) View.VISIBLE else View.GONE
            }
        }

        binding.ibtnTopScroll.setOnClickListener {
            // Jumps to the first row without animation; the scroll listener then hides the button.
            binding.includeRecyclerView.recyclerView.scrollToPosition(0)
        }
    }

}
