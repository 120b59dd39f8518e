package app.dialog.filter

/**
 * The sections of the product filter, in the order the filter sheet lists them. A nudge names the
 * section it suggests changing.
 */
enum class NudgeType(val title: String) {
    ProductType("상품 유형"),
    Category("카테고리"),
    Option("옵션"),
    Color("색상"),
    Style("스타일"),
    Age("연령"),
    Price("가격대");

    /** The section name inside the nudge text ("다른 …도 볼래요"). */
    val displayName: String
        get() = title

    /** The value logged under the nudge key. */
    val logName: String
        get() = title

    /**
     * Whether the search result's chip row shows this section: every section but ProductType, which
     * the Category chip opens when no product type is picked yet. In declaration order this puts
     * Option, Color, Style and Age at chips 1 to 4, where the search result view model re-inserts
     * them for categories that offer them.
     */
    val showOnSearchResult: Boolean
        get() = this != ProductType

    /**
     * The name of the nudge's Lottie animation in the assets, without ".json": the nudge's drawable
     * name, which the screen shows once the animation has played (Option is the category nudge).
     */
    val lottieName: String
        get() = if (this == Option) "nudge_category" else "nudge_" + name.lowercase()
}
