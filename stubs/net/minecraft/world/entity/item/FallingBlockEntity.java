// Stand-in for Minecraft's FallingBlockEntity.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class FallingBlockEntity extends Entity {
    public boolean dropItem = true;

    protected FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) { super(type, level); }
    /**
     * Stores nothing, unlike Minecraft, which records the start position.
     */
    public void setStartPos(BlockPos pos) {}

    public abstract BlockState getBlockState();
}
