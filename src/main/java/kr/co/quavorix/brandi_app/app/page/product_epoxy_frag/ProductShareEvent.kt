package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag

/**
 * A share of the product from the share sheet: [medium] is the route taken ("URL", "더보기",
 * "카카오톡"), [productName] the shared product's name and [url] the product id its link is built
 * from; logged through the companion's share event.
 */
fun ProductFragment2.logEvent(medium: String, productName: String, url: String) {
    ProductFragment2.logEvent(this, url, productName, medium)
}
