// Stand-in for Fabric Loader's side marker, named by every @Environment(EnvType.CLIENT) class.
package net.fabricmc.api;

public enum EnvType {
    CLIENT, SERVER
}
