/*
 * Builds a Forge config spec with four sections: per-tier accelerator settings, a random tick
 * multiplier, two ID blacklists and a per-tick block entity cap. Each setting is exposed as a
 * static handle. The static block defines every value on one shared builder, in order, and only
 * then builds SPEC. The four tier helpers map a tier number onto the matching handle and read its
 * current value. Tiers 2 to 5 each get their own handle, and any other number falls back to tier
 * 1.
 */
package com.lannotec.config;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class LannoTecConfig {

    /**
     * Used throughout the static block. A value defined on it after build() is not part of SPEC.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * Assigned last in the static block, once every value below is defined. The handles only
     * return file values after a config has been loaded against this spec.
     */
    public static final ForgeConfigSpec SPEC;

    // ── Tier 1: 2× ──────────────────────────────────────────────────────────
    public static final ForgeConfigSpec.IntValue  TIER1_SPEED;
    /**
     * Every tier has the same four settings, with key names that differ only in the tierN prefix.
     */
    public static final ForgeConfigSpec.IntValue  TIER1_RANGE;
    public static final ForgeConfigSpec.IntValue  TIER1_RF;
    public static final ForgeConfigSpec.IntValue  TIER1_BUFFER;

    // ── Tier 2: 4× ──────────────────────────────────────────────────────────
    public static final ForgeConfigSpec.IntValue  TIER2_SPEED;
    public static final ForgeConfigSpec.IntValue  TIER2_RANGE;
    public static final ForgeConfigSpec.IntValue  TIER2_RF;
    public static final ForgeConfigSpec.IntValue  TIER2_BUFFER;

    // ── Tier 3: 8× ──────────────────────────────────────────────────────────
    public static final ForgeConfigSpec.IntValue  TIER3_SPEED;
    public static final ForgeConfigSpec.IntValue  TIER3_RANGE;
    public static final ForgeConfigSpec.IntValue  TIER3_RF;
    public static final ForgeConfigSpec.IntValue  TIER3_BUFFER;

    // ── Tier 4: 16× ─────────────────────────────────────────────────────────
    public static final ForgeConfigSpec.IntValue  TIER4_SPEED;
    public static final ForgeConfigSpec.IntValue  TIER4_RANGE;
    public static final ForgeConfigSpec.IntValue  TIER4_RF;
    public static final ForgeConfigSpec.IntValue  TIER4_BUFFER;

    // ── Tier 5: 32× ─────────────────────────────────────────────────────────
    public static final ForgeConfigSpec.IntValue  TIER5_SPEED;
    public static final ForgeConfigSpec.IntValue  TIER5_RANGE;
    public static final ForgeConfigSpec.IntValue  TIER5_RF;
    public static final ForgeConfigSpec.IntValue  TIER5_BUFFER;

    // ── Block / Entity Blacklists ────────────────────────────────────────────
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> BLACKLISTED_BLOCKS;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> BLACKLISTED_BLOCK_ENTITIES;

    // ── Random Tick Multiplier ────────────────────────────────────────────────
    /** Extra random tick applications per game tick in range. */
    public static final ForgeConfigSpec.IntValue RANDOM_TICK_MULTIPLIER;

    // ── Performance ──────────────────────────────────────────────────────────
    public static final ForgeConfigSpec.IntValue MAX_BLOCK_ENTITIES_PER_TICK;

    static {
        // ── Tier Settings ────────────────────────────────────────────────────
        BUILDER.push("tiers");

        // Tier 1: 2x
        BUILDER.comment("Tier 1: 2x speed, 25 RF/t");
        // Extra ticks on top of the normal one, so the total multiplier is this value plus one:
        // the default 1 gives 2x, and the ceiling of 200 gives 201x. The minimum of 1 means no
        // tier can be configured below 2x.
        TIER1_SPEED  = BUILDER.comment("Extra ticks/game tick (1 = 2x total)").defineInRange("tier1_extra_ticks", 1, 1, 200);
        // Range 1 to 32. All five tiers default to radius 2, so range does not grow with tier
        // unless configured.
        TIER1_RANGE  = BUILDER.comment("Block radius").defineInRange("tier1_range", 2, 1, 32);
        // The minimum of 0 allows a tier to be configured with no energy cost per tick.
        TIER1_RF     = BUILDER.comment("RF consumed per game tick").defineInRange("tier1_rf_per_tick", 25, 0, Integer.MAX_VALUE);
        // Floor of 100. Every tier's default buffer is 200 times its default RF per tick, e.g.
        // 5000 / 25 = 200 here and 2000000 / 10000 = 200 for tier 5.
        TIER1_BUFFER = BUILDER.comment("Internal RF buffer").defineInRange("tier1_energy_buffer", 5000, 100, Integer.MAX_VALUE);

        // Tier 2: 4x
        BUILDER.comment("Tier 2: 4x speed, 100 RF/t");
        // Same pattern as tier 1: 3 extra ticks plus the normal one gives the 4x in the section
        // comment.
        TIER2_SPEED  = BUILDER.comment("Extra ticks/game tick (3 = 4x total)").defineInRange("tier2_extra_ticks", 3, 1, 200);
        TIER2_RANGE  = BUILDER.comment("Block radius").defineInRange("tier2_range", 2, 1, 32);
        TIER2_RF     = BUILDER.comment("RF consumed per game tick").defineInRange("tier2_rf_per_tick", 100, 0, Integer.MAX_VALUE);
        TIER2_BUFFER = BUILDER.comment("Internal RF buffer").defineInRange("tier2_energy_buffer", 20000, 100, Integer.MAX_VALUE);

        // Tier 3: 8x
        BUILDER.comment("Tier 3: 8x speed, 500 RF/t");
        TIER3_SPEED  = BUILDER.comment("Extra ticks/game tick (7 = 8x total)").defineInRange("tier3_extra_ticks", 7, 1, 200);
        TIER3_RANGE  = BUILDER.comment("Block radius").defineInRange("tier3_range", 2, 1, 32);
        TIER3_RF     = BUILDER.comment("RF consumed per game tick").defineInRange("tier3_rf_per_tick", 500, 0, Integer.MAX_VALUE);
        TIER3_BUFFER = BUILDER.comment("Internal RF buffer").defineInRange("tier3_energy_buffer", 100000, 100, Integer.MAX_VALUE);

        // Tier 4: 16x
        BUILDER.comment("Tier 4: 16x speed, 2500 RF/t");
        TIER4_SPEED  = BUILDER.comment("Extra ticks/game tick (15 = 16x total)").defineInRange("tier4_extra_ticks", 15, 1, 200);
        TIER4_RANGE  = BUILDER.comment("Block radius").defineInRange("tier4_range", 2, 1, 32);
        TIER4_RF     = BUILDER.comment("RF consumed per game tick").defineInRange("tier4_rf_per_tick", 2500, 0, Integer.MAX_VALUE);
        TIER4_BUFFER = BUILDER.comment("Internal RF buffer").defineInRange("tier4_energy_buffer", 500000, 100, Integer.MAX_VALUE);

        // Tier 5: 32x
        BUILDER.comment("Tier 5: 32x speed, 10000 RF/t");
        TIER5_SPEED  = BUILDER.comment("Extra ticks/game tick (31 = 32x total)").defineInRange("tier5_extra_ticks", 31, 1, 200);
        TIER5_RANGE  = BUILDER.comment("Block radius").defineInRange("tier5_range", 2, 1, 32);
        TIER5_RF     = BUILDER.comment("RF consumed per game tick").defineInRange("tier5_rf_per_tick", 10000, 0, Integer.MAX_VALUE);
        TIER5_BUFFER = BUILDER.comment("Internal RF buffer").defineInRange("tier5_energy_buffer", 2000000, 100, Integer.MAX_VALUE);

        // Closes the "tiers" section. Each push needs a matching pop before the next push, or
        // later keys nest inside the previous section.
        BUILDER.pop();

        // ── Random Tick Multiplier ────────────────────────────────────────────
        BUILDER.push("random_ticks");
        // Range 0 to 64, so 0 turns the extra random ticks off entirely. The default is 3.
        RANDOM_TICK_MULTIPLIER = BUILDER.comment(
            "Extra random ticks fired per game tick in range (crops, grass). Costs energy."
        ).defineInRange("random_tick_multiplier", 3, 0, 64);
        BUILDER.pop();

        // ── Blacklists ────────────────────────────────────────────────────────
        BUILDER.push("blacklists");

        // Defaults are namespaced IDs. The validator accepts any String element and does not check
        // that the ID names a real block.
        BLACKLISTED_BLOCKS = BUILDER
            .comment("Block IDs exempt from random tick acceleration.")
            .defineList("blacklisted_blocks",
                Arrays.asList("minecraft:bedrock", "minecraft:obsidian"),
                o -> o instanceof String);

        // Validated the same way as the block list: any String element passes.
        BLACKLISTED_BLOCK_ENTITIES = BUILDER
            .comment("Block entity IDs exempt from acceleration.")
            .defineList("blacklisted_block_entities",
                Arrays.asList("minecraft:chest", "minecraft:ender_chest", "minecraft:barrel", "minecraft:shulker_box"),
                o -> o instanceof String);

        BUILDER.pop();

        // ── Performance ────────────────────────────────────────────────────────
        BUILDER.push("performance");
        // Range 1 to 512 with default 64, so the cap can never be set to 0.
        MAX_BLOCK_ENTITIES_PER_TICK = BUILDER
                .comment("Max block entities processed per accelerator per tick.")
                .defineInRange("max_block_entities_per_tick", 64, 1, 512);
        BUILDER.pop();

        // Must remain the final statement of the static block, since SPEC only covers values
        // defined before build().
        SPEC = BUILDER.build();
    }

    // ── Helper: extra ticks per tier ──────────────────────────────────────────
    public static int getExtraTicks(int tier) {
        // Tiers 2 to 5 have their own case. Tier 1 and any unknown value, such as 0, 6 or a
        // negative number, fall into default and read tier 1, e.g. getExtraTicks(9) returns
        // TIER1_SPEED's value. Because get() reads the loaded value, this must only be called once
        // the config has loaded.
        return switch (tier) {
            case 2 -> TIER2_SPEED.get();
            case 3 -> TIER3_SPEED.get();
            case 4 -> TIER4_SPEED.get();
            case 5 -> TIER5_SPEED.get();
            default -> TIER1_SPEED.get();
        };
    }

    // ── Helper: range per tier ────────────────────────────────────────────────
    public static int getRange(int tier) {
        // Same mapping as getExtraTicks: getRange(4) returns TIER4_RANGE, and out-of-range tiers
        // read tier 1.
        return switch (tier) {
            case 2 -> TIER2_RANGE.get();
            case 3 -> TIER3_RANGE.get();
            case 4 -> TIER4_RANGE.get();
            case 5 -> TIER5_RANGE.get();
            default -> TIER1_RANGE.get();
        };
    }

    // ── Helper: RF per tick per tier ──────────────────────────────────────────
    public static int getRfPerTick(int tier) {
        // Same mapping again. A tier of 0 reads tier 1's cost, 25 by default, not zero.
        return switch (tier) {
            case 2 -> TIER2_RF.get();
            case 3 -> TIER3_RF.get();
            case 4 -> TIER4_RF.get();
            case 5 -> TIER5_RF.get();
            default -> TIER1_RF.get();
        };
    }

    // ── Helper: energy buffer per tier ───────────────────────────────────────
    public static int getEnergyBuffer(int tier) {
        // Same mapping. The result is at least 100 for every tier because of the configured floor.
        return switch (tier) {
            case 2 -> TIER2_BUFFER.get();
            case 3 -> TIER3_BUFFER.get();
            case 4 -> TIER4_BUFFER.get();
            case 5 -> TIER5_BUFFER.get();
            default -> TIER1_BUFFER.get();
        };
    }
}
