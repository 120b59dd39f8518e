/*
 * Epoxy model for a filter section title with an optional reset label. bind copies the title and
 * reset callback onto the holder, shows the title in secondaryText and, when resetVisible is set,
 * shows the reset label in primaryText. The holder wires the reset action once in initView; the
 * lambda reads onReset when it runs, so it calls the callback from the latest bind.
 */
package app.epoxy

import android.view.ViewParent
import androidx.core.view.isVisible
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.ui.extension.postDelayedAction
import com.airbnb.epoxy.EpoxyAttribute
import kr.co.quavorix.brandi_app.databinding.EpoxyItemTitleFilterBinding

abstract class TitleFilterEpoxyItem : BindingEpoxyModel<TitleFilterEpoxyItem.TitleFilterHolder>() {
  @EpoxyAttribute
  var title: String? = null

  @EpoxyAttribute
  var resetVisible: Boolean = false

  @EpoxyAttribute
  var onReset: (() -> Unit)? = null

  override fun onUnbind(holder: TitleFilterHolder) {
  }

  override fun createNewHolder(parent: ViewParent): TitleFilterHolder = TitleFilterHolder()

  override fun bind(holder: TitleFilterHolder) {
    holder.title = title
    holder.onReset = onReset

    holder.binding.secondaryText.text = title
    holder.binding.primaryText.isVisible = resetVisible
    // A null title renders as the text null before the fixed suffix, through string templating.
    holder.binding.primaryText.text = "$title 초기화"
  }

  class TitleFilterHolder : ViewBindingHolder<EpoxyItemTitleFilterBinding>(EpoxyItemTitleFilterBinding::bind) {

    var title: String? = null
    var onReset: (() -> Unit)? = null

    override fun initView() {
      binding.primaryText.postDelayedAction(1000) {
        onReset?.invoke()
      }
    }
  }
}
