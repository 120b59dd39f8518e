package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag

import analytics.payback.NavItem
import app.filter.ProductFilter
import app.proto.NonBlankText

/*
 * The referral of a product opened from a list (NonBlankText: the product id with the list
 * context of the tap) under the names the product page's arguments carry it by.
 */

val NonBlankText.productId: String? get() = id

var NonBlankText.beforeTrackerType: NavItem?
    get() = item
    set(value) { item = value }

/** The list's title. */
var NonBlankText.referral2: String?
    get() = title
    set(value) { title = value }

/** The list's subtitle. */
var NonBlankText.referral3: String?
    get() = subtitle
    set(value) { subtitle = value }

var NonBlankText.referral5: String?
    get() = placeholder
    set(value) { placeholder = value }

var NonBlankText.referral6: Int?
    get() = maxLength
    set(value) { maxLength = value }

var NonBlankText.productFilter: ProductFilter?
    get() = state
    set(value) { state = value }

/** Where the product sat in the list, from 0; -1 when unknown. */
var NonBlankText.productIndex: Int
    get() = index
    set(value) { index = value }
