package market.repository

import oq.e_2

/**
 * getCartAd 내부에서 사용하는 로컬 JsonConfig.
 */
internal object CartAdJsonConfig : (e_2) -> Unit {
    /**
     * Keep these five flags in step with ProductsBookmarksJsonConfig.
     */
    override fun invoke(builder: e_2) {
        builder.a = true
        builder.e = true
        builder.d = true
        builder.c = true
        builder.g = true
    }
}
