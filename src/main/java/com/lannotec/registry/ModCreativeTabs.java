/*
 * Registers one creative tab that lists the five accelerator block items in tier order, using the
 * tier 5 item as its icon.
 */
package com.lannotec.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * The title uses the key "itemGroup.lannotec". Without a lang entry for that key, the raw key
 * is displayed.
 */
public class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "lannotec");

    /**
     * Item handles are only read inside the lambdas. The items therefore need to be registered by
     * the time the icon and contents are built, not when this tab is registered.
     */
    public static final RegistryObject<CreativeModeTab> ACCELERATOR_TAB = CREATIVE_MODE_TABS.register(
            "accelerator_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.lannotec"))
                    .m_257737_(() -> new ItemStack(ModItems.ACCELERATOR_TIER5_ITEM.get()))
                    .m_257501_((params, output) -> {
                        // Entries are shown in the order they are added, tier 1 first. A new tier
                        // needs its own line here.
                        output.m_246326_(ModItems.ACCELERATOR_TIER1_ITEM.get());
                        output.m_246326_(ModItems.ACCELERATOR_TIER2_ITEM.get());
                        output.m_246326_(ModItems.ACCELERATOR_TIER3_ITEM.get());
                        output.m_246326_(ModItems.ACCELERATOR_TIER4_ITEM.get());
                        output.m_246326_(ModItems.ACCELERATOR_TIER5_ITEM.get());
                    })
                    .m_257652_()
    );
}
