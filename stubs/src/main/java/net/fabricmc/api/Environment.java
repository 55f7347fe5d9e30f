// Stand-in for Fabric Loader's annotation that marks the mod's client-only classes.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
