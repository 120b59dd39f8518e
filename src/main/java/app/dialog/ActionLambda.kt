/*
 * Turns one callback into three behaviours, chosen by callbackType, and casts instance and data to
 * whatever that branch expects, so a mismatched pair throws ClassCastException. With 0 it returns
 * a selected bank to BankDialogFragment and closes it. With 1 it finds a bookmarked product's
 * position in EventPageFragment's list, marks it and its paired neighbour as changed, then
 * rebuilds the models. Any other value reads a TodayDeliveryBean and returns whether both of its
 * compensation images are present.
 */
package app.dialog

import android.os.Bundle
import app.main.tracking.BookMarkState
import brandi.response.OrderRequestCancelData.DataBean.BanksBean
import brandi.response.ProductListData.ProductDataBean as Product
import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData

class ActionLambda(private val callbackType: Int, private val instance: Any?) : Function1<Any?, Any?> {
    /**
     * The return value is Unit for types 0 and 1 and a Boolean for every other type.
     */
    override fun invoke(data: Any?): Any {
        if (callbackType == 0) {
            val dialog = instance as BankDialogFragment
            val item = data as BanksBean
            // The caller reads the chosen bank back from the "selectedBank" key, and "isResult"
            // marks the bundle as a real result.
            val bundle = Bundle().apply {
                putBoolean("isResult", true)
                putParcelable("selectedBank", item)
            }
            dialog.sendResult(bundle)
            dialog.dismiss()

            return Unit

        } else if (callbackType == 1) {
            val eventFragment = instance as EventPageFragment
            val isBookmark = data as BookMarkState
            // viewIdx stays -1 when there is no match. dataIdx keeps counting across all groups,
            // so the index is a flat position: with groups of 3 and 2 products, the second product
            // of the second group gets 4.
            var viewIdx = -1
            var dataIdx = 0

            if (eventFragment.controller.eventBodyData?.eventBody?.hasProductTag == true) {
                val eventBodyData = eventFragment.controller.eventBodyData
                val eventBody = eventBodyData?.eventBody
                val tagGroupList = eventBody?.productGroups

                if (eventBodyData != null && eventBody != null && tagGroupList != null) {

                    for (tagGroup in tagGroupList) {
                        val productList: List<Product> = tagGroup.products

                        for (item in productList) {
                            // The loop never breaks, so if an id appears more than once the last
                            // match wins.
                            if (item.id == isBookmark.productsId) {
                                viewIdx = dataIdx
                            }
                            dataIdx++
                        }
                    }
                }
            } else {
                val productList = eventFragment.controller.noTagProductList
                var idx = 0

                for (item in productList) {
                    // The `!!` throws if the list holds a null entry.
                    if (item!!.id == isBookmark.productsId) {
                        viewIdx = idx
                    }
                    idx++
                }
            }

            // Positions are paired as 0-1, 2-3 and so on. An even index adds its next neighbour (4
            // gives 4,5) and an odd index adds its previous one (3 gives 3,2). When nothing
            // matched, no index is set, but the rebuild still runs.
            if (viewIdx != -1 && viewIdx % 2 == 0) {
                eventFragment.controller.setChangeViewIndex(viewIdx, viewIdx + 1)
            } else if (viewIdx != -1 && viewIdx % 2 == 1) {
                eventFragment.controller.setChangeViewIndex(viewIdx, viewIdx - 1)
            }

            eventFragment.controller.requestModelBuild()

            return Unit

        } else {
            val input: TextsData.DataEntity.TodayDeliveryBean? = instance as TextsData.DataEntity.TodayDeliveryBean?
            data as Boolean
            // The result is true only when both image fields are non-empty. A null input makes
            // both checks null, so it returns false.
            var hasCompensation = false
            if (!input?.today_delivery_delay_compensation_popup_img.isNullOrEmpty()) {
                hasCompensation = !input?.delay_compensation_thin_banner_img.isNullOrEmpty()
            }

            return hasCompensation
        }
    }
}
