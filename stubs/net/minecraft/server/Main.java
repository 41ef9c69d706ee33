// Stand-in for the game: boots the mod as NeoForge does, then runs ticks and commands from standard input.
package net.minecraft.server;

import java.util.Scanner;

import com.example.meteors.Meteors;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Main {
    public static final ServerLevel LEVEL = new ServerLevel();
    public static final CommandSourceStack CONSOLE = new CommandSourceStack(LEVEL, 4);
    public static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();
    public static final EntityRenderersEvent.RegisterRenderers RENDERERS = new EntityRenderersEvent.RegisterRenderers();

    /**
     * Reads commands and tick counts from standard input, where Minecraft's Main starts a
     * dedicated server.
     */
    public static void main(String[] args) {
        boot();
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String line = input.nextLine().trim();
            if (!line.isEmpty()) run(line);
        }
        renderFrame();
        LEVEL.players().forEach(player -> System.out.println(player.name + ": health " + player.getHealth()));
    }

    public static void boot() {
        IEventBus modBus = BusBuilder.builder().build();
        new Meteors(modBus, Dist.CLIENT);
        modBus.post(new RegisterEvent());
        modBus.post(RENDERERS);
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(DISPATCHER));
        addPlayer("Alex", 0.5, 0.5);
        addPlayer("Steve", 60.5, 0.5);
    }

    public static void addPlayer(String name, double x, double z) {
        ServerPlayer player = new ServerPlayer(LEVEL, name);
        player.setPos(x, 64, z);
        LEVEL.addFreshEntity(player);
    }

    public static void run(String line) {
        int sounds = LEVEL.sounds, changes = LEVEL.blockChanges;
        // Time passes only when a number is entered, not on the server's own 20-per-second loop.
        if (line.matches("\\d+")) {
            for (int tick = Integer.parseInt(line); tick > 0; tick--) {
                LEVEL.tick();
                NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
            }
        } else {
            try {
                DISPATCHER.execute(line, CONSOLE);
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
        }
        System.out.println((LEVEL.sounds - sounds) + " sounds played, " + (LEVEL.blockChanges - changes) + " blocks changed");
    }

    public static void renderFrame() {
        for (Entity entity : LEVEL.entities) {
            EntityRendererProvider<?> provider = RENDERERS.renderers.get(entity.getType());
            if (provider != null && !entity.onGround()) {
                ((EntityRenderer<Entity>) provider.create(new EntityRendererProvider.Context())).render(entity, 0.0F, 1.0F, new PoseStack(), null, 0);
            }
        }
    }
}
