// Stand-in for the client's world (intermediary class_638), scanned by AttackSoundListener.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 {
    private final List<class_1297> entities = new ArrayList<>();

    /** The entities in the world; the stand-in game start adds and removes them through this list. */
    public List<class_1297> method_18112() {
        return entities;
    }
}
