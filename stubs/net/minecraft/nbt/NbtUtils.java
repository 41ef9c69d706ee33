// Stand-in for Minecraft's NbtUtils.
package net.minecraft.nbt;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class NbtUtils {
    public static CompoundTag writeBlockState(BlockState state) {
        CompoundTag tag = new CompoundTag();
        tag.putString("Name", state.block().name());
        return tag;
    }

    /**
     * Ignores the registry, and an unknown name throws here instead of giving air.
     */
    public static BlockState readBlockState(Registries blocks, CompoundTag tag) { return Blocks.valueOf(tag.getString("Name")).defaultBlockState(); }
}
