package kr.co.quavorix.brandi_app.app.page.review_write_act

import java.io.File

import app.page.handlers.OnClickRegisterEvent
import app.image.ImageUtils
import app.base.ui.state

/**
 * Submit callback: turns picked photos into files and sends them for registration.
 */
internal class ConvertPickedPhotosAction(private val receiver: ReviewWriteScreen) : Function0<Unit> {
    override fun invoke() {
        val viewModel = receiver.viewModel
        val list = arrayListOf<File>()
        // An empty photo list still sends OnClickRegisterEvent, with no files.
        viewModel.uiState.selectedPhotoList.value(
            receiver
        ).takeIf { it.isNotEmpty() }?.forEach {
            // Remote images are already uploaded; only local picks become files
            if (it.contentUri.toString().startsWith("https").not()) {
                val path = ImageUtils.saveResizedImageToCache(
                    receiver.fragment.requireActivity(),
                    it.contentUri,
                    2
                )
                list.add(File(path))
            }
        }
        viewModel.sendEvent(
            event = OnClickRegisterEvent(list),
        )
    }
}
