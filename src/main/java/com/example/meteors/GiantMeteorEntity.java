/*
 * Runs the giant meteor as a falling block entity whose hitbox is scaled by five. It keeps and
 * saves its own block state the same way the small meteor does. With gravity turned off, it sinks
 * straight down at a fixed 0.2 blocks per tick, and every 20 ticks it plays two loud sounds where
 * it is. MeteorManager builds it with the positional constructor, finds out when it lands and runs
 * the impact.
 */
package com.example.meteors;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class GiantMeteorEntity extends FallingBlockEntity {
    private BlockState meteorBlockState = Blocks.OBSIDIAN.defaultBlockState();

    public GiantMeteorEntity(EntityType<? extends FallingBlockEntity> type, Level level) {
        super(type, level);
    }

    public GiantMeteorEntity(EntityType<? extends GiantMeteorEntity> type, Level level, BlockState state) {
        super(type, level);
        setMeteorBlockState(state);
    }

    /**
     * This constructor sets the entity type, the position, the block state and the start position.
     * It also copies the spawn point into xo/yo/zo so the previous-tick position matches where the
     * meteor appears.
     */
    public GiantMeteorEntity(Level level, double x, double y, double z, BlockState state) {
        this(Meteors.GIANT_METEOR.get(), level);
        this.setPos(x, y, z);
        this.setMeteorBlockState(state);
        this.setStartPos(this.blockPosition());
        this.xo = x;
        this.yo = y;
        this.zo = z;
    }

    public void setMeteorBlockState(BlockState state) {
        this.meteorBlockState = state;
    }

    @Override
    public BlockState getBlockState() {
        return this.meteorBlockState;
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.put("BlockState", net.minecraft.nbt.NbtUtils.writeBlockState(this.meteorBlockState));
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        if (compound.contains("BlockState", 10)) {
            this.meteorBlockState = net.minecraft.nbt.NbtUtils.readBlockState(this.level().holderLookup(Registries.BLOCK), compound.getCompound("BlockState"));
        }
    }

    /**
     * This always returns true, so tick always takes the fixed-speed branch and the -0.04 gravity
     * branch never runs.
     */
    @Override
    public boolean isNoGravity() {
        return true;
    }

    @Override
    public void tick() {
        if (this.meteorBlockState.isAir()) {
            this.discard();
            return;
        }
        this.baseTick();

        // This fires when tickCount is a multiple of 20, which is once a second at 20 ticks per
        // second. Both sounds play at volume 10 in the hostile category.
        if (this.tickCount % 20 == 0) {
            this.level().playSound(null, this.getX(), this.getY(), this.getZ(), net.minecraft.sounds.SoundEvents.BEACON_AMBIENT, net.minecraft.sounds.SoundSource.HOSTILE, 10.0F, 0.5F);
            this.level().playSound(null, this.getX(), this.getY(), this.getZ(), net.minecraft.sounds.SoundEvents.FIREWORK_ROCKET_LAUNCH, net.minecraft.sounds.SoundSource.HOSTILE, 10.0F, 0.1F);
        }

        if (!this.isNoGravity()) {
            this.setDeltaMovement(this.getDeltaMovement().add(0.0D, -0.04D, 0.0D));
        } else {
            // Each tick replaces the speed instead of adding to it, so the fall stays at exactly
            // 0.2 blocks per tick. Falling from y 320 to ground at y 64 takes 256 / 0.2 = 1280
            // ticks.
            this.setDeltaMovement(0, -0.2D, 0);
        }

        // onGround comes from the previous move. Once the meteor has landed, the speed is zeroed
        // before this tick's move, so it stays put.
        if (this.onGround()) {
            this.setDeltaMovement(0, 0, 0);
        }

        this.move(net.minecraft.world.entity.MoverType.SELF, this.getDeltaMovement());
    }

    @Override
    public net.minecraft.world.entity.EntityDimensions getDimensions(net.minecraft.world.entity.Pose pose) {
        // The hitbox is the parent's dimensions for the pose, multiplied by five in width and
        // height.
        return super.getDimensions(pose).scale(5.0F);
    }
}
