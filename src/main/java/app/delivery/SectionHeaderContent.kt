/*
 * Renders the section header as only the shared back button.
 */
package app.delivery

import androidx.compose.runtime.Composable
import app.compose.lambda.BackButton

object SectionHeaderContent {
	@Composable
	operator fun invoke() {
		BackButton()
	}
}
