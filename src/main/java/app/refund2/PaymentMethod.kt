package app.refund2

/**
 * How the return shipping fee is paid, named as the server names it (matched by valueOf on the
 * upper-cased string).
 */
enum class PaymentMethod {
    OD,
    DD,
}
