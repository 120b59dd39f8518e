/*
 * Derives the expected ids from the api state's products whose seller tags contain the tag, newest
 * registration first. It then checks two ProductTagListViewModel instances against that same list:
 * one given both a tag query and a name query, one given the name query only.
 */
package app.producttag

import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandInRule
import standin.awaitUntil

/** A product's tag opens its product list: ProductTagListViewModel as RootApplication's Koin builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProductTagListTest {
    @get:Rule val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun aTagListsItsProductsNewestFirstByIdOrByName() {
        val expected = api.state.products.filter { "casual" in it.seller.tags }.sortedByDescending { it.registered }.map { it.id }

        val byId = KoinPlatform.getKoin().get<ProductTagListViewModel>().apply { tagQuery = "casual"; nameQuery = "casual" }
        byId.initialize()
        // tagList stays null until loading ends, so a non-null value marks completion even for an
        // empty result.
        awaitUntil { byId.tagList.value != null }
        assertEquals(expected, byId.tagList.value?.map { it.id })

        val byName = KoinPlatform.getKoin().get<ProductTagListViewModel>().apply { nameQuery = "casual" }
        byName.initialize()
        awaitUntil { byName.tagList.value != null }
        assertEquals(expected, byName.tagList.value?.map { it.id })
    }
}
