// Stand-in for net.minecraft.tileentity.ITickableTileEntity (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.tileentity;

public interface ITickableTileEntity {
    void func_73660_a();
}
