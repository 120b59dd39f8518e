/*
 * Builds a navigation bar from styled XML attributes. The init block reads the attributes into
 * fields, inflates the navbar layout, and fills its right side with either a text button or up to
 * three icons, one of which can be the cart icon with a badge. createCartIcon and createIconView
 * build the views that init places in the icon container. setCartCount and
 * setBdsItemBackgroundColor change those views after construction. The cart binding is inflated
 * once and reused, so setCartCount updates the same badge that init may have added.
 */
package kr.co.fenlerex.core.widget.navbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.iterator
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.CartIconBinding
import kr.co.quavorix.brandi_app.databinding.NavbarBinding
import extension.dp
import app.ui.extension.postDelayedAction
import attrs.BdsAttrs

class BdsNavbarBasic(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * The layout is inflated without a parent on first access. Init later gives its root explicit
     * layout params and adds it to this FrameLayout.
     */
    private val bindingLazy: Lazy<NavbarBinding> = lazy { NavbarBinding.inflate(LayoutInflater.from(this.context)) }
    val binding: NavbarBinding get() = bindingLazy.value

    /**
     * The cart layout is inflated once on first access, so every createCartIcon and setCartCount
     * call works on the same view. Calling setCartCount inflates it even when no cart slot was
     * built.
     */
    private val cartIconBindingLazy: Lazy<CartIconBinding> = lazy { CartIconBinding.inflate(LayoutInflater.from(this.context)) }
    val cartIconBinding: CartIconBinding get() = cartIconBindingLazy.value

    private val iconViews: MutableList<View> = mutableListOf()

    private var showDivider: Boolean = true
    /**
     * Selects which icon slot (0, 1 or 2) shows the cart instead of its resource icon. Init
     * overwrites this from the attributes.
     */
    private var iconType: Int = 1
    private var buttonText: String = ""
    
    var badgeBackgroundColor: Int = 0
        private set
    var badgeTextColor: Int = 0
        private set
    private var cartCount: Int = 0

    /**
     * A value of zero (DEFAULT_VALUE) means the slot has no icon, and init skips it.
     */
    private var firstIconRes: Int = 0
    private var secondIconRes: Int = 0
    private var thirdIconRes: Int = 0

    var bdsListener: NavbarClickListener? = null

    abstract class NavbarClickListener {
        abstract fun onClick()
    }

    var titleText: String
        get() = binding.tvTitle.text.toString()
        set(value) { binding.tvTitle.text = value }

    init {
        // The indices are positions in the navbarBasic attribute array. If any read throws, the
        // trace is printed, fields not yet read keep their initial values, and finally still
        // recycles the array.
        with(context.theme.obtainStyledAttributes(attrs, BdsAttrs.navbarBasic, 0, 0)) {
            try {
                showDivider = getBoolean(0, true)
                titleText = getString(9) ?: ""
                buttonText = getString(8) ?: ""

                badgeBackgroundColor = ContextCompat.getColor(context, getResourceId(1, R.color.red100))
                badgeTextColor = ContextCompat.getColor(context, getResourceId(2, R.color.white))

                // The fallback DEFAULT_VALUE - 1 is -1, which matches no slot index, so without
                // this attribute no cart icon is built.
                iconType = getInteger(4, DEFAULT_VALUE - 1)
                cartCount = getInteger(3, DEFAULT_VALUE)

                firstIconRes = getResourceId(5, DEFAULT_VALUE)
                secondIconRes = getResourceId(6, DEFAULT_VALUE)
                thirdIconRes = getResourceId(7, DEFAULT_VALUE)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                recycle()
            }
        }

        with(binding) {
            tvTitle.text = this@BdsNavbarBasic.titleText

            if (showDivider) {
                vDivider.visibility = View.VISIBLE
                vDivider.postDelayedAction(1000) {
                }
            } else {
                vDivider.visibility = View.GONE
            }

            // A non-empty button text takes over the right side: the icon container is hidden and
            // no icons are built.
            if (buttonText.isNotEmpty()) {
                tvButton.text = buttonText
                tvButton.visibility = View.VISIBLE
                llIconContainer.visibility = View.GONE
                tvButton.postDelayedAction(1000) {
                }
            } else {
                tvButton.visibility = View.GONE
                llIconContainer.visibility = View.VISIBLE

                // Each slot shows the cart when iconType equals its index, and otherwise shows its
                // resource icon if one is set. Because iconType matches at most one index, the
                // shared cart view is added at most once. Example: iconType 1 with all three ids
                // set gives icon, cart, icon.
                if(iconType ==0){
                    iconViews.add(createCartIcon())
                } else if (firstIconRes != DEFAULT_VALUE) {
                    val firstIconView = createIconView(firstIconRes)
                    firstIconView.postDelayedAction(1000) {
                    }
                    iconViews.add(firstIconView)
                }

                if(iconType ==1){
                    iconViews.add(createCartIcon())
                } else if (secondIconRes != DEFAULT_VALUE) {
                    val secondIconView = createIconView(secondIconRes)
                    secondIconView.postDelayedAction(1000) {
                    }
                    iconViews.add(secondIconView)
                }

                if(iconType ==2){
                    iconViews.add(createCartIcon())
                }else if (thirdIconRes != DEFAULT_VALUE) {
                    val thirdIconView = createIconView(thirdIconRes)
                    thirdIconView.postDelayedAction(1000) {
                    }
                    iconViews.add(thirdIconView)
                }

                // The title is hidden only when all three slots are filled.
                if (iconViews.size > 2) {
                    tvTitle.visibility = View.GONE
                }

                iconViews.forEach { icon ->
                    llIconContainer.addView(icon)
                }
            }
        }

        binding.root.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            getContext().dp(56f)
        )

        addView(binding.root)
    }

    /**
     * Returns the shared cart root after setting its badge colors and a 24x28dp size with a 16dp
     * end margin. A count of zero or less makes the badge INVISIBLE, so it keeps its space.
     */
    fun createCartIcon(): ConstraintLayout {
        if (cartCount > DEFAULT_VALUE) {
            cartIconBinding.bdsBadge.badgeCount = cartCount
        } else {
            cartIconBinding.bdsBadge.visibility = View.INVISIBLE
        }
        cartIconBinding.bdsBadge.badgeBackgroundColor = badgeBackgroundColor
        cartIconBinding.bdsBadge.badgeTextColor = badgeTextColor
        cartIconBinding.root.layoutParams = LayoutParams(
            context.dp(24f),
            context.dp(28f)
        ).also {
            it.marginEnd = context.dp(16f)
        }
        cartIconBinding.root.postDelayedAction(1000) {
        }
        return cartIconBinding.root
    }

    /**
     * Builds a new wrap-content ImageView with a 16dp end margin on every call, unlike the cart
     * view, which is reused.
     */
    fun createIconView(iconRes: Int): ImageView {
        return ImageView(context).apply {
            setImageResource(iconRes)
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).also {
                it.marginEnd = context.dp(16f)
            }
        }
    }

    /**
     * The cart image sits one level below the container child that the loop colors, so it needs
     * its own call.
     */
    fun setBdsItemBackgroundColor(@ColorInt color: Int) {
        with(binding) {
            tvTitle.setBackgroundColor(color)
            tvButton.setBackgroundColor(color)
            vDivider.setBackgroundColor(color)
            for (view in llIconContainer) {
                view.setBackgroundColor(color)
            }
            cartIconBinding.ivCart.setBackgroundColor(color)
        }
    }

    /**
     * A positive count sets the badge and makes it VISIBLE again, undoing the INVISIBLE that
     * createCartIcon sets for a zero count. Values of zero or less hide it.
     */
    fun setCartCount(count: Int) {
        cartCount = count
        if (cartCount > DEFAULT_VALUE) {
            cartIconBinding.bdsBadge.badgeCount = cartCount
            cartIconBinding.bdsBadge.visibility = View.VISIBLE
        } else {
            cartIconBinding.bdsBadge.visibility = View.INVISIBLE
        }
    }
}
