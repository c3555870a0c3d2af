/*
 * Registers one BlockItem per accelerator block, each with default item properties and the same
 * path as its block. Each supplier calls get() on a ModBlocks handle, so the block registry must
 * be filled before these items are created.
 */
package com.lannotec.registry;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "lannotec");

    /**
     * Typed as Item, so code that needs the block goes through ModBlocks instead. ModCreativeTabs
     * lists these handles in tier order.
     */
    public static final RegistryObject<Item> ACCELERATOR_TIER1_ITEM = ITEMS.register(
            "accelerator_tier1",
            () -> new BlockItem(ModBlocks.ACCELERATOR_TIER1.get(), new Item.Properties())
    );

    public static final RegistryObject<Item> ACCELERATOR_TIER2_ITEM = ITEMS.register(
            "accelerator_tier2",
            () -> new BlockItem(ModBlocks.ACCELERATOR_TIER2.get(), new Item.Properties())
    );

    public static final RegistryObject<Item> ACCELERATOR_TIER3_ITEM = ITEMS.register(
            "accelerator_tier3",
            () -> new BlockItem(ModBlocks.ACCELERATOR_TIER3.get(), new Item.Properties())
    );

    public static final RegistryObject<Item> ACCELERATOR_TIER4_ITEM = ITEMS.register(
            "accelerator_tier4",
            () -> new BlockItem(ModBlocks.ACCELERATOR_TIER4.get(), new Item.Properties())
    );

    /**
     * The tier 5 item also serves as the creative tab's icon.
     */
    public static final RegistryObject<Item> ACCELERATOR_TIER5_ITEM = ITEMS.register(
            "accelerator_tier5",
            () -> new BlockItem(ModBlocks.ACCELERATOR_TIER5.get(), new Item.Properties())
    );
}
