/*
 * NeoForge entry point; when it is built for the mod id, it runs the shared TimeCore init.
 */
package dev.velmero.timecore.neoforge;

import dev.velmero.timecore.TimeCore;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(TimeCore.MOD_ID)
public class TimeCoreNeoForge {

    public TimeCoreNeoForge(IEventBus eventBus) {
        TimeCore.init();
    }
}
