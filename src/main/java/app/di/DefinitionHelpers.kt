package app.di

import kotlin.jvm.internal.ReflectionFactory
import org.koin.ext.getFullName

object DefinitionHelpers {
  /**
   * Example: (3, 7, "s", ":") gives "s3:7".
   */
  @JvmStatic
  fun appendScopeId(first: Int, second: Int, prefix: String, separator: String): String =
    StringBuilder(prefix).append(first).append(separator).append(second).toString()

  // Appends the full name of the given type and a closing character to the builder
  @JvmStatic
  fun appendTypeName(factory: ReflectionFactory, type: Class<*>, builder: StringBuilder, separator: Char): String {
    builder.append(factory.getOrCreateKotlinClass(type).getFullName())
    builder.append(separator)
    // Returns the whole builder text, including anything it held before.
    return builder.toString()
  }
}
