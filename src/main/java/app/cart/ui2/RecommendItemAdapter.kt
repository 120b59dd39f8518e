package app.cart.ui2

import response.RecommendProductList

class RecommendItemAdapter(private val keyFactory:RecommendKeyFactory, private val list: List<RecommendProductList.Product>):((Int)->Any) {
    override fun invoke(index:Int): Any {
        // An index outside the list throws IndexOutOfBoundsException.
        val item=list[index]
        return keyFactory(index, item)
    }
}
