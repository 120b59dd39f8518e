package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager

/**
 * 리뷰 탭 (전체 / 포토). value 는 "tab-type" 요청 값이다.
 */
object ReviewTab {
    enum class TabType(val value: String) {
        ALL("all"),
        PHOTO("photo")
    }
}
