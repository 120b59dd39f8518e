package market.repository

import kotlinx.serialization.json.JsonBuilder

// Json settings used when decoding the delete-delivery-addresses response
internal val DeleteAddressesJsonConfig: JsonBuilder.() -> Unit = {
    this.isLenient = true
    this.ignoreUnknownKeys = true
    this.encodeDefaults = true
    this.coerceInputValues = true
    this.prettyPrint = true
}
