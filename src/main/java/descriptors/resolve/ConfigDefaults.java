/*
 * Exposes one shared ConfigDefaultsImpl instance as the constant DEFAULT.
 */
package descriptors.resolve;

public interface ConfigDefaults {

    ConfigDefaultsImpl DEFAULT = new ConfigDefaultsImpl();

}
