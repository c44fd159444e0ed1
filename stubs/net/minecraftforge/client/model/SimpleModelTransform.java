// Stand-in for net.minecraftforge.client.model.SimpleModelTransform (Forge 36), written for this project's calls.
package net.minecraftforge.client.model;

import net.minecraft.client.renderer.model.IModelTransform;

public class SimpleModelTransform implements IModelTransform {
    public static final SimpleModelTransform IDENTITY = new SimpleModelTransform();
}
