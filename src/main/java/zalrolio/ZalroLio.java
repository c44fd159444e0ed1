/*
 * Wires the mod up when Forge constructs it. The BLOCKS, ITEMS, TILES and CONTAINERS deferred
 * registers and NetworkManagerSC's static event handlers go on the mod event bus, and
 * ClientRegistrySC is set up with that bus only on a physical client. Two static helpers report
 * the logical side and query the running server.
 */
package zalrolio;

import zalrolio.client.ClientRegistrySC;
import zalrolio.shared.RegistrySC;
import zalrolio.shared.network.NetworkManagerSC;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.thread.EffectiveSide;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * The mod's entry point: registers the deferred registers and the network setup on the mod event
 * bus, and the client registration on the client.
 */
@Mod(SCGlobal.MOD_ID)
public class ZalroLio
{
    public ZalroLio()
    {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        RegistrySC.ModBlocks.BLOCKS.register(bus);
        RegistrySC.ModItems.ITEMS.register(bus);
        RegistrySC.ModTiles.TILES.register(bus);
        RegistrySC.ModContainers.CONTAINERS.register(bus);

        bus.register(NetworkManagerSC.class);

        // FMLEnvironment.dist is the physical side, while sideRunsServer asks the current thread's
        // logical side instead.
        if (FMLEnvironment.dist == Dist.CLIENT)
        {
            new ClientRegistrySC(bus).setup();
        }
    }

    public static boolean sideRunsServer()
    {
        return EffectiveSide.get().isServer();
    }

    public static boolean isSinglePlayer()
    {
        return ServerLifecycleHooks.getCurrentServer().func_71264_H();
    }
}
