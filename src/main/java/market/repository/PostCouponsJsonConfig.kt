package market.repository

// Json settings used when decoding the post-coupons-point response
internal val PostCouponsJsonConfig: oq.e_2.() -> Unit = {
    this.d = true
    this.c = true
    this.a = true
    this.g = true
    this.e = true
}
