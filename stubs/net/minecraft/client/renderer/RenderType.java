// Stand-in for Minecraft's RenderType: a render layer, drawn by no one here.
package net.minecraft.client.renderer;

public class RenderType {

    private static final RenderType LAYER = new RenderType();

    public static RenderType m_110463_() {
        return LAYER;
    }
}
