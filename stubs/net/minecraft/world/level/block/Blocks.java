// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public enum Blocks {
    AIR, STONE, OBSIDIAN, FIRE;

    /**
     * Makes a fresh state on each call, whereas Minecraft reuses one.
     */
    public BlockState defaultBlockState() { return new BlockState(this); }
}
