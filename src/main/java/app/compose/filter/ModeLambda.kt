@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.koin.core.scope.Scope
import api.RecommendApi2
import app.network.ApiServices

/**
 * The constructor picks the behaviour. The no-arg form resolves RecommendApi2 from a Koin scope,
 * and the flags form renders EmptyOptionList.
 */
class ModeLambda : (Any?, Any?) -> Any? {
	private val mode: Int

	constructor() {
		mode = 1
	}

	constructor(flags: Int) {
		mode = 0
	}

	override fun invoke(pScope: Any?, p2: Any?): Any? {
		return when (mode) {
			0 -> {
				// The casts throw if the argument type does not match the mode.
				val composer = pScope as Composer
				// A composable lambda is a (Composer, Int) -> Unit at run time; calling it runs EmptyOptionList.
				val restart: @Composable () -> Unit = { EmptyOptionList() }
				@Suppress("UNCHECKED_CAST")
				(restart as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
				Unit
			}

			else -> {
				val scope: Scope = pScope as Scope
				scope.get<ApiServices>(ApiServices::class, null, null).recommendApi.create(RecommendApi2::class.java)
			}
		}
	}
}
