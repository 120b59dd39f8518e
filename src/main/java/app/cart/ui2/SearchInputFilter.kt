/*
 * Filters edits to a numeric text field. Only empty or all-digit input is stored in the shared
 * text reference and passed to updateInputText. Once the shared changed flag is true, only
 * clearing the field gets through.
 */
package app.cart.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.mapping.NoticeDetailBuilder
import kotlin.Unit
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import kr.co.quavorix.brandi_app.app.page.PageHandler
import brandi.response.ProductPage.CartData.CartProductGroup.CartProduct
import search.UtilsSearchHandler

class SearchInputFilter(
    private val changed: BooleanRef,
    private val text: ObjectRef<String>,
    private val CartProductEDS: CartProduct,
    private val textState:MutableState<String>,
    private val onSearch: UtilsSearchHandler, pageHandler: PageHandler, private val storeInfo: NoticeDetailBuilder
) : Function1<TextFieldValue, Unit> {
    override fun invoke(it:TextFieldValue) {
       val textV= it.text
        // matches tests the whole string, so "" and "12" pass, while "1a" and "-3" are dropped
        // with no state change.
        val textValidator= Regex("^$|^[0-9]+")
        if(textValidator.matches(textV)) {
            if(!changed.element) {
                text.element =textV
                updateInputText(
                    CartProductEDS,
                    textState,
                    it,
                    onSearch,
                    storeInfo
                )
            }else{
                // While changed is true, digit input is ignored and only an empty value is
                // applied.
                when {
                    textV.isEmpty() -> {
                        text.element =textV
                        updateInputText(
                            CartProductEDS,
                            textState,
                            it,
                            onSearch,
                            storeInfo
                        )
                    }
                }
            }
        }
    }
}
