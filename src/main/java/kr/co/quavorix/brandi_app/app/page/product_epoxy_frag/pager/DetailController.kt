/*
 * Builds the product-detail list as Epoxy models, one section after another, from data that
 * callers assign to the controller's properties. Every public data property, and the
 * customer-center expanded flag, calls requestModelBuild in its setter, so any assignment rebuilds
 * the whole list through addModel. Assigning new data for a section also swaps in a fresh cache
 * object for that section before the rebuild. Rebuilds caused by anything else hand the same cache
 * instance back to the models. addModel adds a section only when its data is present and separates
 * sections with colored spacer items.
 */
package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager

import app.data.DatabaseRepository
import app.epoxy.CodyProductEpoxyItem as CodyProductEpoxyItem_
import app.epoxy.CustomerCenterModel
import app.epoxy.LineColorEpoxyItem
import app.epoxy.ProductBottomCustomerCenterItem as ProductBottomCustomerCenterItem_
import app.epoxy.ProductContentSellerTagTitleEpoxyItem as ProductContentSellerTagTitleEpoxyItem_
import app.epoxy.ProductContentTag1EpoxyItem
import app.epoxy.ProductRecommendHorizontalModel2.ItemCache
import app.epoxy.ProductRecommendHorizontalModel as ProductRecommendHorizontalModel_
import app.epoxy.ProductSellerPopularItem as ProductSellerPopularItem_
import app.epoxy.ProductTypeView as TitleBackground
import app.epoxy.ProductTitle1EpoxyItem
import app.epoxy.ProductWebModel
import app.epoxy.ProductWebViewEpoxyItem
import app.model.NoItemHolderData
import app.util.toBooleanList
import brandi.response.BookMarkRoute.OrderModelGroup
import brandi.response.ProductListData.ProductDataBean
import brandi.response.SellerBestData.SellerBestSection
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.DetailViewModel.SectionType
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData
import kr.co.fenlerex.core.base.BasePagedEpoxyController
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The view model supplies section positions, tag state, customer-center state and the busy flag
 * that addModel reads on each build.
 */
class DetailController(
    val viewModel: DetailViewModel,
    val activityViewModel: MainViewModel
) : BasePagedEpoxyController(viewModel), KoinComponent {

    /**
     * Sponsored products for the ad section. Any assignment rebuilds, even of the same list, and a
     * null or empty list leaves the section out.
     */
    var adProductList: List<ProductDataBean>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Kept on the controller so the customer-center item's open or closed state survives rebuilds.
     * Only CustomCenterClickListener writes it, and each write triggers a rebuild that passes the
     * new value to the item.
     */
    private var isBottomCustomCenterExpanded = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var productItemDataSection1: OrderModelGroup? = null
        set(value) {
            field = value
            // The cache is replaced before requestModelBuild so the build for new content gets
            // height 0 with the full-size button shown, rather than the previous content's
            // measured height.
            webViewItemCache = ProductWebModel.ItemCache(webViewContentHeight = 0, isVisibleFullSizeButton = true)
            requestModelBuild()
        }

    var productItemDataSection2: SellerBestSection? = null
        set(value) {
            field = value
            // A new ItemCache(0) is made for each new store-best section, so the build that
            // follows starts that row from a fresh cache.
            storeBestItemCache = ItemCache(0)
            requestModelBuild()
        }

    /**
     * Recreated as ItemCache(0) only when recommendProductList is assigned. Other rebuilds, such
     * as a customer-center toggle, pass this same instance to scrollCache again.
     */
    private var recommendItemCache: ItemCache? = null
    var recommendProductList: List<ProductDataBean>? = null
        set(value) {
            field = value
            recommendItemCache = ItemCache(0)
            requestModelBuild()
        }

    /**
     * Same rule as recommendItemCache, but renewed only by the similarProductList setter.
     */
    private var similarItemCache: ItemCache? = null
    var similarProductList: List<ProductDataBean>? = null
        set(value) {
            field = value
            similarItemCache = ItemCache(0)
            requestModelBuild()
        }

    /**
     * Renewed only in the productItemDataSection2 setter.
     */
    private var storeBestItemCache: ItemCache? = null
    /**
     * Null until productItemDataSection1 is first assigned. The web view item is built only when
     * that property is non-null, and its setter always fills this cache first, so the item never
     * receives null here.
     */
    private var webViewItemCache: ProductWebModel.ItemCache? = null

    /**
     * Resolved from Koin on first access, which happens while the controller is being constructed,
     * through customerCenterData.
     */
    private val dataManager: DatabaseRepository by inject()

    /**
     * Read once when the controller is constructed. DatabaseRepository must already be registered
     * with Koin by then, and later changes to the table are not picked up.
     */
    private val customerCenterData: TextsData.DataEntity.ServiceCenterBean =
        dataManager.getTable().serviceCenter

    /**
     * Overrides the base controller's empty-state data with this screen's message.
     */
    override var noItemHolderData = NoItemHolderData("등록된 상품이 없습니다.")

    /**
     * Lazy, so every build hands the customer-center item the same listener instance.
     */
    private val customerCenterClickListener
        by lazy { CustomCenterClickListener() }

    inner class CustomCenterClickListener : CustomerCenterModel.OnExpandListener {
        /**
         * Called by the customer-center item. The setter stores the flag and requests a rebuild.
         */
        override fun onExpandChanged(expanded: Boolean) {
            isBottomCustomCenterExpanded = expanded
        }
    }

    /**
     * Adds sections in a fixed order: web view, cody products, seller tag, store best, tags, ads,
     * recommended, similar, customer center. Every id is a fixed string or a string plus a list
     * index, so ids stay unique within one build and stable between builds.
     */
    override fun addModel() {
        // Spacer heights in dp, reused by several sections below.
        val line20 = 20
        val line8 = 8

        // Everything in this block needs section 1 data. Its codyProducts and seller fields are
        // then each checked for null on their own.
        productItemDataSection1
            // 상품 웹뷰
            ?.let { orderModelGroup ->
                ProductWebViewEpoxyItem()
                    .id("productWebViewEpoxyItem")
                    .spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
                    .html(orderModelGroup.contentHtml)
                    .webViewCache(webViewItemCache)
                    .addTo(this)

                // This gray 8 dp divider under the web view is added whenever section 1 exists,
                // even when no cody products follow.
                LineColorEpoxyItem()
                    .id("productWebViewEpoxyItem line")
                    .spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
                    .color("#FAFAFB")
                    .heightDp(line8)
                    .addTo(this)

                // 코디 상품
                orderModelGroup.codyProducts
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        // Height of the white spacer that closes the cody block.
                        val line10 = 10

                        // The cody title is added only when the list is non-empty, so an empty
                        // list adds no header.
                        ProductTitle1EpoxyItem()
                            .id("productTitle1EpoxyItem 코디상품")
                            .spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
                            .title("코디상품")
                            .typeView(TitleBackground.BACK_GROUND_FFFFFF)
                            .addTo(this)

                        // The index goes into both the id and position. The referral joins the
                        // categories with colons: firstCategory "A" and secondCategory "B" give
                        // "A:B:코디상품".
                        it.forEachIndexed { index, product ->
                            CodyProductEpoxyItem_()
                                .id("codyProductEpoxyItem $index")
                                .spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
                                .dataBean(product)
                                .position(index)
                                .referral(
                                    "${orderModelGroup.firstCategory}:${orderModelGroup.secondCategory}:코디상품"
                                )
                                .zoningNumber(viewModel.sectionPosition(SectionType.CODY))
                                .addTo(this)
                        }

                        // A white 10 dp spacer, then a gray 8 dp divider, close the cody block.
                        LineColorEpoxyItem()
                            .id("codyProductEpoxyItem ffffff line")
                            .spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
                            .color("#ffffff")
                            .heightDp(line10)
                            .addTo(this)

                        LineColorEpoxyItem()
                            .id("codyProductEpoxyItem fafafb line")
                            .spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
                            .color("#FAFAFB")
                            .heightDp(line8)
                            .addTo(this)
                    }

                // 판매자 태그
                productItemDataSection1?.seller
                    ?.let { sellerTag ->
                        ProductContentSellerTagTitleEpoxyItem_()
                            .id("productContentSellerTagTitle1EpoxyItem")
                            .spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
                            .selected(viewModel.isTagSelected())
                            .bookmarked(sellerTag.isBookMarked)
                            .seller(sellerTag)
                            .addTo(this)
                    }
            }

        // Shown only when section 2, its seller and that seller's bestProducts are all non-null.
        // The title takes the first product's seller name, or an empty suffix if there is no first
        // product or it has no seller.
        productItemDataSection2
            // 스토어베스트 추천상품조닝
            ?.let { sellerBestSection ->
                sellerBestSection.seller
                    ?.let { sellerBest ->
                        sellerBest.bestProducts
                            ?.let { bestProducts ->
                                ProductRecommendHorizontalModel_()
                                    .id("productRecommendHorizontal1Item seller bestProducts")
                                    .spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
                                    .products(bestProducts)
                                    .selectedFlags(bestProducts.toBooleanList())
                                    .scrollCache(storeBestItemCache)
                                    .title("스토어추천상품조닝_${bestProducts.firstOrNull()?.seller?.name ?: ""}")// 스토어베스트 상품조닝_셀러명
                                    .categoryId(viewModel.sectionPosition(SectionType.SELLER_RECOMMEND))

                                    .backgroundColor("#FFFFFF")
                                    .addTo(this)

                                // A white 20 dp gap and then a gray 8 dp divider follow the
                                // horizontal row, the same pattern the recommended and similar
                                // sections use.
                                LineColorEpoxyItem()
                                    .id("productRecommendHorizontal1Item Gap")
                                    .spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
                                    .color("#FFFFFF")
                                    .heightDp(line20)

                                    .addTo(this)

                                LineColorEpoxyItem()
                                    .id("productRecommendHorizontal1Item line")
                                    .spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
                                    .color("#FAFAFB")
                                    .heightDp(line8)
                                    .addTo(this)
                            }

                    }
            }

        // Needs non-empty tags in section 1 and a non-null tagLiveData value. The title, chips and
        // divider are added together or not at all.
        productItemDataSection1
            // 태그
            ?.tags
            ?.takeIf { it.isNotEmpty() }
            ?.let { tags ->
                viewModel.tagLiveData.value?.let { tagsList ->
                    ProductTitle1EpoxyItem()
                        .id("productTitle1EpoxyItem 태그")
                        .spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
                        .title("태그")
                        .typeView(TitleBackground.BACK_GROUND_FFFFFF)
                        .addTo(this)

                    // The chips come from section 1's tags, not from the tagLiveData value.
                    ProductContentTag1EpoxyItem()
                        .id("productContentTag1EpoxyItem")
                        .spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
                        .tags(tags)
                        .addTo(this)

                    // Gray 8 dp divider closing the tag section.
                    LineColorEpoxyItem()
                        .id("productContentTag1EpoxyItem line")
                        .spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
                        .color("#FAFAFB")
                        .heightDp(line8)
                        .addTo(this)
                }
            }

        // Also gated on tagLiveData holding a value. Until tag data arrives, the ad section is
        // left out even when ads are present.
        adProductList
            // 요즘 뜨는 상품
            ?.takeIf { it.isNotEmpty() }
            ?.let { list ->
                list.let { adProductList ->
                    viewModel.tagLiveData.value?.let { tagsList ->
                        ProductTitle1EpoxyItem()
                            .id("productTitle1EpoxyItem 요즘 뜨는 상품")
                            .spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
                            .title("요즘 뜨는 상품")
                            .isSponsored(true)
                            .typeView(TitleBackground.BACK_GROUND_FFFFFF)
                            .addTo(this)

                        // Takes at most the first six ads, with indexes 0 to 5. Each item asks for
                        // spanSize / 3 = 1 span, so in a 3-span grid they sit three per row, while
                        // every other item asks for the full 3.
                        adProductList.take(6).forEachIndexed { index, product ->
                            ProductSellerPopularItem_()
                                .id("productSellerPopular3EpoxyItem 요즘 뜨는 상품 $index")
                                .spanSizeOverride { totalSpanCount, position, itemCount -> spanSize / 3 }
                                .product(product)
                                .position(index)
                                .bookmarked(product.checkBookmarked())
                                .eventSource("광고조닝_요고즘뜨는상품")
                                .label("광고 조닝 1")
                                .eventPosition(viewModel.sectionPosition(SectionType.AD))
                                .addTo(this)
                        }

                        // A white 12 dp spacer and then a gray 8 dp divider close the ad grid.
                        LineColorEpoxyItem()
                            .id("lineColorEpoxyItem 요즘 뜨는 상품 sponsored bottom line")
                            .spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
                            .color("#FFFFFF")
                            .heightDp(12)
                            .addTo(this)

                        // Gray divider separating the ad section from the next one.
                        LineColorEpoxyItem()
                            .id("lineColorEpoxyItem 요즘 뜨는 상품 gap")
                            .spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
                            .color("#FAFAFB")
                            .heightDp(line8)
                            .addTo(this)
                    }
                }
            }

        // Left out when the list is null or empty. Otherwise it adds a title, a horizontal row, a
        // white 20 dp gap and a gray 8 dp divider.
        recommendProductList
            // 함께 보면 좋을 상품
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                // Section header shown above the horizontal row.
                ProductTitle1EpoxyItem()
                    .id("productTitle1EpoxyItem 함께 보면 좋을 상품")
                    .spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
                    .title("함께 보면 좋을 상품")
                    .typeView(TitleBackground.BACK_GROUND_FFFFFF)
                    .addTo(this)

                // recommendItemCache is passed as the scroll cache, so the row reuses it until a
                // new list is assigned. The zoning number comes from SectionType.RECOMMEND.
                ProductRecommendHorizontalModel_()
                    .id("productRecommendHorizontal1Item 함께 보면 좋을 상품")
                    .spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
                    .products(it)
                    .selectedFlags(it.toBooleanList())
                    .scrollCache(recommendItemCache)
                    .title("추천상품조닝_함께보면좋을상품")
                    .subtitle("'함께 보면 좋을 상품' 조닝")
                    .categoryId(viewModel.sectionPosition(SectionType.RECOMMEND))
                    .moreLabel("상품정보 하단 - 함께보면 좋을 상품 클릭")
                    .backgroundColor("#FFFFFF")
                    .addTo(this)

                // White 20 dp gap below the row.
                LineColorEpoxyItem()
                    .id("productRecommendHorizontal1Item 함께 보면 좋을 상품 line")
                    .spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
                    .color("#FFFFFF")
                    .heightDp(line20)
                    .addTo(this)

                // Gray 8 dp divider ending the section.
                LineColorEpoxyItem()
                    .id("함께 보면 좋을 상품 bottom line")
                    .spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
                    .color("#FAFAFB")
                    .heightDp(line8)
                    .addTo(this)
            }

        // Built like the recommended section, but with similarItemCache, SectionType.SIMILAR and
        // its own labels and ids.
        similarProductList
            // 이 상품과 비슷한 상품
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                // Section header for the similar products.
                ProductTitle1EpoxyItem()
                    .id("productTitle1EpoxyItem 이 상품과 비슷한 상품")
                    .spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
                    .title("이 상품과 비슷한 상품")
                    .typeView(TitleBackground.BACK_GROUND_FFFFFF)
                    .addTo(this)

                // Ids differ from the recommended row's, so both rows can be present in one build.
                ProductRecommendHorizontalModel_()
                    .id("productRecommendHorizontal1Item 이 상품과 비슷한 상품")
                    .spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
                    .products(it)
                    .selectedFlags(it.toBooleanList())
                    .scrollCache(similarItemCache)
                    .title("코디상품조닝")
                    .subtitle("'이 상품과 비슷한 상품' 조닝")
                    .categoryId(viewModel.sectionPosition(SectionType.SIMILAR))
                    .moreLabel("상품상세_이상품과비슷한상품_클릭")
                    .backgroundColor("#FFFFFF")
                    .addTo(this)

                // White gap under the similar row.
                LineColorEpoxyItem()
                    .id("productRecommendHorizontal1Item 이 상품과 비슷한 상품 line")
                    .spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
                    .color("#FFFFFF")
                    .heightDp(line20)
                    .addTo(this)

                // Gray divider ending the similar section.
                LineColorEpoxyItem()
                    .id("이 상품과 비슷한 상품 bottom line")
                    .spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
                    .color("#FAFAFB")
                    .heightDp(line8)
                    .addTo(this)
            }

        // 고객센터
        if (viewModel.customerCenterLiveData.value == null && !viewModel.isBusy) {
            // Added only while customerCenterLiveData holds no value and the view model is not
            // busy. The expanded flag is passed in so the item reflects the last toggle after the
            // rebuild.
            ProductBottomCustomerCenterItem_()
                .id("customerCenter")
                .serviceCenter(customerCenterData)
                .label("상품정보 - 고객센터")
                .listener(customerCenterClickListener)
                .expanded(isBottomCustomCenterExpanded)
                .spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
                .addTo(this)

            // Gray 8 dp divider under the customer-center item.
            LineColorEpoxyItem()
                .id("고객센터 bottom line")
                .spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
                .color("#FAFAFB")
                .heightDp(line8)
                .addTo(this)

            // A white 154 dp spacer is the last item of the list.
            LineColorEpoxyItem()
                .id("productRecommendHorizontal1Item 고객센터 line")
                .spanSizeOverride { totalSpanCount, position, itemCount -> spanSize }
                .color("#FFFFFF")
                .heightDp(154)
                .addTo(this)

        }
    }


    /**
     * Used as the full span by every item except the ad items, which use a third of it.
     */
    override val spanSize: Int
        get() = 3
}
