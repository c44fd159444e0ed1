// Stand-in for net.minecraft.entity.player.PlayerEntity (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

import java.util.ArrayList;
import java.util.List;

public abstract class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory(this);
    public final PlayerContainer field_71069_bz;
    public Container field_71070_bA;
    private final GameProfile gameProfile;
    public final List<ITextComponent> receivedChat = new ArrayList<>();

    public PlayerEntity(World world, GameProfile profile) {
        super(world);
        this.gameProfile = profile;
        this.field_96093_i = profile.getId();
        this.field_71069_bz = new PlayerContainer(field_71071_by, !world.field_72995_K, this);
        this.field_71070_bA = field_71069_bz;
    }

    public GameProfile func_146103_bH() {
        return gameProfile;
    }

    @Override
    public ITextComponent func_200200_C_() {
        return new StringTextComponent(gameProfile.getName());
    }

    @Override
    public ItemStack func_184586_b(Hand hand) {
        return hand == Hand.MAIN_HAND ? field_71071_by.func_70448_g() : field_71071_by.field_184439_c.get(0);
    }

    public ItemEntity func_71019_a(ItemStack stack, boolean traceItem) {
        if (stack.func_190926_b()) {
            return null;
        }
        ItemEntity entity = new ItemEntity(field_70170_p, func_226277_ct_(), func_226278_cu_() + 1.32, func_226281_cx_(), stack);
        if (!field_70170_p.field_72995_K) {
            field_70170_p.func_217376_c(entity);
        }
        return entity;
    }

    public void func_71053_j() {
        this.field_71070_bA = this.field_71069_bz;
    }

    /**
     * Always false here, while a real player reports true in creative mode, so Container never
     * accepts drag mode 2.
     */
    public boolean func_184812_l_() {
        return false;
    }
}
