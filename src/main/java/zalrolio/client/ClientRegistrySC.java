/*
 * Hooks the mod's client side into Forge's mod event bus. On client setup it opens
 * TurtleGuiContainerSC screens for the turtle container type, sets a render layer for the turtle
 * block and binds its tile entity renderer. It also registers a custom model loader, adds a colour
 * sprite to one texture atlas, bakes an item model by hand and installs an item tint. All handlers
 * are static, so registering the class object is enough for the bus to find them.
 */
package zalrolio.client;

import zalrolio.SCGlobal;
import zalrolio.client.gui.container.TurtleContainerSC;
import zalrolio.client.gui.container.TurtleGuiContainerSC;
import zalrolio.client.render.TileEntityTurtleSCRenderer;
import zalrolio.client.render.TurtleSCModelLoader;
import zalrolio.shared.RegistrySC;

import dan200.computercraft.shared.common.IColouredItem;

import java.util.HashSet;
import java.util.Map;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.IUnbakedModel;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.client.model.ModelLoaderRegistry;
import net.minecraftforge.client.model.SimpleModelTransform;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = SCGlobal.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientRegistrySC
{
    /**
     * Held only so that setup() can register the class on this bus later.
     */
    private final IEventBus eventBus;

    public ClientRegistrySC(IEventBus eventBus)
    {
        this.eventBus = eventBus;
    }

    public void setup()
    {
        eventBus.register(ClientRegistrySC.class);
    }

    @SubscribeEvent
    public static void onClientSetupEvent(FMLClientSetupEvent event) {
        // The factory casts each container of this type to TurtleContainerSC, so only instances of
        // that class may be opened under it.
        ScreenManager.func_216911_a(RegistrySC.ModContainers.TURTLE_CONTAINER_SC.get(), (container, inventory, title) -> {
            return new TurtleGuiContainerSC((TurtleContainerSC) container, inventory, title);
        });
        RenderTypeLookup.setRenderLayer(RegistrySC.ModBlocks.TURTLE_SC.get(), RenderType.func_228645_f_());
        // The renderer is created through its constructor reference, one per tile entity renderer
        // dispatcher request.
        ClientRegistry.bindTileEntityRenderer(RegistrySC.ModTiles.TURTLE_SC.get(), TileEntityTurtleSCRenderer::new);
    }

    @SubscribeEvent
    public static void registerModels(ModelRegistryEvent event)
    {
        // Models that name the loader id zalrolio:turtle_sc are handed to
        // TurtleSCModelLoader.
        ModelLoaderRegistry.registerLoader(new ResourceLocation(SCGlobal.MOD_ID, "turtle_sc"), TurtleSCModelLoader.INSTANCE);
    }

    @SubscribeEvent
    public static void onTextureStitchEvent(TextureStitchEvent.Pre event)
    {
        // Stitch events fire once per atlas, and only the atlas whose location equals this
        // PlayerContainer field receives the sprite, so it is added exactly once.
        if (event.getMap().func_229223_g_().equals(PlayerContainer.field_226615_c_))
        {
            event.addSprite(new ResourceLocation(SCGlobal.MOD_ID, "block/turtle_sc_color"));
        }
    }

    /**
     * Bakes item/turtle_sc_color by hand and stores it as
     * zalrolio:turtle_sc_color#inventory; both keys come from modelName, so renaming it
     * changes both together.
     */
    @SubscribeEvent
    public static void onModelBakeEvent(ModelBakeEvent event)
    {
        ModelLoader loader = event.getModelLoader();
        Map<ResourceLocation, IBakedModel> registry = event.getModelRegistry();
        String modelName = "turtle_sc_color";

        ResourceLocation location = new ResourceLocation(SCGlobal.MOD_ID, "item/" + modelName);
        // The loader returns the unbaked model for the item path; its parent models are then
        // resolved through the same loader, with a fresh set for tracking visited models.
        IUnbakedModel model = loader.func_209597_a(location);
        model.func_225614_a_(loader::func_209597_a, new HashSet<>());
        // Baking uses the identity transform and the default texture getter, so the model keeps
        // the orientation written in its JSON.
        IBakedModel baked = model.func_225613_a_(loader, ModelLoader.defaultTextureGetter(), SimpleModelTransform.IDENTITY, location);
        // Putting into the registry map replaces any model already stored under this key.
        registry.put(new ModelResourceLocation(new ResourceLocation(SCGlobal.MOD_ID, modelName), "inventory"), baked);
    }

    @SubscribeEvent
    public static void onItemColours(ColorHandlerEvent.Item event) {
        // Tint index 0 takes the stack's colour from its item, which must implement IColouredItem
        // for the cast to succeed; every other index returns white, which leaves those layers
        // untinted.
        event.getItemColors().func_199877_a((stack, tintIndex) -> tintIndex == 0 ? ((IColouredItem) stack.func_77973_b()).getColour(stack) : 0xFFFFFF, RegistrySC.ModBlocks.TURTLE_SC.get());
    }
}
