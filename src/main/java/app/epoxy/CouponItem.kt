/*
 * Renders one event page body as an Epoxy model: a web view for the body's page and, for coupon
 * bodies, a coupon card plus an optional bottom button. bind first pushes the item, the downloaded
 * flag from isSelected and both callbacks into the EventModel holder, and only then sets up the
 * views. The web view's height comes from the shared EpoxyCashHolder under
 * WEB_VIEW_CONTENT_HEIGHT, and the same holder is handed to the web view. Card colours, texts and
 * the action area all follow resolveStatus and the category type.
 */
package app.epoxy

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewParent
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.toColorInt
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import analytics.payback.PaybackComponent
import app.base.ui.BindingEpoxyModel
import app.cache.EpoxyCashHolder
import app.cache.ViewStateKey
import app.ui.CouponTextBinder
import app.ui.TimeFormatter
import app.ui.extension.postDelayedAction
import brandi.response.CouponItemModel
import brandi.response.CouponModels.Coupon.CouponStatus
import com.airbnb.epoxy.EpoxyAttribute
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

abstract class CouponItem : BindingEpoxyModel<EventModel>(), KoinComponent {
  /**
   * As an EpoxyAttribute it takes part in model equality, so a different item makes Epoxy rebind;
   * with a null item, bind changes no view.
   */
  @JvmField
  @EpoxyAttribute
  var item: CouponItemModel? = null

  /**
   * Not an EpoxyAttribute, so swapping it alone is not a model change; when null, the web view
   * keeps its layout height and receives null.
   */
  @JvmField
  var epoxyCashHolder: EpoxyCashHolder? = null

  @JvmField
  @EpoxyAttribute
  var onCouponAction: (() -> Unit)? = null

  @JvmField
  @EpoxyAttribute
  var onJavaScriptResult: ((String) -> Unit)? = null

  @JvmField
  @EpoxyAttribute
  var visible: Boolean = false

  /**
   * Builder setters as the event page calls them: the event, the view model that caches the web
   * view's height, whether the member is a guest, the guest's sign-in prompt (the download area's
   * tap) and the coupon download (the apply-target tap, given the code).
   */
  fun eventBody(event: CouponItemModel?) {
    item = event
  }

  fun viewModel(cashHolder: EpoxyCashHolder?) {
    epoxyCashHolder = cashHolder
  }

  fun isGuest(isGuest: Boolean) {
    visible = isGuest
  }

  fun onShowLoginPopup(listener: (() -> Unit)?) {
    onCouponAction = listener
  }

  fun onCouponDownload(listener: ((String) -> Unit)?) {
    onJavaScriptResult = listener
  }

  abstract fun isSelected(): Boolean

  override fun createNewHolder(parent: ViewParent): EventModel = EventModel()

  override fun bind(holder: EventModel) {
    holder.event = item
    holder.isDownloaded = isSelected()
    holder.onUrlClick = onJavaScriptResult
    holder.onEventClick = onCouponAction

    val binding = holder.binding
    val bottomBar = binding.bottomBar
    val btnEvtRegister = binding.button
    val webView = binding.webView
    val toolbar = binding.toolbarInclude

    // With no item, nothing here runs and the web view keeps its previous visibility; a body
    // without a url hides it.
    item?.body?.let { body ->
      body.url?.let {
        webView.apply {
          isVisible = true
          this@CouponItem.epoxyCashHolder?.let { cashHolder ->
            cashHolder.get<Int>(ViewStateKey.WEB_VIEW_CONTENT_HEIGHT)?.let {
              updateLayoutParams {
                height = it
              }
            }
          }
          this.epoxyCashHolder = this@CouponItem.epoxyCashHolder
          postJavaScriptHandler = BridgeMessageHandler(binding, this@CouponItem)
          // Posted rather than run, so HtmlLoader executes after bind returns, and so after the
          // loadDataWithBaseURL call at the end of bind.
          post(HtmlLoader(binding, it))
        }
      } ?: run {
        webView.isGone = true
      }
    }

    item?.apply itemModel@{
      when (body.type) {
        CouponItemModel.EventBody.EventBodyType.COUPON -> {
          bottomBar.isVisible = true

          // A COUPON body with a null coupon shows the bottom bar but leaves its texts and colours
          // as they were.
          body.coupon?.let { coupon ->
            toolbar.apply {
              val benefit = coupon.benefit
              val category = coupon.category
              // Fills the discount, sub and expire texts first; the TERMINATION check further down
              // overwrites expireText, so it must stay after this call.
              CouponTextBinder.bindCoupon(coupon, discountText, subText, expireText)

              // Branches on declaration order: the first two CouponStatus constants get the first
              // colour set, every later constant the second. The cast assumes container's
              // background is a GradientDrawable and throws ClassCastException otherwise.
              when (coupon.resolveStatus().ordinal) {
                0, 1 -> {
                  (container.background as GradientDrawable).setColor(Color.parseColor("#f2f3f5"))
                  titleText.setTextColor(Color.parseColor("#202429"))

                  discountText.setTextColor(Color.parseColor("#202429"))

                  // 카테고리 쿠폰일 경우 대분류 색상 가져와서 적용
                  if (category.type == "T040") {
                    // The target id is parsed to Int (non-numeric gives null) and looked up
                    // directly in the category DAO during bind; only a root category with a
                    // parsable colour recolours the card.
                    val root = CouponTextBinder.repository.value.databaseHelper
                        .categoryDao
                        .getCategoryById(category.targetId?.toIntOrNull())

                    if (root?.isRoot == true) {
                      // An empty or unparsable colorCode becomes null, which keeps the default
                      // colours set above.
                      val parsedColor: Int? = root.colorCode?.takeIf { it.isNotEmpty() }?.let {
                        try {
                          it.toColorInt()
                        } catch (e: Exception) {
                          null
                        }
                      }

                      if (parsedColor != null) {
                        (container.background as GradientDrawable).setColor(parsedColor)

                        titleText.setTextColor(Color.parseColor("#ffffff"))
                        discountText.setTextColor(parsedColor)
                      }
                    }


                  }

                  priceText.setTextColor(Color.parseColor("#202429"))
                  subText.setTextColor(Color.parseColor("#868d96"))
                }
                else -> {
                  (container.background as GradientDrawable).setColor(Color.parseColor("#ccebeef2"))
                  titleText.setTextColor(Color.parseColor("#202429"))

                  discountText.setTextColor(Color.parseColor("#d3d7df"))

                  // 카테고리 쿠폰일 경우 대분류 색상 가져와서 적용
                  if (category.type == "T040") {
                    val root = CouponTextBinder.repository.value.databaseHelper
                        .categoryDao
                        .getCategoryById(category.targetId?.toIntOrNull())

                    if (root?.isRoot == true) {
                      val parsedColor = root.colorCode?.takeIf { it.isNotEmpty() }?.let {
                        try {
                          it.toColorInt()
                        } catch (e: Exception) {
                          null
                        }
                      }

                      // Keeps the category colour's RGB but sets its alpha to 204 of 255; unlike
                      // the first branch, the discount text keeps the second set's colour.
                      if (parsedColor != null) {
                        (container.background as GradientDrawable).setColor(
                            ColorUtils.setAlphaComponent(parsedColor, 204)
                        )

                        titleText.setTextColor(Color.parseColor("#ffffff"))
                        discountText.setTextColor(Color.parseColor("#d3d7df"))
                      }
                    }
                  }

                  priceText.setTextColor(Color.parseColor("#d3d7df"))
                  subText.setTextColor(Color.parseColor("#d3d7df"))
                }
              }

              coupon.notice?.let {
                if (it.isNotEmpty()) {
                  noticeText.isVisible = true
                  noticeText.text = it
                } else {
                  noticeText.isGone = true
                }
              } ?: run {
                noticeText.isGone = true
              }

              titleText.text = coupon.title
              priceText.text = coupon.subtitle;

              coupon.description?.let {
                if (it.isNotEmpty()) {
                  descriptionText.isVisible = true
                  descriptionText.text = it
                } else {
                  descriptionText.isGone = true
                }
              } ?: run {
                descriptionText.isGone = true
              }

              // Visible for every status but enabled only while the status is NORMAL.
              actionButton.apply {
                isVisible = true
                when(coupon.resolveStatus()) {
                  CouponStatus.NORMAL -> {
                    isEnabled = true
                  }
                  else -> {
                    isEnabled = false
                  }
                }
              }

              // >= compares by declaration order, so USED and every constant after it hide the
              // action layout. Otherwise, T020 shows the fixed applyText label, and any other
              // category shows the layout only when a benefit exists.
              if (coupon.resolveStatus() >= CouponStatus.USED) {
                actionLayout.isGone = true
              } else if (category.type == "T020") {
                actionLayout.isVisible = true
                applyText.isVisible = true
                actionText.isVisible = false
                applyText.setTextColor(Color.parseColor("#0F78FF"))
                applyText.text = "적용상품"
              } else {
                // With a null benefit, actionText is still made visible and coloured inside the
                // hidden layout, and applyText keeps its previous visibility.
                actionLayout.isVisible = benefit != null
                actionText.isVisible = true
                actionText.setTextColor(Color.parseColor("#0F78FF"))
                benefit?.let {
                  applyText.isVisible = false
                  actionText.text = it.text
                }
              }

              if (coupon.resolveStatus() == CouponStatus.TERMINATION) {
                expireText.text = "${TimeFormatter.formatDateTime(coupon.endDate)} 까지"
              }
            }
          }
        }
        else -> {
          bottomBar.isGone = true
        }
      }

      // A null buttonInfo hides the button. A non-null one with null or empty text leaves the
      // button's visibility unchanged, because also returns buttonInfo and the elvis branch is
      // skipped. Otherwise the button shows the text and registers a LogEventAction through
      // postDelayedAction with 1000.
      body.buttonInfo?.also { buttonInfo ->
        buttonInfo.text?.let { text ->
          if (text.isNotEmpty()) {
            btnEvtRegister.apply {
              isVisible = true
              setText(text)
              postDelayedAction(1000) { LogEventAction(buttonInfo, this@CouponItem, this@itemModel).invoke() }
            }
          }
        }
      } ?: kotlin.run {
        btnEvtRegister.isGone = true
      }
    }

    // Runs last in bind: for content types url and html, the body's url string is passed to
    // loadDataWithBaseURL as the data, with text/html, UTF-8 and no base or history URL.
    item?.apply {
      if (body.contentType == "url" || body.contentType == "html") {
        body.url?.let {
          webView.loadDataWithBaseURL(null, it, "text/html", "utf-8", null)
        }
      }
    }
  }

  override fun onUnbind(holder: EventModel) {
  }

  /**
   * Resolves PaybackComponent once, on the first read of value, and caches it. CouponItem itself
   * is only a KoinComponent, so the scope branch applies only to a subclass that also implements
   * KoinScopeComponent.
   */
  @JvmField
  val lazyService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    if (this is KoinScopeComponent) {
      this.scope.get<PaybackComponent>()
    } else {
      getKoin().get<PaybackComponent>()
    }
  }
}
