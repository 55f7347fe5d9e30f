// Stand-in for ModMenu's settings screen factory, returned by ModMenuIntegration.
package com.terraformersmc.modmenu.api;

import net.minecraft.class_437;

@FunctionalInterface
public interface ConfigScreenFactory<S extends class_437> {
    /** @param parent the screen to go back to */
    S create(class_437 parent);
}
