/*
 * Runs the small meteors as falling block entities that carry their own block state, which is
 * obsidian unless set otherwise. The state is saved and loaded under the "BlockState" tag. Each
 * tick runs a simple fall of its own in place of the parent's logic, so this class never places
 * the block. MeteorManager watches these entities and makes the explosion when one lands.
 */
package com.example.meteors;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class CustomMeteorEntity extends FallingBlockEntity {
    /**
     * Starts as obsidian so that an entity built with the two-argument constructor, for example
     * one loaded without the tag, is not air and is not discarded on its first tick.
     */
    private BlockState meteorBlockState = Blocks.OBSIDIAN.defaultBlockState();

    public CustomMeteorEntity(EntityType<? extends FallingBlockEntity> type, Level level) {
        super(type, level);
    }

    public CustomMeteorEntity(EntityType<? extends CustomMeteorEntity> type, Level level, BlockState state) {
        super(type, level);
        setMeteorBlockState(state);
    }

    public void setMeteorBlockState(BlockState state) {
        this.meteorBlockState = state;
    }

    /**
     * Callers that read getBlockState get this meteor's own state, not the state held by the
     * parent.
     */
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
        // Tag type 10 is the NBT compound type. If no compound tag is present, the field keeps its
        // obsidian default.
        if (compound.contains("BlockState", 10)) {
            this.meteorBlockState = net.minecraft.nbt.NbtUtils.readBlockState(this.level().holderLookup(Registries.BLOCK), compound.getCompound("BlockState"));
        }
    }

    /**
     * This always returns false, so the gravity step in tick always runs.
     */
    @Override
    public boolean isNoGravity() {
        return false;
    }

    @Override
    public void tick() {
        if (this.meteorBlockState.isAir()) {
            this.discard();
            return;
        }
        // baseTick does the common entity upkeep. The parent's falling-block logic is skipped, so
        // tick never places or drops a block.
        this.baseTick();

        if (!this.isNoGravity()) {
            // Gravity adds -0.04 blocks per tick to the vertical speed on every tick.
            this.setDeltaMovement(this.getDeltaMovement().add(0.0D, -0.04D, 0.0D));
        }

        this.move(net.minecraft.world.entity.MoverType.SELF, this.getDeltaMovement());

        // Damping runs only on the server. On the ground, the vertical speed flips and halves and
        // horizontal speed drops to 70%, so (1.0, -0.8, 0.5) becomes (0.7, 0.4, 0.35). In the air,
        // every part shrinks by 2% per tick.
        if (!this.level().isClientSide) {
            if (this.onGround()) {
                this.setDeltaMovement(this.getDeltaMovement().multiply(0.7D, -0.5D, 0.7D));
            } else {
                this.setDeltaMovement(this.getDeltaMovement().scale(0.98D));
            }
        }
    }
}
