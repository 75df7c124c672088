/*
 * Stand-in for Minecraft's F3 debug screen: the left-hand game information lines of one level.
 */
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.Level;

public class DebugScreenOverlay {
    private final Level level;

    public DebugScreenOverlay(Level level) {
        this.level = level;
    }

    protected Level getLevel() {
        return level;
    }

    public List<String> getGameInformation() {
        return new ArrayList<>(List.of("Minecraft 1.21.1", "Day time: " + getLevel().getDayTime()));
    }
}
