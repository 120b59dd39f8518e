package market.repository

internal object PutDeliveryAddressesJsonConfig : (oq.e_2) -> Unit {
    /**
     * Sets the same five builder flags as OrderStateCountJsonConfig does.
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
