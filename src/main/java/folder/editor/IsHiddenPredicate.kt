/*
 * Returns true only when the bottom sheet value is Hidden, and false for every other SheetValue.
 */
package folder.editor

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

@OptIn(ExperimentalMaterial3Api::class)
internal class IsHiddenPredicate : Function1<SheetValue, Boolean> {
	override fun invoke(sheetValue: SheetValue): Boolean {
		return (sheetValue == SheetValue.Hidden)
	}
}
