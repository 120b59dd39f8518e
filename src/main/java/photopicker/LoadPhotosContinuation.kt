/*
 * Reads one page of JPEG and PNG images from the device's MediaStore, newest modification first,
 * starting at a given row offset. It appends the page to the view model's photo list. The caller
 * passes the current list size as the offset and an empty buffer. load walks cursor rows into the
 * buffer, publishes the old list plus the buffer, and then reports whether more matching rows
 * remain.
 */
package photopicker

import android.net.Uri
import android.provider.MediaStore
import java.util.Date

/**
 * Loads a [List] of [MediaStoreImage] through [MediaStore].
 */
internal class LoadPhotosContinuation(
    private val viewModel: PhotoPickerComposeViewModel,
    private val photoListOffset: Int,
    private val photoListBuffer: ArrayList<MediaStoreImage>
) {
    suspend fun load() {
        // If the view model has no ContentResolver or the query returns null, the chain stops and
        // the photo list is left unchanged.
        viewModel.contentResolver?.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.DATA),
            "${MediaStore.Images.Media.MIME_TYPE} =? or ${MediaStore.Images.Media.MIME_TYPE} =?",
            arrayOf("image/jpeg", "image/png"),
            "${MediaStore.Images.Media.DATE_MODIFIED} DESC"
        )?.use { cursor ->

            var loadingBitmapCount = cursor.count

            // getColumnIndexOrThrow throws if a projected column is missing from the cursor.
            var columnIndexId = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            var columnIndexDate = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
            var columnIndexDisplayName = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)

            // moveToPosition returns false when the offset is at or past the row count, so an
            // exhausted offset adds nothing.
            var position = photoListOffset
            // Reads from the offset until the last row or the end of the current page of 30.
            while (cursor.moveToPosition(position)) {
                val id = cursor.getLong(columnIndexId)
                // DATE_MODIFIED is stored in seconds, and Date expects milliseconds.
                val date = Date(cursor.getLong(columnIndexDate) * 1000L)
                val name = cursor.getString(columnIndexDisplayName)
                // The content URI is the images collection URI with the row id appended.
                val contentUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toString())
                photoListBuffer.add(
                    MediaStoreImage(
                        id = id,
                        displayName = name,
                        dateTaken = date,
                        contentUri = contentUri
                    )
                )
                // Pages align to multiples of 30. Offset 0 reads rows 0 to 29 and offset 30 reads
                // rows 30 to 59. With 40 rows, offset 30 stops after row 39 because position
                // reaches the count.
                position++
                if (position == loadingBitmapCount || position % 30 == 0) {
                    break
                }
            }

            // Appends the buffer to the list as it stands now, not to a snapshot taken at the
            // offset, and publishes the combined list.
            val newPhotoList = viewModel.uiState.photoList.resolveValue(viewModel).plus(photoListBuffer)
            viewModel.updateValue(viewModel.uiState.photoList) { newPhotoList }
            // Passes true while fewer photos are listed than the query matched. For example, 30 of
            // 75 gives true and 75 of 75 gives false.
            viewModel.onVisibilityChanged(
                visible = viewModel.uiState.photoList.resolveValue(viewModel).size
                        < loadingBitmapCount
            )
        }
    }
}
