// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSources {
    /**
     * Ignores both entities, unlike Minecraft's version.
     */
    public DamageSource explosion(Entity source, Entity attacker) { return new DamageSource("explosion"); }
}
