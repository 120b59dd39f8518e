/*
 * Keeps the delivery screen's composables as lambda values created once with the object, so each
 * access returns the same lambda instance.
 */
package app.delivery

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** 화면에서 재사용되는 컴포저블 람다 모음 */
object FolderComposables {
	val sectionHeaderLambda: @Composable () -> Unit = { SectionHeaderContent() }

	val footerLambda: @Composable () -> Unit = { FooterContent() }

	/**
	 * In these item lambdas, the LazyItemScope receiver is passed on as this to the matching row
	 * object.
	 */
	val overseaDeliveryItem: @Composable LazyItemScope.() -> Unit = { OverseaDeliveryItem(this) }

	val normalDeliveryItem: @Composable LazyItemScope.() -> Unit = { NormalDeliveryItem(this) }

	val deliveryInfoRow: @Composable LazyItemScope.() -> Unit = { DeliveryInfoRow(this) }

	val deliveryInfoRowAlt: @Composable LazyItemScope.() -> Unit = { DeliveryInfoRowAlt(this) }
}
