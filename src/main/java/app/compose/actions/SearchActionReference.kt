/*
 * No-argument callable whose type code picks both the action and the cast of searchSectionRef.
 * Type 0 clears the search query. Type 1 copies the seller's kakaoId to the clipboard and posts a
 * toast. Any other value opens the default filter for a today-category page and fills a JSONObject
 * with a referral path and first- and second-level category names.
 */
package app.compose.actions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import app.category3.FilterType
import app.navigation.UiEvent
import app.product.tab.PagerTodayCategoryScreen
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchAction
import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchScreen
import kr.co.quavorix.brandi_app.app.page.main_today_frag.TodayCategoryAction
import kr.co.quavorix.brandi_app.app.page.main_today_frag.TodayCategoryViewModel
import org.json.JSONObject
import ui.productinfo.ProductInfoScreen

/**
 * type 에 따라
 * 0 : 검색어 초기화
 * 1 : 판매자 카카오톡 ID 복사
 * 그 외 : 옵션 필터 클릭
 */
class SearchActionReference(
    val type: Int,
    val searchSectionRef: Any
) :
    () -> Unit {
    override fun invoke() {
        // Each branch casts searchSectionRef to a different screen type, so a type code that does
        // not match the passed object fails with ClassCastException.
        when (type) {
            //검색어 초기화
            0 -> {
                (searchSectionRef as SearchScreen).viewModel.sendEvent(
                    SearchAction.SearchQuery(
                        TextFieldValue(
                            text = ""
                        )
                    )
                )
            }

            // The copy is skipped silently when RootApplication.instance is null or the service is
            // not a ClipboardManager, but the toast below is posted either way.
            1 -> {
                //1. Copy ID Clipboard 주입
                val clipboard = ClipData.newPlainText(
                    "카카오톡 아이디",
                    (searchSectionRef as ProductInfoScreen).viewModel.sellerInfo.kakaoId
                )
                //2. 클립보드에 저장
                val t = RootApplication.instance
                    ?.getSystemService(Context.CLIPBOARD_SERVICE)
                (t as? ClipboardManager)?.setPrimaryClip(clipboard)
                UiEvent.ShowToastEvent(
                    "판매자의 카톡 ID를 복사했어요.",
                    "",
                    null
                ).postEvent()
            }

            else -> {
                // Both the filter event and the category names read page state from the
                // navigator's listState, resolved against this same screen.
                val todayFragmentWrap = searchSectionRef as PagerTodayCategoryScreen

                //1. 메뉴 ID 매칭 필터 가져와서 모델 업데이트
                val pageState = todayFragmentWrap.navigator.listState
                // A null filter skips the GoToFilter event, and the elvis return further down then
                // ends the call before any second-level category entry is written.
                val nativeCategory = pageState.productFilter.resolveValue(todayFragmentWrap)
                // The filter sheet opens only once the page's filter is loaded.
                if (nativeCategory != null) {
                    (todayFragmentWrap.pagerController as TodayCategoryViewModel).sendEvent(
                        TodayCategoryAction.Filter.GoToFilter(
                            FilterType.Default,
                            nativeCategory
                        )
                    )
                }

                //0. json 정보
                val json = JSONObject()

                //2. 리퍼럴 경로
                json.put(
                    "리퍼럴-1D",
                    "GNB > 하루배송"
                )

                //3. 1차카테고리
                json.put(
                    "1차카테고리",
                    pageState.parentCategory.resolveValue(todayFragmentWrap).name
                )

                //4. 2차카테고리
                val sec = (nativeCategory ?: return).categoryFilter.getSelectedCategory()!!
                // The selected category decides the second-level value: a child puts its own name,
                // a parent puts a fixed label, and a category that is neither is written as null.
                // The !! above requires a selected category to exist.
                if (sec.isChild) {
                    json.put(
                        "2차카테고리",
                        sec.name
                    )
                } else if (sec.isParent) {
                    json.put(
                        "2차카테고리",
                        "전체"
                    )
                } else {
                    // org.json treats a null value in put as removal, so in this case no
                    // second-level category key is left in the object.
                    json.put("2차카테고리", null)

                }
            }
        }
    }
}
