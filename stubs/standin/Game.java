// Stand-in host driver: one single-player game with the mod loaded, written for this project's calls.
package standin;

import com.mojang.authlib.GameProfile;
import dan200.computercraft.shared.TurtleUpgrades;
import dan200.computercraft.shared.turtle.blocks.TileTurtle;
import dan200.computercraft.shared.turtle.items.ItemTurtle;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import zalrolio.shared.turtle.block.TileTurtleSC;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Supplier;

public final class Game {
    private static final String MOD_CLASS = "zalrolio.ZalroLio";
    private static final ResourceLocation TURTLE_ITEM = new ResourceLocation("zalrolio", "turtle_sc");
    private static final String DIG_TOOL = "minecraft:diamond_pickaxe";

    private static boolean modLoaded;
    private static Game current;
    private static LogicalSide side = LogicalSide.SERVER;

    public final MinecraftServer server;
    public final World serverWorld;
    public final ClientWorld clientWorld;
    public final ServerPlayerEntity player;
    public final ClientPlayerEntity clientPlayer;
    private final Map<PlayerEntity, Integer> chatSeen = new HashMap<>();

    private Game() {
        server = new MinecraftServer(true);
        ServerWorld world = new ServerWorld(server);
        serverWorld = world;
        clientWorld = new ClientWorld();
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes(StandardCharsets.UTF_8)), "Player");
        player = new ServerPlayerEntity(server, world, profile);
        clientPlayer = new ClientPlayerEntity(clientWorld, profile);
        player.connectedClient = clientPlayer;
        clientPlayer.connectedServer = player;
        server.func_184103_al().func_181057_v().add(player);
        server.func_184103_al().func_152605_a(profile);
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71462_r = null;
        mc.field_71441_e = clientWorld;
        mc.field_71439_g = clientPlayer;
    }

    public static Game start() {
        if (!modLoaded) {
            modLoaded = true;
            onSide(LogicalSide.CLIENT, Game::loadMod);
        }
        current = new Game();
        return current;
    }

    public static Game current() {
        return current;
    }

    public static LogicalSide side() {
        return side;
    }

    /**
     * The side is one static flag switched for the length of each call, whereas in Minecraft the
     * logical client and server run on separate threads.
     */
    public static void onSide(LogicalSide s, Runnable r) {
        LogicalSide previous = side;
        side = s;
        try {
            r.run();
        } finally {
            side = previous;
        }
    }

    public static <T> T onSide(LogicalSide s, Supplier<T> supplier) {
        LogicalSide previous = side;
        side = s;
        try {
            return supplier.get();
        } finally {
            side = previous;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void loadMod() {
        Items.field_190931_a.getClass();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        try {
            Class<?> modClass = Class.forName(MOD_CLASS);
            if (!modClass.isAnnotationPresent(Mod.class)) {
                throw new IllegalStateException(MOD_CLASS + " has no @Mod annotation");
            }
            modClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not construct the mod", e);
        }
        IForgeRegistry<?>[] registries = {ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.TILE_ENTITIES, ForgeRegistries.CONTAINERS};
        for (IForgeRegistry registry : registries) {
            modBus.post(new RegistryEvent.Register(registry.getRegistryName(), registry));
        }
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        Rendering.setup(modBus);
    }

    public ServerPlayerEntity join(String name) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name);
        ServerPlayerEntity joined = new ServerPlayerEntity(server, (ServerWorld) serverWorld, profile);
        server.func_184103_al().func_181057_v().add(joined);
        return joined;
    }

    public void place(BlockPos pos, Direction facing, boolean tool) {
        place(pos, facing, tool, -1);
    }

    /** colour: 0xRRGGBB, or -1 for none */
    public void place(BlockPos pos, Direction facing, boolean tool, int colour) {
        Item item = ForgeRegistries.ITEMS.getValue(TURTLE_ITEM);
        ItemStack stack = ((ItemTurtle) item).create(-1, null, colour, null, tool ? TurtleUpgrades.get(DIG_TOOL) : null, 0, null);
        Block block = ((BlockItem) item).func_179223_d();
        placeOn(LogicalSide.SERVER, serverWorld, player, pos, block, facing, stack);
        placeOn(LogicalSide.CLIENT, clientWorld, clientPlayer, pos, block, facing, stack);
        TileEntity serverTile = serverWorld.func_175625_s(pos);
        TileEntity clientTile = clientWorld.func_175625_s(pos);
        if (serverTile != null && clientTile != null) {
            CompoundNBT tag = serverTile.func_189517_E_();
            onSide(LogicalSide.CLIENT, () -> clientTile.handleUpdateTag(clientWorld.func_180495_p(pos), tag));
        }
    }

    private static void placeOn(LogicalSide s, World world, PlayerEntity placer, BlockPos pos, Block block, Direction facing, ItemStack stack) {
        onSide(s, () -> {
            BlockState state = block.func_176223_P();
            world.func_180501_a(pos, state, 3);
            block.func_180633_a(world, pos, state, placer, stack.func_77946_l());
            TileEntity tile = world.func_175625_s(pos);
            if (tile instanceof TileTurtle) {
                ((TileTurtle) tile).setDirection(facing);
            }
        });
    }

    public void setBlock(BlockPos pos, String id) {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id));
        if (block == null) {
            throw new IllegalArgumentException("Unknown block " + id);
        }
        onSide(LogicalSide.SERVER, () -> serverWorld.func_180501_a(pos, block.func_176223_P(), 3));
        onSide(LogicalSide.CLIENT, () -> clientWorld.func_180501_a(pos, block.func_176223_P(), 3));
    }

    public void give(int slot, String id, int count) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) {
            throw new IllegalArgumentException("Unknown item " + id);
        }
        onSide(LogicalSide.SERVER, () -> {
            player.field_71071_by.func_70299_a(slot, new ItemStack(item, count));
            player.field_71070_bA.func_75142_b();
        });
        onSide(LogicalSide.CLIENT, () -> clientPlayer.field_71071_by.func_70299_a(slot, new ItemStack(item, count)));
    }

    public void use(BlockPos pos, ServerPlayerEntity who) {
        BlockRayTraceResult hit = new BlockRayTraceResult(Vector3d.func_237489_a_(pos), Direction.UP, pos, false);
        if (who == null || who == player) {
            onSide(LogicalSide.CLIENT, () -> clientWorld.func_180495_p(pos).func_227031_a_(clientWorld, clientPlayer, Hand.MAIN_HAND, hit));
        }
        ServerPlayerEntity user = who == null ? player : who;
        onSide(LogicalSide.SERVER, () -> serverWorld.func_180495_p(pos).func_227031_a_(serverWorld, user, Hand.MAIN_HAND, hit));
        syncClient();
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            onSide(LogicalSide.SERVER, () -> {
                serverWorld.func_217391_K();
                for (ServerPlayerEntity p : new ArrayList<>(server.func_184103_al().func_181057_v())) {
                    p.field_71070_bA.func_75142_b();
                }
            });
            onSide(LogicalSide.CLIENT, clientWorld::func_217391_K);
            syncClient();
            onSide(LogicalSide.CLIENT, () -> {
                if (Minecraft.func_71410_x().field_71462_r != null) {
                    Minecraft.func_71410_x().field_71462_r.func_231023_e_();
                }
            });
        }
    }

    /**
     * Client blocks and block-entity tags are copied straight from the server world, instead of
     * arriving through update packets as in Minecraft.
     */
    private void syncClient() {
        Map<BlockPos, BlockState> serverBlocks = serverWorld.getBlocks();
        Set<BlockPos> changed = new LinkedHashSet<>();
        for (Map.Entry<BlockPos, BlockState> e : serverBlocks.entrySet()) {
            if (clientWorld.func_180495_p(e.getKey()) != e.getValue()) {
                changed.add(e.getKey());
            }
        }
        for (BlockPos pos : clientWorld.getBlocks().keySet()) {
            if (!serverBlocks.containsKey(pos)) {
                changed.add(pos);
            }
        }
        changed.addAll(((ServerWorld) serverWorld).blockUpdates);
        ((ServerWorld) serverWorld).blockUpdates.clear();
        for (BlockPos pos : changed) {
            BlockState state = serverWorld.func_180495_p(pos);
            onSide(LogicalSide.CLIENT, () -> {
                clientWorld.func_180501_a(pos, state, 3);
                TileEntity serverTile = serverWorld.func_175625_s(pos);
                TileEntity clientTile = clientWorld.func_175625_s(pos);
                if (serverTile != null && clientTile != null) {
                    clientTile.handleUpdateTag(state, serverTile.func_189517_E_());
                }
            });
        }
    }

    public void breakBlock(BlockPos pos) {
        onSide(LogicalSide.CLIENT, () -> clientWorld.func_180495_p(pos).removedByPlayer(clientWorld, pos, clientPlayer, false, clientWorld.func_204610_c(pos)));
        onSide(LogicalSide.SERVER, () -> serverWorld.func_180495_p(pos).removedByPlayer(serverWorld, pos, player, true, serverWorld.func_204610_c(pos)));
        syncClient();
    }

    public void reload() {
        if (player.field_71070_bA != player.field_71069_bz) {
            onSide(LogicalSide.SERVER, player::func_71053_j);
        }
        reload(LogicalSide.SERVER, serverWorld);
        reload(LogicalSide.CLIENT, clientWorld);
    }

    private static void reload(LogicalSide s, World world) {
        onSide(s, () -> {
            for (TileEntity tile : new ArrayList<>(world.getLoadedTileEntities())) {
                BlockPos pos = tile.func_174877_v();
                CompoundNBT nbt = roundTrip(tile.func_189515_b(new CompoundNBT()));
                TileEntity fresh = tile.func_200662_C().func_200968_a();
                fresh.func_230337_a_(world.func_180495_p(pos), nbt);
                world.func_175690_a(pos, fresh);
            }
        });
    }

    private static CompoundNBT roundTrip(CompoundNBT nbt) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CompressedStreamTools.func_74800_a(nbt, new DataOutputStream(bytes));
            return CompressedStreamTools.func_74794_a(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        } catch (IOException e) {
            throw new IllegalStateException("Could not save a block entity", e);
        }
    }

    public List<String> chat(PlayerEntity p) {
        PlayerEntity receiver = p instanceof ServerPlayerEntity && ((ServerPlayerEntity) p).connectedClient != null
                ? ((ServerPlayerEntity) p).connectedClient : p;
        List<String> texts = new ArrayList<>();
        for (ITextComponent component : receiver.receivedChat) {
            texts.add(component.getString());
        }
        return texts;
    }

    public String look() {
        StringBuilder sb = new StringBuilder();
        for (TileEntity tile : serverWorld.getLoadedTileEntities()) {
            if (tile instanceof TileTurtleSC) {
                sb.append(describeTurtle((TileTurtleSC) tile)).append('\n');
            }
        }
        for (Map.Entry<BlockPos, BlockState> e : new TreeMap<>(serverWorld.getBlocks()).entrySet()) {
            sb.append("block ").append(xyz(e.getKey())).append(' ').append(e.getValue().func_177230_c().getRegistryName()).append('\n');
        }
        for (Entity entity : serverWorld.getEntities()) {
            if (entity instanceof ItemEntity && entity.func_70089_S()) {
                ItemStack stack = ((ItemEntity) entity).func_92059_d();
                sb.append("dropped ").append(xyz(entity.func_233580_cy_())).append(' ').append(describeStack(stack)).append('\n');
            }
        }
        for (ServerPlayerEntity p : server.func_184103_al().func_181057_v()) {
            List<String> texts = chat(p);
            for (int i = chatSeen.getOrDefault(p, 0); i < texts.size(); i++) {
                sb.append("chat ").append(p.func_146103_bH().getName()).append(": ").append(texts.get(i)).append('\n');
            }
            chatSeen.put(p, texts.size());
        }
        return sb.toString();
    }

    private static String describeTurtle(TileTurtleSC turtle) {
        StringBuilder sb = new StringBuilder("turtle ").append(xyz(turtle.func_174877_v()));
        sb.append(" facing=").append(turtle.getDirection());
        sb.append(" state=").append(turtle.getExecutor() == null ? "none" : turtle.getExecutor().getState());
        sb.append(" slot=").append(turtle.getAccess().getSelectedSlot());
        sb.append(" redstone=[");
        String sep = "";
        for (Direction d : Direction.values()) {
            if (turtle.getRedstoneOutput(d) != 0) {
                sb.append(sep).append(d).append('=').append(turtle.getRedstoneOutput(d));
                sep = " ";
            }
        }
        sb.append("] inventory=[");
        sep = "";
        net.minecraft.inventory.IInventory inventory = turtle.getInventoryManager().getTurtleInventory();
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack stack = inventory.func_70301_a(i);
            if (stack != null && !stack.func_190926_b()) {
                sb.append(sep).append(i).append(": ").append(describeStack(stack));
                sep = ", ";
            }
        }
        return sb.append(']').toString();
    }

    private static String describeStack(ItemStack stack) {
        return stack.func_190916_E() + " " + stack.func_77973_b().getRegistryName() + (stack.func_77942_o() ? " " + stack.func_77978_p() : "");
    }

    private static String xyz(BlockPos pos) {
        return pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p();
    }
}
