/*
 * Adapts an upstream text flow so each collector receives values through EmailFilterCollector,
 * which applies the email field's warning reset and focus filter.
 */
package kr.co.quavorix.brandi_app.app.page.config_frag

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("ClassName")
class EmailFlow(private val upstream: Flow<CharSequence>, private val fragment: ProfileEditFragment) : Flow<CharSequence> {

    override suspend fun collect(collector: FlowCollector<CharSequence>) = upstream.collect(EmailFilterCollector(collector, fragment))
}
