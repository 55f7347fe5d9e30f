// Stand-in for Fabric Loader's client entrypoint type. Implemented by ObteRixClient; the stand-in
// game start calls it for each "client" entrypoint in fabric.mod.json.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
