/*
 * Stand-in for Minecraft's level: only the day time that the game sets and reads.
 */
package net.minecraft.world.level;

/**
 * Unlike the game's abstract Level, this one can be built with no arguments.
 */
public class Level {
    private long dayTime;

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }
}
