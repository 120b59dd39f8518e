package app.inject

import org.koin.java.KoinJavaComponent

/**
 * Lazy Koin lookups by class, for code that has a Class object instead of a reified type (Android
 * components that Koin does not create, such as services).
 */
object JavaInjector {
    @JvmStatic
    fun <T : Any> inject(clazz: Class<T>): Lazy<T> = KoinJavaComponent.inject(clazz)
}
