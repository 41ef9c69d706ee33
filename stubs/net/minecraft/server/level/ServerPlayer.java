// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class ServerPlayer extends LivingEntity {
    public static class Connection {
        public final List<Object> sent = new ArrayList<>();
        /**
         * Records packets in a list instead of sending them over the network.
         */
        public void send(Object packet) { sent.add(packet); }
    }

    public final String name;
    public final Connection connection = new Connection();
    public final List<Component> messages = new ArrayList<>();

    public ServerPlayer(ServerLevel level, String name) {
        super(null, level);
        this.name = name;
    }

    public void sendSystemMessage(Component message) {
        messages.add(message);
        System.out.println("[to " + name + "] " + message.text());
    }
}
