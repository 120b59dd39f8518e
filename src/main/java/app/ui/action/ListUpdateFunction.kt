/*
 * Two unrelated lambdas share one class and are selected by kind. Kind 0 returns a fresh copy of
 * an inquiry list with one item removed, so the list passed in is not modified. Any other kind
 * casts its argument to a LazyListScope and appends seller-info rows, each only when its field is
 * non-null. The seller section always opens and closes with spacer items, and the hours, intro and
 * notice blocks each add a divider and a title before their content.
 */
package app.ui.action

import androidx.compose.foundation.lazy.LazyListScope
import app.notice.NoticeText
import brandi.response.SellerInfoData
import ui.productinfo.AddressContent
import ui.productinfo.BusinessHoursContent
import ui.productinfo.ContactContent
import ui.productinfo.IntroContent
import ui.productinfo.KakaoIdContent
import ui.productinfo.LabeledTextContent
import ui.productinfo.ProductInfoScreen
import ui.productinfo.ProductInfoSections
import ui.productinfo.TitleContent

// Kind 0 removes an inquiry from the list state; any other kind fills the seller info column.
class ListUpdateFunction(private val first: Any?, private val kind: Int, private val second: Any?) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val currentList = first as List<InquiryListItem>
                val removed = second as InquiryListItem?
                val updatedList = currentList.toMutableList<InquiryListItem?>()
                // Only the first element equal to the removed item is dropped; a null or unmatched
                // item leaves the copy equal to the input.
                updatedList.remove(removed)
                return updatedList
            }
            else -> {
                val info = first as SellerInfoData.Info
                val screen = second as ProductInfoScreen
                // Items are appended in call order, so the order of the steps below is the order
                // of the rows on screen.
                val scope = value as LazyListScope
                scope.item(content = ProductInfoSections.topSpacer)
                val title = info.title
                // Checking a one-element array for null is just a null test; a null title adds no
                // row.
                if (!arrayOf<Any?>(title).contains(null)) {
                    scope.item { TitleContent(title!!).Content() }
                }
                val description = info.description
                if (!arrayOf<Any?>(description).contains(null)) {
                    scope.item { BusinessHoursContent(description!!).Content() }
                }
                val phone = info.phone
                if (!arrayOf<Any?>(phone).contains(null)) {
                    scope.item { ContactContent(phone!!, screen).Content() }
                }
                val kakaoId = info.kakaoId
                if (!arrayOf<Any?>(kakaoId).contains(null)) {
                    scope.item { KakaoIdContent(kakaoId!!, screen).Content() }
                }
                val address = info.address
                if (!arrayOf<Any?>(address).contains(null)) {
                    val addressDetail = info.addressDetail
                    // For example, address "A" with detail "B" gives "A B", while a null or empty
                    // detail gives just "A".
                    val fullAddress = if (!addressDetail.isNullOrEmpty()) address!! + " " + addressDetail else address!!
                    scope.item { AddressContent(fullAddress).Content() }
                }
                val businessHours = info.businessHours
                if (!arrayOf<Any?>(businessHours).contains(null)) {
                    // An empty hours list adds nothing, not even the divider and title.
                    if (businessHours!!.isNotEmpty()) {
                        scope.item(content = ProductInfoSections.hoursDivider)
                        scope.item(content = ProductInfoSections.hoursTitle)
                        for (hour in businessHours) {
                            val label = hour.label
                            val time = hour.value
                            // An entry missing its label or its value is skipped, but the header
                            // rows above remain.
                            if (!arrayOf<Any?>(label, time).contains(null)) {
                                scope.item { LabeledTextContent(label!!, time!!).Content() }
                            }
                        }
                    }
                }
                val intro = info.intro
                if (!arrayOf<Any?>(intro).contains(null)) {
                    scope.item(content = ProductInfoSections.introDivider)
                    scope.item(content = ProductInfoSections.introTitle)
                    scope.item { IntroContent(intro!!).Content() }
                }
                val notice = info.notice
                if (!arrayOf<Any?>(notice).contains(null)) {
                    scope.item(content = ProductInfoSections.noticeDivider)
                    scope.item(content = ProductInfoSections.noticeTitle)
                    scope.item { NoticeText(notice!!) }
                }
                scope.item(content = ProductInfoSections.bottomSpacer)
                // Unit is returned because the work is done by adding items to the scope.
                return Unit
            }
        }
    }
}
