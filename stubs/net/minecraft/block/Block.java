// Stand-in for net.minecraft.block.Block (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.block;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tags.ITag;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends AbstractBlock implements IItemProvider {
    private final BlockState defaultState;
    private String translationKey;

    public Block(AbstractBlock.Properties properties) {
        super(properties);
        this.defaultState = new BlockState(this);
    }

    public final BlockState func_176223_P() {
        return defaultState;
    }

    public static int func_196246_j(BlockState state) {
        // The number is the block's registry id rather than a per-state id as in Minecraft, so it
        // never tells apart two states of one block.
        return state == null ? 0 : ((net.minecraftforge.registries.ForgeRegistry<Block>) ForgeRegistries.BLOCKS).getID(state.func_177230_c());
    }

    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        if (!world.field_72995_K && !stack.func_190926_b()) {
            // The entity is placed at the block centre with no pickup delay, while Minecraft adds
            // a random offset within the block and a default pickup delay.
            world.func_217376_c(new ItemEntity(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, stack));
        }
    }

    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
    }

    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {
        world.func_217378_a(player, 2001, pos, func_196246_j(state));
    }

    public boolean removedByPlayer(BlockState state, World world, BlockPos pos, PlayerEntity player, boolean willHarvest, FluidState fluid) {
        func_176208_a(world, pos, state, player);
        return world.func_180501_a(pos, fluid.func_206883_i(), world.field_72995_K ? 11 : 3);
    }

    public boolean hasTileEntity(BlockState state) {
        return false;
    }

    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return null;
    }

    public boolean func_203417_a(ITag<Block> tag) {
        return tag.func_230235_a_(this);
    }

    public String func_149739_a() {
        if (translationKey == null) {
            translationKey = "block." + getRegistryName().func_110624_b() + "." + getRegistryName().func_110623_a().replace('/', '.');
        }
        return translationKey;
    }

    public IFormattableTextComponent func_235333_g_() {
        return new TranslationTextComponent(func_149739_a());
    }

    @Override
    public Item func_199767_j() {
        return Item.func_150898_a(this);
    }

    @Override
    public Class<Block> getRegistryType() {
        return Block.class;
    }

    @Override
    public String toString() {
        return "Block{" + getRegistryName() + "}";
    }
}
