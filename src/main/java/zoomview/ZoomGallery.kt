package zoomview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.ui.ImageLoader

/**
 * The viewer's pages: one ZoomPhotoView per image, loaded through the image loader. items holds
 * the pages that currently exist, each with its position.
 */
class ZoomGallery<T>(
    private val context: Context,
    private val images: List<T>,
    private val loader: ImageLoader,
    private val zoomingAllowed: Boolean,
) : PagerAdapter() {

    /** One existing page: its position and its photo view. */
    class Item(val position: Int, val photoView: ZoomPhotoView)

    val items = mutableListOf<Item>()

    override fun getCount(): Int = images.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = (obj as Item).photoView === view

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val photoView = ZoomPhotoView(context).apply { isZoomable = zoomingAllowed }
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        ImageLoader.loadImage(photoView, images[position])
        return Item(position, photoView).also { items.add(it) }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val item = obj as Item
        container.removeView(item.photoView)
        items.remove(item)
    }
}
