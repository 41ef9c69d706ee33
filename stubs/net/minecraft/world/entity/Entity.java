// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private Vec3 position = new Vec3(0, 0, 0);
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private boolean onGround;
    private boolean removed;
    public double xo, yo, zo;
    public int tickCount;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public BlockPos blockPosition() { return BlockPos.containing(position.x, position.y, position.z); }
    public int getBlockX() { return blockPosition().getX(); }
    public int getBlockY() { return blockPosition().getY(); }
    public int getBlockZ() { return blockPosition().getZ(); }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public boolean onGround() { return onGround; }
    /**
     * Always false here, whereas Minecraft reads the entity's NoGravity flag.
     */
    public boolean isNoGravity() { return false; }
    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void discard() { removed = true; }
    public boolean hurt(DamageSource source, float amount) { return false; }
    public double distanceToSqr(Vec3 pos) { return position.distanceToSqr(pos); }
    public double distanceToSqr(Entity other) { return distanceToSqr(other.position()); }
    public EntityDimensions getDimensions(Pose pose) { return type.dimensions(); }
    public void tick() { baseTick(); }
    public void baseTick() { tickCount++; }

    /**
     * Moves straight to the target and lifts the entity onto the heightmap surface, skipping the
     * block collisions Minecraft's move checks.
     */
    public void move(MoverType mover, Vec3 motion) {
        Vec3 next = position.add(motion.x, motion.y, motion.z);
        int ground = level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING, BlockPos.containing(next.x, next.y, next.z)).getY();
        onGround = next.y <= ground;
        setPos(next.x, Math.max(next.y, ground), next.z);
    }

    protected void addAdditionalSaveData(CompoundTag compound) {}
    protected void readAdditionalSaveData(CompoundTag compound) {}

    /**
     * Writes only the subclass data, whereas Minecraft also saves position, motion and UUID.
     */
    public CompoundTag saveWithoutId(CompoundTag compound) {
        addAdditionalSaveData(compound);
        return compound;
    }

    /**
     * Reads only the subclass data, unlike Minecraft's load.
     */
    public void load(CompoundTag compound) { readAdditionalSaveData(compound); }
}
