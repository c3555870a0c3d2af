// Stand-in for Minecraft's ChatFormatting, not the game's code: the colours the mod uses.
package net.minecraft;

public enum ChatFormatting {
    YELLOW, GOLD, WHITE, GRAY
}
