// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;

public class Item {

    public Item(Properties properties) {
    }

    /** Adds the lines shown when a player hovers over a stack of this item; the host calls it. */
    public void appendHoverText(ItemStack stack, List<Component> tooltip, TooltipFlag flag) {
    }

    public static class Properties {
    }
}
