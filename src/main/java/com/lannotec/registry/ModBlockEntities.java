/*
 * Registers one block entity type shared by all five accelerator blocks. Its factory works out the
 * tier from the block in the given state and passes it to the new AcceleratorBlockEntity. The
 * supplier calls get() on the ModBlocks handles, so it depends on those blocks already being
 * registered.
 */
package com.lannotec.registry;

import com.lannotec.blockentity.AcceleratorBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

    /**
     * The namespace "lannotec" must match the one used by the block, item and tab registers.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "lannotec");

    /**
     * The five blocks listed after the factory are the blocks this type is tied to. Adding a tier
     * needs both a new entry in that list and a new branch in the factory.
     */
    public static final RegistryObject<BlockEntityType<AcceleratorBlockEntity>> ACCELERATOR_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("accelerator", () ->
                    BlockEntityType.Builder.m_155273_(
                            (pos, state) -> {
                                // Determine tier from the block of the state
                                int tier = 1;
                                // Only tiers 2 to 5 are compared, so a tier 1 block and any
                                // unlisted block both keep the starting value of 1.
                                if (state.m_60734_() == ModBlocks.ACCELERATOR_TIER2.get()) tier = 2;
                                else if (state.m_60734_() == ModBlocks.ACCELERATOR_TIER3.get()) tier = 3;
                                else if (state.m_60734_() == ModBlocks.ACCELERATOR_TIER4.get()) tier = 4;
                                else if (state.m_60734_() == ModBlocks.ACCELERATOR_TIER5.get()) tier = 5;
                                // The tier comes from the block each time an entity is created, so
                                // it is not fixed in the type.
                                return new AcceleratorBlockEntity(pos, state, tier);
                            },
                            ModBlocks.ACCELERATOR_TIER1.get(),
                            ModBlocks.ACCELERATOR_TIER2.get(),
                            ModBlocks.ACCELERATOR_TIER3.get(),
                            ModBlocks.ACCELERATOR_TIER4.get(),
                            ModBlocks.ACCELERATOR_TIER5.get()
                    ).m_58966_(null)
            );
}
