package market.repository

/**
 * [OrderStateCountResponse] JSON 역직렬화 설정입니다.
 */
internal object OrderStateCountJsonConfig : (oq.e_2) -> Unit {
    /**
     * Sets the same five builder flags as PutDeliveryAddressesJsonConfig does.
     */
    override fun invoke(builder: oq.e_2) {
        with(builder) {
            a = true
            e = true
            d = true
            c = true
            g = true
        }
    }
}
