// Stand-in for net.minecraft.tags.BlockTags (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.tags;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

import java.util.Collections;
import java.util.List;

public final class BlockTags {
    public static final ITag.INamedTag<Block> field_232883_ay_ = makeWrapperTag("guarded_by_piglins");

    private static ITag.INamedTag<Block> makeWrapperTag(String id) {
        ResourceLocation name = new ResourceLocation(id);
        return new ITag.INamedTag<Block>() {
            @Override
            public ResourceLocation func_230234_a_() {
                return name;
            }

            @Override
            public boolean func_230235_a_(Block element) {
                return func_230236_b_().contains(element);
            }

            @Override
            public List<Block> func_230236_b_() {
                // Always empty, so membership is always false; Minecraft fills the tag from loaded
                // data.
                return Collections.emptyList();
            }
        };
    }
}
