/*
 * Client mixin that adds the current level's date to the game information lines on the debug
 * screen.
 */
package dev.velmero.timecore.mixin.client;

import dev.velmero.timecore.TimeCore;

import java.util.List;

import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DebugScreenOverlay.class)
public abstract class DebugScreenOverlayMixin {

    @Shadow
    protected abstract Level getLevel();

    /**
     * Runs when getGameInformation returns and adds to the list it returns, so that list has to be
     * mutable.
     */
    @Inject(method = "getGameInformation()Ljava/util/List;", at = @At("RETURN"))
    private void addDate(CallbackInfoReturnable<List<String>> cir) {
        // The text comes from TCCalendar.getDate: weekday, month name, day of month and a
        // four-digit year.
        cir.getReturnValue().add("Date: %s".formatted(TimeCore.getDate(getLevel()).getDate()));
    }
}
