/*
 * Registers the five accelerator blocks under the "lannotec" namespace. Each block gets its own
 * material properties plus a tier number, speed multiplier and RF cost per tick. Each supplier
 * runs only when Forge fills the block registry. ModItems and ModBlockEntities reach these blocks
 * through get() on the returned handles.
 */
package com.lannotec.registry;

import com.lannotec.block.AcceleratorBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Each handle passes tier, speed multiplier and RF cost, in that order. The tier must agree with
 * the one ModBlockEntities derives by comparing against these handles; for example,
 * ACCELERATOR_TIER3 passes 3 and that factory also yields 3. The multipliers and costs are
 * literals equal to the config defaults: 2 is the default 1 extra tick plus one, 32 is 31 plus
 * one, and 25 up to 10000 match the tierN_rf_per_tick defaults. Config edits therefore do not
 * change these arguments.
 */
public class ModBlocks {

    /**
     * ModItems reuses these entry paths, so each block and its item share an ID such as
     * lannotec:accelerator_tier1.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "lannotec");

    // ── Tier 1 — 2× ──────────────────────────────────────────────────────────
    public static final RegistryObject<AcceleratorBlock> ACCELERATOR_TIER1 = BLOCKS.register(
            "accelerator_tier1",
            () -> new AcceleratorBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283947_)
                            .m_60999_()
                            .m_60913_(3.0f, 6.0f)
                            .m_60918_(SoundType.f_56742_),
                    1, 2, 25   // tier, speedMultiplier, rfPerTick
            )
    );

    // ── Tier 2 — 4× ─────────────────────────────────────────────────────────
    public static final RegistryObject<AcceleratorBlock> ACCELERATOR_TIER2 = BLOCKS.register(
            "accelerator_tier2",
            () -> new AcceleratorBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283906_)
                            .m_60999_()
                            .m_60913_(3.5f, 7.0f)
                            .m_60918_(SoundType.f_56743_),
                    2, 4, 100
            )
    );

    // ── Tier 3 — 8× ─────────────────────────────────────────────────────────
    public static final RegistryObject<AcceleratorBlock> ACCELERATOR_TIER3 = BLOCKS.register(
            "accelerator_tier3",
            () -> new AcceleratorBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283757_)
                            .m_60999_()
                            .m_60913_(4.0f, 8.0f)
                            .m_60918_(SoundType.f_56743_),
                    3, 8, 500
            )
    );

    // ── Tier 4 — 16× ───────────────────────────────────────────────────────
    public static final RegistryObject<AcceleratorBlock> ACCELERATOR_TIER4 = BLOCKS.register(
            "accelerator_tier4",
            () -> new AcceleratorBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283821_)
                            .m_60999_()
                            .m_60913_(5.0f, 10.0f)
                            .m_60918_(SoundType.f_56743_),
                    4, 16, 2500
            )
    );

    // ── Tier 5 — 32× ───────────────────────────────────────────────────────
    public static final RegistryObject<AcceleratorBlock> ACCELERATOR_TIER5 = BLOCKS.register(
            "accelerator_tier5",
            () -> new AcceleratorBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283927_)
                            .m_60999_()
                            .m_60913_(6.0f, 1200.0f)
                            .m_60918_(SoundType.f_56725_),
                    5, 32, 10000
            )
    );
}
