// Stand-in for Minecraft's MapColor: the colours the mod names; no map is drawn here.
package net.minecraft.world.level.material;

public class MapColor {

    public static final MapColor f_283947_ = new MapColor();
    public static final MapColor f_283906_ = new MapColor();
    public static final MapColor f_283757_ = new MapColor();
    public static final MapColor f_283821_ = new MapColor();
    public static final MapColor f_283927_ = new MapColor();
}
