/*
 * Stand-in for the game client's own start: one level, and for each day time given, the F3 screen's game information.
 */
package net.minecraft.client.main;

import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.world.level.Level;

public class Main {

    public static void main(String[] args) {
        Level level = new Level();
        DebugScreenOverlay overlay = new DebugScreenOverlay(level);
        // Here each argument is a day time, unlike the game's real options.
        for (String dayTime : args) {
            level.setDayTime(Long.parseLong(dayTime));
            overlay.getGameInformation().forEach(System.out::println);
        }
    }
}
