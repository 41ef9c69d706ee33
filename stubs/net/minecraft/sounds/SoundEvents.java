// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public enum SoundEvents {
    BEACON_AMBIENT, FIREWORK_ROCKET_LAUNCH, GENERIC_EXPLODE, WITHER_DEATH
}
