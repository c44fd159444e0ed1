// Stand-in for net.minecraft.entity.Entity (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.entity;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.INameable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

import java.util.UUID;

public abstract class Entity implements INameable {
    public World field_70170_p;
    protected UUID field_96093_i = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private boolean removed;

    /**
     * Vanilla's constructor also takes an entity type.
     */
    protected Entity(World world) {
        this.field_70170_p = world;
    }

    public double func_226277_ct_() {
        return x;
    }

    public double func_226278_cu_() {
        return y;
    }

    public double func_226281_cx_() {
        return z;
    }

    /**
     * Sets only the coordinates, where vanilla also moves the bounding box.
     */
    public void func_70107_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos func_233580_cy_() {
        return new BlockPos(x, y, z);
    }

    public MinecraftServer func_184102_h() {
        return field_70170_p.func_73046_m();
    }

    public void func_70106_y() {
        removed = true;
    }

    public boolean func_70089_S() {
        return !removed;
    }

    public void func_145747_a(ITextComponent component, UUID senderUUID) {
    }
}
