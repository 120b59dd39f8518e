/*
 * Saves, changes and deletes weather locations through WeatherLocationEditViewModel, first running
 * each address through LocationSearchViewModel as the search page would. The search helper
 * collects the search model's effect flow, sends a Search event and returns the shortened address
 * from the Dismiss effect. That address then goes into a LocationSearch event marked ADD or EDIT.
 * Each step polls the edit model's list, then checks names, the default flag, the weather text and
 * the api state's locations for u1.
 */
package kr.co.quavorix.brandi_app.app.page.attendance.weather

import androidx.lifecycle.viewModelScope
import app.brisavio.RequestType
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.attendance.weather.edit.LocationEditEvent
import kr.co.quavorix.brandi_app.app.page.attendance.weather.edit.WeatherLocationEditViewModel
import kr.co.quavorix.brandi_app.app.page.attendance.weather.search.LocationEffect
import kr.co.quavorix.brandi_app.app.page.attendance.weather.search.LocationEvent
import kr.co.quavorix.brandi_app.app.page.attendance.weather.search.LocationSearchViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.await
import standin.awaitUntil
import standin.signInMember
import org.junit.Rule
import standin.StandInRule

/** J26: a member picks a place on the address search, saves it as a weather location, changes it and deletes it. */
@RunWith(RobolectricTestRunner::class)
class WeatherLocationTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun aMemberSavesChangesAndDeletesAWeatherLocation() {
        val koin = KoinPlatform.getKoin()
        api.signInMember()
        val edit = koin.get<WeatherLocationEditViewModel>()
        // This is a lambda, so each call resolves the current list rather than a snapshot taken
        // now.
        val locations = { edit.stateHolder.locations.resolveValue(edit) }

        // The member's default place (seed key weather_locations) opens the page.
        awaitUntil(seconds = 5) { locations().size == 1 }
        // ADD appends the picked place: the list grows from 1 to 2, and the new entry is not the
        // default. The assertion shows "Seoul Gangnam-gu Yeoksam-dong 737" stored as "Seoul
        // Gangnam-gu Yeoksam-dong".
        edit.onEvent(LocationEditEvent.LocationAction.LocationSearch(search("Seoul Gangnam-gu Yeoksam-dong 737"), RequestType.ADD))
        awaitUntil(seconds = 5) { locations().size == 2 }
        assertEquals(listOf("Seoul Mapo-gu Seogyo-dong", "Seoul Gangnam-gu Yeoksam-dong"), locations().map { it.location })
        assertEquals(false, locations().last().isDefault)

        // EDIT with the last entry replaces that entry: its place becomes the Busan one, and its
        // weather text is read back as Rain.
        edit.onEvent(LocationEditEvent.LocationAction.LocationSearch(search("Busan Haeundae-gu U-dong 1411"), RequestType.EDIT, locations().last()))
        awaitUntil(seconds = 5) { locations().last().location == "Busan Haeundae-gu U-dong" }
        assertEquals("Rain", locations().last().weather.weatherText)

        // Deleting the added entry leaves only the default, and the api state also keeps one
        // location for u1. isChangedLocation is true after these edits.
        edit.onEvent(LocationEditEvent.LocationAction.LocationDelete(locations().last()))
        awaitUntil(seconds = 5) { locations().size == 1 }
        assertEquals(1, api.state.locations["u1"]?.size)
        assertEquals(true, edit.isChangedLocation)
    }

    /** The address page's pick as its bridge hands it on: the search shortens it to the place and hands that back. */
    private fun search(address: String): String {
        val search = KoinPlatform.getKoin().get<LocationSearchViewModel>()
        var picked: LocationEffect.Dismiss? = null
        // Collection starts before the Search event is sent. The cast makes any effect other than
        // Dismiss fail the test.
        search.viewModelScope.launch { search.locationEffectFlow.collect { picked = it as LocationEffect.Dismiss } }
        search.onEvent(LocationEvent.Search("00000", address, "0000000000"))
        // await polls until picked is set and returns it. The address has the trailing lot number
        // dropped, e.g. 1411 from the Busan address.
        return await { picked }.address
    }
}
