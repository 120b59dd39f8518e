/*
 * Holds one item config, created once at class load and passed through a HomeFunction built with 2
 * before it is published in the static field.
 */
package app.navigation2;

import app.home.HomeFunction;
import t10.a_2;

public final class TrackingConfig {

    public static final a_2 itemConfig;

    static {
        HomeFunction homeFunction = new HomeFunction(2);
        a_2 config = new a_2(0);
        homeFunction.invoke(config);
        itemConfig = config;
    }
}
