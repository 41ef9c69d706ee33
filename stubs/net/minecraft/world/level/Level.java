// Stand-in for Minecraft's Level: flat ground below y 64.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class Level {
    public enum ExplosionInteraction { NONE, TNT }
    public record Explosion(double x, double y, double z, float power) {}

    public final boolean isClientSide = false;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public int blockChanges, sounds;

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, (pos.getY() < 64 ? Blocks.STONE : Blocks.AIR).defaultBlockState()); }

    public void setBlockAndUpdate(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        blockChanges++;
    }

    public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
        BlockPos top = new BlockPos(pos.getX(), 319, pos.getZ());
        while (top.getY() > -64 && getBlockState(top).isAir()) top = top.below();
        return top.offset(0, 1, 0);
    }

    /**
     * Only records and prints the blast, ignoring fire and interaction, whereas Minecraft's
     * version breaks blocks and damages entities.
     */
    public void explode(Entity source, double x, double y, double z, float power, boolean fire, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(x, y, z, power);
        explosions.add(explosion);
        System.out.println(explosion);
    }

    /**
     * Only counts calls, whereas Minecraft sends the sound to nearby players.
     */
    public void playSound(Entity player, double x, double y, double z, SoundEvents sound, SoundSource source, float volume, float pitch) { sounds++; }
    public Registries holderLookup(Registries registry) { return registry; }
    public DamageSources damageSources() { return new DamageSources(); }
}
