// Stand-in for net.minecraftforge.fml.network.PacketDistributor (Forge 36), written for this project's calls.
package net.minecraftforge.fml.network;

import net.minecraft.entity.player.ServerPlayerEntity;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Only PLAYER and SERVER exist here; Forge also defines targets such as ALL, DIMENSION and NEAR.
 */
public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>(
            supplier -> Collections.singletonList(supplier.get()), NetworkDirection.PLAY_TO_CLIENT);
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>(
            supplier -> Collections.emptyList(), NetworkDirection.PLAY_TO_SERVER);

    private final Function<Supplier<T>, List<ServerPlayerEntity>> targets;
    private final NetworkDirection direction;

    private PacketDistributor(Function<Supplier<T>, List<ServerPlayerEntity>> targets, NetworkDirection direction) {
        this.targets = targets;
        this.direction = direction;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(() -> targets.apply(input), direction);
    }

    public static class PacketTarget {
        private final Supplier<List<ServerPlayerEntity>> players;
        private final NetworkDirection direction;

        PacketTarget(Supplier<List<ServerPlayerEntity>> players, NetworkDirection direction) {
            this.players = players;
            this.direction = direction;
        }

        public List<ServerPlayerEntity> getPlayers() {
            return players.get();
        }

        public NetworkDirection getDirection() {
            return direction;
        }
    }
}
