// Stand-in for Minecraft's PlayerList (intermediary class_3324): the online players.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    /** The online players (read-only view). */
    public List<class_3222> method_14571() { return Collections.unmodifiableList(players); }

    public void add(class_3222 player) { players.add(player); }

    public void remove(class_3222 player) { players.remove(player); }

    /** Puts {@code replacement} where {@code player} was (a respawn). */
    public void replace(class_3222 player, class_3222 replacement) {
        int index = players.indexOf(player);
        if (index < 0) players.add(replacement);
        else players.set(index, replacement);
    }
}
