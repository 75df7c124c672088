/*
 * Holds the mod id, a shared logger, an empty init hook and a lookup of a level's date.
 */
package dev.velmero.timecore;

import com.mojang.logging.LogUtils;

import net.minecraft.world.level.Level;

import org.slf4j.Logger;

public class TimeCore {
    public static final String MOD_ID = "timecore";
    public static final Logger LOGGER = LogUtils.getLogger();

    public static void init() {
    }

    /**
     * The cast works because LevelMixin makes Level implement TCLevelDate.
     */
    public static TCDate getDate(Level level) {
        return ((TCLevelDate) level).tc_getCurrentDate();
    }
}
