// Stand-in for Fabric Loader's common entrypoint type. Implemented by ObteRix; the stand-in game
// start calls it for each "main" entrypoint in fabric.mod.json.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
