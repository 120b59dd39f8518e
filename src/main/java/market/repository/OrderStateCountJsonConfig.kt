package market.repository

import kotlinx.serialization.json.JsonBuilder

/**
 * [OrderStateCountResponse] JSON 역직렬화 설정입니다.
 */
internal object OrderStateCountJsonConfig : (JsonBuilder) -> Unit {
    /**
     * Sets the same five builder flags as PutDeliveryAddressesJsonConfig does.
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
