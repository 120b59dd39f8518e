package market.repository

// Json settings used when decoding the delete-delivery-addresses response
internal val DeleteAddressesJsonConfig: oq.e_2.() -> Unit = {
    this.d = true
    this.c = true
    this.a = true
    this.g = true
    this.e = true
}
