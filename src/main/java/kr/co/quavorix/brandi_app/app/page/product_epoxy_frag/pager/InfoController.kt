/*
 * Builds the Epoxy rows of a product's info tab from the single BookMarkRoute.OrderModelGroup held
 * in productItemDataSection1. addModel walks the group from top to bottom: a title row and value
 * rows for each info item, then a white spacer. When a seller is present, a store-information
 * block and a store customer-center block follow. A tall bottom spacer always comes last. When the
 * group is null, nothing is added. Row ids are fixed strings or built from loop indexes, so the
 * same data produces the same ids on every rebuild.
 */
package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager

import app.epoxy.LineColorEpoxyItem
import app.epoxy.LineEpoxyItem
import app.epoxy.ProductContentTitleEpoxyItem
import app.epoxy.ProductInfoEpoxyItem
import app.epoxy.ProductStoreCustomerCenterEpoxyItem
import app.epoxy.ProductStoreInfoEpoxyItem
import factory.LineColorItemFactory
import app.model.NoItemHolderData
import app.page.inquiry.ProductInfoViewModel
import ui.toPx
import brandi.response.BookMarkRoute
import com.brandicorp.brandi3.R
import kr.co.fenlerex.core.base.BasePagedEpoxyController
import util.isAllNull

class InfoController(viewModel : ProductInfoViewModel) : BasePagedEpoxyController(viewModel) {

    /**
     * Assigning any value, null included, requests a rebuild, and that rebuild reads the whole
     * group again.
     */
    var productItemDataSection1: BookMarkRoute.OrderModelGroup? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override var noItemHolderData: NoItemHolderData = NoItemHolderData("등록된 주문정보가 없습니다.")

    override val spanSize: Int = 1

    override fun addModel() {
        val colorDiv = R.drawable.com_gap_basic_f5f5f5_5
        // colorDiv is the background of the two 5-px dividers that open the store and
        // customer-center blocks. smallHeight is the dp height of the white gaps around the store
        // rows.
        val smallHeight = 11
        // A null group leaves the list empty, without even the bottom spacer.
        productItemDataSection1?.let {

            val infos = it.infoItems
            if(infos.isNotEmpty()){
                infos.forEachIndexed { index, info ->
                    ProductInfoEpoxyItem().apply {
                        id("productInfoTitle $index")
                        text(info.title)
                        isTitle(true)
                        // Only title rows receive the group's delivery policy; the value rows
                        // below do not.
                        deliveryPolicy(it.deliveryPolicy)

                    }.also { model->
                        add(model)
                    }

                    // Each non-empty line of the value becomes its own row
                    info.value?.split("\n")?.forEachIndexed { groupElementIndex, groupElementItem ->
                        if( groupElementItem != ""){
                            ProductInfoEpoxyItem().apply{
                                // The id keeps each line's position from the raw split, so skipped
                                // empty lines leave gaps. For example, the value "A\n\nB" on the
                                // first info item yields the rows "productInfoValue 0 0" and
                                // "productInfoValue 0 2".
                                id("productInfoValue $index $groupElementIndex")
                                text(groupElementItem)
                                isTitle(false)
                            }.let { groupElementModel ->
                                add(groupElementModel)
                            }
                        }
                    }
                }
            }
            // This 16-dp gap is added whenever the group exists, even when infoItems is empty.
            add(LineColorItemFactory.create("addInfoBottomColorLine").apply {
                heightDp(16)
                color("#ffffff")
            })

            // Both the store block and the customer-center block depend on seller; without a
            // seller, only the bottom spacer follows.
            it.seller?.let { sellerModel->
                add(LineEpoxyItem().apply {
                    id("storeInfoTopLine")
                    height(5f.toPx)
                    backgroundRes(colorDiv)
                })
                add(ProductContentTitleEpoxyItem().apply {
                    id("storeInfo")
                    text("스토어 정보")

                })
                add(LineColorEpoxyItem().apply {
                    id("storeInfoBottomLine")
                    heightDp(smallHeight)
                    color("#ffffff")
                })
                // Without businessInfo, the store block keeps only its title and the address row.
                // The name, representative and business-number rows are added even when their
                // values are null. Only the mail-order number row is dropped, when that value is
                // null or empty.
                if(sellerModel.businessInfo != null) {
                    sellerModel.businessInfo?.let { businessInfo ->
                        val orderModelSellerBusinessAuthCode = businessInfo.mailOrderBusinessCode
                        val orderModelSellerBusinessName = businessInfo.businessName

                        add(ProductStoreInfoEpoxyItem().apply {
                            id("productStoreInfoBusinessName")
                            label("상호명")
                            value(orderModelSellerBusinessName)
                        })

                        add(ProductStoreInfoEpoxyItem().apply {
                            id("productStoreInfoRepresentativeName")
                            label("대표자")
                            value(businessInfo.representativeName)
                        })

                        add(ProductStoreInfoEpoxyItem().apply {
                            id("productStoreInfoBusinessCode")
                            label("사업자번호")
                            value(businessInfo.businessCode)
                        })

                        if (!orderModelSellerBusinessAuthCode.isNullOrEmpty()) {
                            add(ProductStoreInfoEpoxyItem().apply {
                                id("productStoreInfoMailOrderBusinessCode")
                                label("통신판매업번호")
                                value(orderModelSellerBusinessAuthCode)
                            })
                        }
                    }
                }

                // Both parts are trimmed, so text made only of whitespace counts as empty in the
                // checks below.
                val jibbun = sellerModel.info?.address?.trim()
                val road = sellerModel.info?.addressDetail?.trim()

                // The address row is considered only when both trimmed parts are present.
                if(jibbun != null && road != null){
                    jibbun!!
                    road!!
                    // For example, an address of " 12 Main St " and a detail of "3F" give the row
                    // value "12 Main St 3F". A detail of "  " trims to "" and drops the row.
                    if(jibbun.isNotEmpty() && road.isNotEmpty()){
                        add(ProductStoreInfoEpoxyItem().apply {
                            id("productStoreInfoAddress")
                            label("사업장소재지")
                            value("$jibbun $road")
                        })
                    }
                }

                add(LineColorEpoxyItem().apply {
                    id("storeInfoBottomColorLine")
                    heightDp(smallHeight)
                    color("#ffffff")
                })

                add(LineEpoxyItem().apply {
                    id("customerCenterTitleTopLine")
                    height(5f.toPx)
                    backgroundRes(colorDiv)
                })
                add(ProductContentTitleEpoxyItem().apply {
                    id("customerCenter")
                    text("스토어 고객센터")
                })

                add(LineColorEpoxyItem().apply {
                    id("customerCenterBottomColorLine")
                    heightDp(6)
                    color("#ffffff")
                })
                add(
                    ProductStoreCustomerCenterEpoxyItem().apply {
                        id("productStoreCustomerCenter")
                        // The customer-center row receives the whole seller object, not selected
                        // fields.
                        seller(sellerModel)
                    }
                )
            }

            // This is the last row whenever the group exists, with or without seller data.
            add(
                LineColorItemFactory.create("bottomSpace").apply {
                    heightDp(72)
                    color("#ffffff")
                }
            )

        }
    }



}
