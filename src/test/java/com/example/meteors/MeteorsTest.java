/*
 * Runs the mod through the game harness, issuing commands and tick counts with Main.run and then
 * checking the level, players, console replies, packets and printed frames. All tests share one
 * static level, booted once with two players. Checks therefore compare against counts taken at the
 * start, or look only at entities whose tickCount is still 0.
 */
package com.example.meteors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MeteorsTest {
    /**
     * These are the level's live lists, so later additions show up here, including those made by
     * other tests.
     */
    private static final List<ServerPlayer> PLAYERS = Main.LEVEL.players();
    private static final List<Level.Explosion> EXPLOSIONS = Main.LEVEL.explosions;

    @BeforeAll
    static void boot() {
        Main.boot();
    }

    /**
     * An entity's tickCount stays 0 until the next level tick, so this finds only entities added
     * since the last tick.
     */
    private static List<Entity> spawnedThisTick(Class<?> kind) {
        return Main.LEVEL.entities.stream().filter(entity -> kind.isInstance(entity) && entity.tickCount == 0).toList();
    }

    private static String lastMessage(ServerPlayer player) {
        return player.messages.get(player.messages.size() - 1).text();
    }

    @Test
    void showerDropsMeteorsNearEachPlayerThatExplodeOnLanding() {
        int before = EXPLOSIONS.size();
        Main.run("meteors easy");
        assertEquals("Meteors started! Difficulty: EASY", Main.CONSOLE.replies.get(Main.CONSOLE.replies.size() - 1).text());
        // After 100 ticks there must be one meteor per player, each within 50 blocks sideways and
        // 50 to 69 blocks above that player.
        Main.run("100");
        List<Entity> meteors = spawnedThisTick(CustomMeteorEntity.class);
        assertEquals(PLAYERS.size(), meteors.size());
        // Meteors are paired with players by index, so the spawn order must follow the player
        // list.
        for (int i = 0; i < meteors.size(); i++) {
            Entity meteor = meteors.get(i), player = PLAYERS.get(i);
            int height = meteor.getBlockY() - player.getBlockY();
            assertTrue(Math.abs(meteor.getBlockX() - player.getBlockX()) <= 50 && Math.abs(meteor.getBlockZ() - player.getBlockZ()) <= 50 && height >= 50 && height < 70);
        }
        int particles = Main.LEVEL.particles;
        // By tick 160 every meteor has landed, sending particles and causing one power 2 explosion
        // each.
        Main.run("60");
        assertTrue(Main.LEVEL.particles > particles && meteors.stream().noneMatch(Entity::isAlive));
        assertEquals(before + PLAYERS.size(), EXPLOSIONS.size());
        assertTrue(EXPLOSIONS.subList(before, EXPLOSIONS.size()).stream().allMatch(blast -> blast.power() == 2.0F));
        // By 6100 ticks there must be 60 landings per player; 200 more ticks add none, so the
        // shower has ended.
        Main.run("5940");
        assertEquals(before + 60 * PLAYERS.size(), EXPLOSIONS.size());
        Main.run("200");
        assertEquals(before + 60 * PLAYERS.size(), EXPLOSIONS.size());
    }

    @Test
    void destructiveMeteorWarnsEveryoneThenHurtsByDistance() {
        // Together with Alex and Steve, Bob makes up the three players placed below.
        Main.addPlayer("Bob", 0.5, 0.5);
        int before = EXPLOSIONS.size();
        // A source with permission level 0 must be refused, while CONSOLE at level 4 is accepted
        // on the next line.
        assertThrows(IllegalArgumentException.class, () -> Main.DISPATCHER.execute("meteors destructive", new CommandSourceStack(Main.LEVEL, 0)));
        Main.run("meteors destructive");
        for (ServerPlayer player : PLAYERS) {
            // The last three packets each player received must be the title, the subtitle and the
            // fade timing, in that order.
            List<?> sent = player.connection.sent.stream().skip(player.connection.sent.size() - 3).map(Object::getClass).toList();
            assertEquals(List.of(ClientboundSetTitleTextPacket.class, ClientboundSetSubtitleTextPacket.class, ClientboundSetTitlesAnimationPacket.class), sent);
            assertEquals("§c§lWARNING: MASSIVE METEOR DETECTED! IMPACT IMMINENT!", lastMessage(player));
        }
        Entity meteor = spawnedThisTick(GiantMeteorEntity.class).get(0);
        double[] distances = {10, 120, 200};
        for (int i = 0; i < distances.length; i++) {
            // The players are placed 10, 120 and 200 blocks east of the meteor, on the ground at y
            // 64.
            PLAYERS.get(i).setPos(meteor.getX() + distances[i], 64, meteor.getZ());
        }
        Main.run("1400");
        // The first new blast must have power 50 and sit at the meteor's final x and z, at ground
        // height 64.
        assertEquals(new Level.Explosion(meteor.getX(), 64, meteor.getZ(), 50.0F), EXPLOSIONS.get(before));
        // From 20 health, the player 10 blocks away is killed, the one 120 away drops to 10, and
        // the one 200 away is untouched.
        assertEquals(List.of(0.0F, 10.0F, 20.0F), PLAYERS.stream().map(LivingEntity::getHealth).toList());
        PLAYERS.forEach(player -> assertEquals("§4§lIMPACT CONFIRMED.", lastMessage(player)));
    }

    @Test
    void meteorsKeepTheirBlockThroughSaveAndLoad() {
        BlockState stone = Blocks.STONE.defaultBlockState();
        for (FallingBlockEntity meteor : List.of(new CustomMeteorEntity(Meteors.METEOR.get(), Main.LEVEL, stone), new GiantMeteorEntity(Meteors.GIANT_METEOR.get(), Main.LEVEL, stone))) {
            FallingBlockEntity loaded = (FallingBlockEntity) meteor.getType().create(Main.LEVEL);
            loaded.load(meteor.saveWithoutId(new CompoundTag()));
            assertEquals(stone, loaded.getBlockState());
            loaded = (FallingBlockEntity) meteor.getType().create(Main.LEVEL);
            // With no saved block, the loaded meteor falls back to obsidian.
            loaded.load(new CompoundTag());
            assertEquals(Blocks.OBSIDIAN, loaded.getBlockState().block());
        }
    }

    @Test
    void bothMeteorsDrawTheirBlockTheGiantFiveTimesLarger() {
        // renderFrame skips entities on the ground, so a giant and a regular meteor must still be
        // falling after 20 ticks.
        Main.run("meteors destructive");
        Main.run("meteors hard");
        Main.run("20");
        PrintStream out = System.out;
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        // The renderers report each draw by printing, so standard output is captured for one frame
        // and restored before asserting.
        System.setOut(new PrintStream(frame));
        Main.renderFrame();
        System.setOut(out);
        assertTrue(frame.toString().contains("OBSIDIAN at scale 5.0") && frame.toString().contains("OBSIDIAN at scale 1.0"));
    }
}
