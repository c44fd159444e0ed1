// Stand-in for net.minecraftforge.fml.network.simple.SimpleChannel (Forge 36), written for this project's calls.
package net.minecraftforge.fml.network.simple;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Integer, Message<?>> byIndex = new LinkedHashMap<>();
    private final Map<Class<?>, Message<?>> byClass = new LinkedHashMap<>();

    private static final class Message<MSG> {
        final int index;
        final Class<MSG> type;
        final BiConsumer<MSG, PacketBuffer> encoder;
        final Function<PacketBuffer, MSG> decoder;
        final BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler;
        final Optional<NetworkDirection> direction;

        Message(int index, Class<MSG> type, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder,
                BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
            this.index = index;
            this.type = type;
            this.encoder = encoder;
            this.decoder = decoder;
            this.handler = handler;
            this.direction = direction;
        }
    }

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, PacketBuffer> encoder,
                                      Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        registerMessage(index, messageType, encoder, decoder, messageConsumer, Optional.empty());
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, PacketBuffer> encoder,
                                      Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer,
                                      Optional<NetworkDirection> networkDirection) {
        if (byIndex.containsKey(index & 0xFF)) {
            throw new IllegalArgumentException("Duplicate message index " + index + " on channel " + name);
        }
        Message<MSG> message = new Message<>(index & 0xFF, messageType, encoder, decoder, messageConsumer, networkDirection);
        byIndex.put(message.index, message);
        byClass.put(messageType, message);
    }

    public List<Class<?>> getMessageTypes() {
        return new ArrayList<>(byClass.keySet());
    }

    /**
     * Nothing crosses a connection here: the message is encoded, decoded and handled at once on
     * the calling thread, with the current game's player as sender.
     */
    public <MSG> void sendToServer(MSG message) {
        standin.Game game = standin.Game.current();
        deliver(message, NetworkDirection.PLAY_TO_SERVER, game.player);
    }

    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        if (target.getDirection() == NetworkDirection.PLAY_TO_SERVER) {
            sendToServer(message);
            return;
        }
        // Unlike Forge, which sends to each target's connection, this loop skips players without a
        // connected client and does not pass the player on, so every remaining player triggers the
        // same local delivery with a null sender.
        for (ServerPlayerEntity player : target.getPlayers()) {
            if (player.connectedClient != null) {
                deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <MSG> void deliver(MSG message, NetworkDirection direction, ServerPlayerEntity sender) {
        Message<MSG> encoding = (Message<MSG>) byClass.get(message.getClass());
        if (encoding == null) {
            throw new IllegalArgumentException("Invalid message " + message.getClass().getName() + " on channel " + name);
        }
        PacketBuffer buffer = new PacketBuffer();
        buffer.writeByte(encoding.index);
        encoding.encoder.accept(message, buffer);
        Message<Object> receiving = (Message<Object>) byIndex.get(buffer.readByte() & 0xFF);
        Object decoded = receiving.decoder.apply(buffer);
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        standin.Game.onSide(direction.getReceptionSide(), () -> receiving.handler.accept(decoded, () -> context));
    }
}
