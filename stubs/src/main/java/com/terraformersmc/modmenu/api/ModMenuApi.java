// Stand-in for ModMenu's entrypoint type, implemented by ModMenuIntegration ("modmenu" in
// fabric.mod.json).
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    /** A mod that does not override this has no settings screen. */
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
