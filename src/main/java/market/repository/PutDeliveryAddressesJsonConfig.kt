package market.repository

import kotlinx.serialization.json.JsonBuilder

internal object PutDeliveryAddressesJsonConfig : (JsonBuilder) -> Unit {
    /**
     * Sets the same five builder flags as OrderStateCountJsonConfig does.
     */
    override fun invoke(builder: JsonBuilder) {
        with(builder) {
            encodeDefaults = true
            prettyPrint = true
            isLenient = true
            ignoreUnknownKeys = true
            coerceInputValues = true
        }
    }
}
