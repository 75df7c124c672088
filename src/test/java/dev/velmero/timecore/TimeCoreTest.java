/*
 * Starts the game and the mod through FMLLoader and checks four results: the timecore entry is the
 * NeoForge mod class, TimeCore.getDate on a Level tracks its day time, the F3 game information
 * ends with a date line, and the platform reported is neoforge.
 */
package dev.velmero.timecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import architectury_inject_TimeCore_common_5f6cec3dfc3b4411809e307dd236d8b5_7fd23fd87a535796a25370d6e512856bfe281f70a1d0567e14bae95151f21d6dTimeCorecommon1211100devjar.PlatformMethods;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.neoforged.fml.loading.FMLLoader;

import org.junit.jupiter.api.Test;

/** Through the stand-in loader, which applies the mixins: one per JVM, shared by these tests. */
class TimeCoreTest {

    @Test
    void modIsConstructed() throws Exception {
        // The first call in this JVM constructs the mods into FMLLoader.MODS; later calls reuse
        // that result.
        FMLLoader.gameLoader();
        assertEquals("dev.velmero.timecore.neoforge.TimeCoreNeoForge", FMLLoader.MODS.get("timecore").getClass().getName());
    }

    @Test
    void levelDateFollowsDayTime() throws Exception {
        ClassLoader game = FMLLoader.gameLoader();
        // Level must come from the game loader, because the test's own loader gives a distinct
        // class that the getMethod lookup below would not match.
        Class<?> levelClass = game.loadClass("net.minecraft.world.level.Level");
        Object level = levelClass.getConstructor().newInstance();
        Object date = game.loadClass("dev.velmero.timecore.TimeCore").getMethod("getDate", levelClass).invoke(null, level);
        assertEquals("Monday January 1, 0001", date.toString());
        // The date obtained before this change must show the new value, so it reads the level each
        // time rather than keeping a copy.
        levelClass.getMethod("setDayTime", long.class).invoke(level, 27696000L);
        assertEquals("Sunday February 29, 0004", date.toString());
    }

    @Test
    void debugScreenEndsWithDate() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            FMLLoader.main(new String[] {"27696000"});
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().strip().endsWith("\nDate: Sunday February 29, 0004"), printed.toString());
    }

    @Test
    void platformIsNeoForge() {
        assertEquals("neoforge", PlatformMethods.getCurrentTarget());
    }
}
