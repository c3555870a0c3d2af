package com.lannotec;

import com.lannotec.config.LannoTecConfig;
import com.lannotec.registry.ModBlockEntities;
import com.lannotec.registry.ModBlocks;
import com.lannotec.registry.ModCreativeTabs;
import com.lannotec.registry.ModItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class Forge starts. It hands the registers to the mod event bus and registers the config.
 */
@Mod("lannotec")
public class LannoTecMod {

    public static final Logger LOGGER = LoggerFactory.getLogger(LannoTecMod.class);

    public LannoTecMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Forge fires registration in its own order (blocks, items, block entity types, tabs),
        // whatever the order here.
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        // Forge names the file lannotec-common.toml.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, LannoTecConfig.SPEC);
    }
}
