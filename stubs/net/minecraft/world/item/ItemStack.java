// Stand-in for Minecraft's ItemStack, not the game's code: a stack of one item.
package net.minecraft.world.item;

public record ItemStack(Item item) {
}
