/*
 * Defines /meteors with the subcommands easy, medium, hard and destructive. Each one starts a
 * shower in the command source's level through MeteorManager. Using the command needs permission
 * level 2.
 */
package com.example.meteors;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class MeteorsCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("meteors")
                .requires(source -> source.hasPermission(2))
                .then(Commands.literal("easy").executes(ctx -> startMeteors(ctx, MeteorManager.Difficulty.EASY)))
                .then(Commands.literal("medium").executes(ctx -> startMeteors(ctx, MeteorManager.Difficulty.MEDIUM)))
                .then(Commands.literal("hard").executes(ctx -> startMeteors(ctx, MeteorManager.Difficulty.HARD)))
                .then(Commands.literal("destructive").executes(ctx -> startMeteors(ctx, MeteorManager.Difficulty.DESTRUCTIVE)))
        );
    }

    /**
     * Calling start again replaces any running shower. Passing true to sendSuccess also sends the
     * message to other operators, and the return value 1 counts as one success.
     */
    private static int startMeteors(CommandContext<CommandSourceStack> ctx, MeteorManager.Difficulty difficulty) {
        MeteorManager.start(ctx.getSource().getLevel(), difficulty);
        ctx.getSource().sendSuccess(() -> Component.literal("Meteors started! Difficulty: " + difficulty.name()), true);
        return 1;
    }
}
