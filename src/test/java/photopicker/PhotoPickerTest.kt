/*
 * Covers photo selection in the two picker view models. The first test inserts a row into
 * Robolectric's MediaStore and points the Compose picker at that same resolver. It then waits for
 * the row to be listed and selects it with an event. The second test invokes the list controller's
 * private selection method on a LocalPhoto by reflection. Both take a Koin that is already
 * running, and @After stops it after each test.
 */
package photopicker

import android.content.ContentUris
import android.content.ContentValues
import android.provider.MediaStore.Images.Media
import brandi.response.LocalPhoto
import java.io.File
import kr.co.quavorix.brandi_app.app.page.album_act.PhotoPickerController
import kr.co.quavorix.brandi_app.app.page.album_act.PhotoPickerViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.await

/** Choosing photos for a review: the picker's view model, as Koin builds it, lists a photo put into MediaStore and selects it. */
@RunWith(RobolectricTestRunner::class)
class PhotoPickerTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun thePickerListsAPhotoFromMediaStoreAndSelectsIt() {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val stored = resolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(Media.DISPLAY_NAME, "shoes.jpg")
            put(Media.MIME_TYPE, "image/jpeg")
        })!!

        val vm = KoinPlatform.getKoin().get<PhotoPickerComposeViewModel>()
        // The inserted row lives only in this resolver, so it must be set before the first page is
        // requested.
        vm.contentResolver = resolver
        vm.requestFirstPage()
        // await idles the main looper until the list has an entry; it fails after about four
        // seconds.
        val photo = await { vm.readState(vm.uiState.photoList).firstOrNull() }
        assertEquals(listOf(ContentUris.parseId(stored), "shoes.jpg"), listOf(photo.id, photo.displayName))

        vm.sendEvent(PhotoPickerEvent.SelectPhotoEvent(photo))
        // ifEmpty { null } keeps await looping while the selection is still empty.
        assertEquals(listOf(photo), await { vm.readState(vm.uiState.selectedPhotoList).ifEmpty { null } })
    }

    @Test
    fun theListPickerSelectsATappedPhoto() {
        val vm = KoinPlatform.getKoin().get<PhotoPickerViewModel>()
        val photo = LocalPhoto(1, File.createTempFile("shoes", ".jpg").path)
        // The method is found by name and parameter type at run time, so a rename or signature
        // change throws NoSuchMethodException here rather than failing to compile.
        PhotoPickerController::class.java.getDeclaredMethod("changeSelectPhotoItem", LocalPhoto::class.java)
            .apply { isAccessible = true }.invoke(PhotoPickerController(vm), photo)
        assertEquals(listOf(photo), vm.selectedPhotos.value)
    }
}
