// Stand-in for Minecraft's Direction, not the game's code: the side of a block.
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
