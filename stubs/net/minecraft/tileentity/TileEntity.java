// Stand-in for net.minecraft.tileentity.TileEntity (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;

public abstract class TileEntity {
    private final TileEntityType<?> type;
    protected World field_145850_b;
    protected BlockPos field_174879_c = BlockPos.field_177992_a;
    protected boolean field_145846_f;
    private CompoundNBT customTileData;

    public TileEntity(TileEntityType<?> type) {
        this.type = type;
    }

    public TileEntityType<?> func_200662_C() {
        return type;
    }

    public World func_145831_w() {
        return field_145850_b;
    }

    public void func_226984_a_(World world, BlockPos pos) {
        this.field_145850_b = world;
        this.field_174879_c = pos;
    }

    public BlockPos func_174877_v() {
        return field_174879_c;
    }

    /**
     * Does nothing here; Minecraft marks the chunk as changed and updates comparators when a world
     * is set.
     */
    public void func_70296_d() {
    }

    public boolean func_145837_r() {
        return field_145846_f;
    }

    public void func_145843_s() {
        // Only sets the flag; Minecraft also invalidates capabilities.
        field_145846_f = true;
    }

    public void func_145829_t() {
        field_145846_f = false;
    }

    public void onLoad() {
    }

    public CompoundNBT getTileData() {
        if (customTileData == null) {
            customTileData = new CompoundNBT();
        }
        return customTileData;
    }

    protected final CapabilityDispatcher getCapabilities() {
        return null;
    }

    protected final CompoundNBT serializeCaps() {
        return null;
    }

    protected final void deserializeCaps(CompoundNBT nbt) {
    }

    public CompoundNBT func_189517_E_() {
        CompoundNBT nbt = new CompoundNBT();
        // Writes "null" for an unregistered type and leaves out ForgeData, whereas Minecraft
        // throws there and includes ForgeData, as func_189515_b does.
        nbt.func_74778_a("id", String.valueOf(TileEntityType.func_200969_a(type)));
        nbt.func_74768_a("x", field_174879_c.func_177958_n());
        nbt.func_74768_a("y", field_174879_c.func_177956_o());
        nbt.func_74768_a("z", field_174879_c.func_177952_p());
        return nbt;
    }

    public void handleUpdateTag(BlockState state, CompoundNBT tag) {
        func_230337_a_(state, tag);
    }

    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        this.field_174879_c = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
        if (nbt.func_74764_b("ForgeData")) {
            customTileData = nbt.func_74775_l("ForgeData");
        }
    }

    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        ResourceLocation id = TileEntityType.func_200969_a(type);
        if (id == null) {
            throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
        }
        nbt.func_74778_a("id", id.toString());
        nbt.func_74768_a("x", field_174879_c.func_177958_n());
        nbt.func_74768_a("y", field_174879_c.func_177956_o());
        nbt.func_74768_a("z", field_174879_c.func_177952_p());
        if (customTileData != null) {
            nbt.func_218657_a("ForgeData", customTileData);
        }
        return nbt;
    }
}
