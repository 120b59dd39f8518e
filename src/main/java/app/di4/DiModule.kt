/*
 * Declares one Koin singleton: the result of invoking DualServiceDefinition(1) with the scope and
 * parameters, cast to ModuleRegistry.
 */
package app.di4

import app.bootstrap.ModuleRegistry
import app.di2.DualServiceDefinition

object DiModule {
    val module = org.koin.dsl.module {
        single { DualServiceDefinition(1).invoke(this, it) as ModuleRegistry }
    }
}
