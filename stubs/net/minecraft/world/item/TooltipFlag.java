// Stand-in for Minecraft's TooltipFlag, not the game's code.
package net.minecraft.world.item;

public enum TooltipFlag {
    NORMAL
}
