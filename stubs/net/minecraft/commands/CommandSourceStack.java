// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

public class CommandSourceStack {
    private final ServerLevel level;
    public final List<Component> replies = new ArrayList<>();

    public CommandSourceStack(ServerLevel level) { this.level = level; }
    public ServerLevel getLevel() { return level; }

    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        Component reply = message.get();
        replies.add(reply);
        System.out.println(reply.text());
    }
}
