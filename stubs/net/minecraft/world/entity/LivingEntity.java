// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private float health = 20.0F;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
    public float getHealth() { return health; }

    /**
     * Subtracts the raw amount, skipping Minecraft's armor and hurt cooldown.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        health = Math.max(0.0F, health - amount);
        return true;
    }

    @Override
    public boolean isAlive() { return super.isAlive() && health > 0.0F; }
}
