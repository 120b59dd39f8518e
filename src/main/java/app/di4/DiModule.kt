package app.di4

import app.bootstrap.ModuleRegistry

object DiModule {
    val module = org.koin.dsl.module {
        // single gives one shared ModuleRegistry for the whole Koin container, created on first
        // request.
        single { ModuleRegistry() }
    }
}
