/*
 * Builds the review filter bottom sheet as a three-column grid of Epoxy models: a height range
 * bar, then four titled chip groups (shirt, pants, shoes, wearing sensation), then a spacer. Each
 * selection property's setter stores its value and schedules a delayed model build. addModel reads
 * those properties to mark the range bar positions and chip selections. User input goes to the
 * view model through method references, and the screen changes only once the matching property is
 * assigned here again.
 */
package kr.co.quavorix.brandi_app.app.dialog.filter.review

import app.epoxy.lineColorVIew
import app.epoxy.rangeBar
import app.epoxy.reviewFilterChipView
import app.epoxy.reviewFilterTitleView
import app.model.NoItemHolderData
import com.brandicorp.brandi3.R
import brandi.response.ReviewAdditionalInfoData.DataBean.AddBean
import kr.co.fenlerex.core.base.BasePagedEpoxyController
import org.koin.core.component.KoinComponent
import reviewfilter.ReviewCategoryFilterTypeItem
import reviewfilter2.ReviewFilterViewModel

class ReviewFilterBottomDialogController(
    val viewModel: ReviewFilterViewModel,
) : BasePagedEpoxyController(viewModel), KoinComponent {

    companion object {
        /**
         * Each chip takes one span of the grid's three, so three chips share a row.
         */
        const val SPAN_SIZE_ONE_LINE_THREE_ITEM = 1
    }

    /**
     * Full row width. The range bar, titles and spacer return this from spanSizeOverride so that
     * each of them takes a whole row.
     */
    override val spanSize: Int = 3

    /**
     * Passed to requestDelayedModelBuild by every setter below, so each assignment leads to a
     * rebuild after this short delay instead of an immediate one.
     */
    private val DELAY_TIME = 50

    /**
     * Provides the size and sensation lists for the chips. While this is null, addModel adds no
     * models at all.
     */
    var reviewCategoryFilterTypeItem: ReviewCategoryFilterTypeItem? = null
        set(value) {
            field = value
            requestDelayedModelBuild(DELAY_TIME)
        }

    override var noItemHolderData: NoItemHolderData = NoItemHolderData("리뷰필터가 없습니다")

    /**
     * Starts the range bar at 0 and, below, at 16. Each assignment schedules a rebuild, even when
     * the new value equals the old one.
     */
    var selectMinHeightPosition: Int = 0
        set(value) {
            field = value
            requestDelayedModelBuild(DELAY_TIME)
        }

    var selectMaxHeightPosition: Int = 16
        set(value) {
            field = value
            requestDelayedModelBuild(DELAY_TIME)
        }

    /**
     * Null and an empty list have the same effect: no shirt chip is shown as selected. Matching
     * uses contains(), so it depends on AddBean equality.
     */
    var selectShirtSizeList: MutableList<AddBean>? = null
        set(value) {
            field = value
            requestDelayedModelBuild(DELAY_TIME)
        }

    var selectPantsSizeList: MutableList<AddBean>? = null
        set(value) {
            field = value
            requestDelayedModelBuild(DELAY_TIME)
        }

    var selectShoesSizeList: MutableList<AddBean>? = null
        set(value) {
            field = value
            requestDelayedModelBuild(DELAY_TIME)
        }

    var selectWearingSensationList: MutableList<AddBean>? = null
        set(value) {
            field = value
            requestDelayedModelBuild(DELAY_TIME)
        }

    override fun addModel() {
        // All models, the spacer included, are built inside this block, so nothing appears until
        // the filter type item is set.
        reviewCategoryFilterTypeItem?.let {

            rangeBar {
                id("rangeBar")
                minValue(selectMinHeightPosition)
                maxValue(selectMaxHeightPosition)
                // Changes are sent to the view model only. The bar reflects them once
                // selectMinHeightPosition or selectMaxHeightPosition is reassigned.
                listener(viewModel::changeHeightPosition)
                spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
            }

            reviewFilterTitleView {
                id("shirtTitle")
                title("상의 사이즈")
                spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
            }

            //상의사이즈

            for (sizeItem in it.shirtSizes.withIndex()) {
                // The id is made from the group prefix and the index; for example, the third shirt
                // size gets "shirtChip2". The different prefixes keep ids unique across the four
                // groups.
                reviewFilterChipView {
                    id("shirtChip${sizeItem.index}")
                    chip(sizeItem.value)
                    // Selected only when the list exists and contains this size. Otherwise the
                    // elvis operator falls back to false.
                    selected(
                        selectShirtSizeList?.let { filterItemList ->
                            filterItemList.contains(sizeItem.value)
                        } ?: kotlin.run { false }
                    )
                    listener(viewModel::changeSelectShirtSize)
                    // One of three spans. For example, seven shirt sizes fill two full rows and
                    // put one chip on a third row.
                    spanSizeOverride { totalSpanCount, position, itemCount -> SPAN_SIZE_ONE_LINE_THREE_ITEM }
                }
            }

            //하의사이즈

            reviewFilterTitleView {
                id("pantsTitle")
                title("하의 사이즈")
                spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
            }

            for (sizeItem in it.pantsSizes.withIndex()) {
                reviewFilterChipView {
                    // Same index-based id scheme as the shirt chips, with the pants prefix.
                    id("pantsChip${sizeItem.index}")
                    chip(sizeItem.value)

                    selected(
                        selectPantsSizeList?.let { filterItemList ->
                            filterItemList.contains(sizeItem.value)
                        } ?: kotlin.run { false }
                    )
                    listener(viewModel::changeSelectPantsSize)
                    spanSizeOverride { totalSpanCount, position, itemCount -> SPAN_SIZE_ONE_LINE_THREE_ITEM }
                }
            }

            //신발사이즈

            reviewFilterTitleView {
                id("shoesTitle")
                title("신발 사이즈")
                spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
            }

            for (sizeItem in it.shoesSizes.withIndex()) {
                reviewFilterChipView {
                    // Same id scheme, with the shoes prefix, so equal indices in different groups
                    // do not collide.
                    id("shoesChip${sizeItem.index}")
                    chip(sizeItem.value)
                    selected(
                        selectShoesSizeList?.let { filterItemList ->
                            filterItemList.contains(sizeItem.value)
                        } ?: kotlin.run { false }
                    )
                    listener(viewModel::changeSelectShoesSize)
                    spanSizeOverride { totalSpanCount, position, itemCount -> SPAN_SIZE_ONE_LINE_THREE_ITEM }
                }
            }

            //착용감


            reviewFilterTitleView {
                id("sensationsTitle")
                title("착용감")
                spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
            }

            for (sizeItem in it.wearingSensations.withIndex()) {
                reviewFilterChipView {
                    // Same id scheme, with the sensations prefix. Selection is checked against
                    // selectWearingSensationList.
                    id("sensationsChip${sizeItem.index}")
                    chip(sizeItem.value)
                    selected(
                        selectWearingSensationList?.let { filterItemList ->
                            filterItemList.contains(sizeItem.value)
                        } ?: kotlin.run { false }
                    )
                    listener(viewModel::changeSelectWearingSensations)
                    spanSizeOverride { totalSpanCount, position, itemCount -> SPAN_SIZE_ONE_LINE_THREE_ITEM }
                }
            }

            // A 35dp white spacer across the full row closes the list after the last chip group.
            lineColorVIew {
                id("bottomLine")
                color(R.color.white)
                heightDp(35)
                spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
            }
        }
    }
}
