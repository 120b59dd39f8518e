/*
 * Renders the footer as only the shared service center button.
 */
package app.delivery

import androidx.compose.runtime.Composable
import app.compose.lambda.ServiceCenterButton

object FooterContent {
	@Composable
	operator fun invoke() {
		ServiceCenterButton()
	}
}
