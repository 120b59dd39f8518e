package app.dialog.filter

/**
 * Id 0 yields ResetLevel.NONE; other ids yield the PRODUCT_TYPE key string.
 */
class ProductTypeKeyLambda(private val `$id`: Int) : Function1<Any?, Any> {
    override fun invoke(p0: Any?): Any {
        when (`$id`) {
            0 -> return ResetLevel.NONE
            else -> return "PRODUCT_TYPE"
        }
    }
}
