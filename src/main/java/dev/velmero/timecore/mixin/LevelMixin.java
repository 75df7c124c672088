/*
 * Makes Level implement TCLevelDate, giving each level one date object that reads that level's day
 * time live.
 */
package dev.velmero.timecore.mixin;

import dev.velmero.timecore.TCDate;
import dev.velmero.timecore.TCLevelDate;

import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(Level.class)
public abstract class LevelMixin implements TCLevelDate {

    @Shadow
    public abstract long getDayTime();

    @Unique
    private final TCDate tc_currentDate = new TCDate(this::getDayTime);

    @Override
    public TCDate tc_getCurrentDate() {
        return tc_currentDate;
    }
}
