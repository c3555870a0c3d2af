/*
 * Checks the common config file through full mod loads. The first load writes the defaults, and
 * the test then edits the file. A second load keeps valid edits, puts back the defaults for
 * out-of-range or wrongly typed values, and writes those back to the file. A final load from an
 * empty folder returns the static config to its defaults for later tests.
 */
package com.lannotec.config;

import static org.junit.jupiter.api.Assertions.*;

import com.lannotec.LannoTecMod;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LannoTecConfigTest {

    @Test
    void theFileIsWrittenWithDefaultsThenReadAndCorrected(@TempDir Path gameDir, @TempDir Path freshDir) throws Exception {
        ModLoader.load(LannoTecMod.class, Dist.CLIENT, gameDir);
        Path file = gameDir.resolve("config/lannotec-common.toml");
        String written = Files.readString(file);
        assertTrue(written.contains("#Extra ticks/game tick (1 = 2x total)\n\ttier1_extra_ticks = 1\n"), written);
        assertTrue(written.contains("blacklisted_blocks = [\"minecraft:bedrock\", \"minecraft:obsidian\"]"), written);

        // Range 5 and 40 RF/t are valid edits. The multiplier 65, a list holding the number 7, and
        // a string where an int belongs are invalid ones.
        Files.writeString(file, written.replace("tier3_range = 2", "tier3_range = 5")
                .replace("tier1_rf_per_tick = 25", "tier1_rf_per_tick = 40")
                .replace("random_tick_multiplier = 3", "random_tick_multiplier = 65")
                .replace("[\"minecraft:bedrock\", \"minecraft:obsidian\"]", "[\"minecraft:stone\", 7]")
                .replace("max_block_entities_per_tick = 64", "max_block_entities_per_tick = \"many\""));
        try {
            ModLoader.load(LannoTecMod.class, Dist.CLIENT, gameDir);
            assertEquals(5, LannoTecConfig.getRange(3));
            assertEquals(40, LannoTecConfig.getRfPerTick(1));
            // 65 is rejected and the default 3 returns. The blacklist containing 7 falls back as a
            // whole to its default pair.
            assertEquals(3, LannoTecConfig.RANDOM_TICK_MULTIPLIER.get());
            assertEquals(List.of("minecraft:bedrock", "minecraft:obsidian"), LannoTecConfig.BLACKLISTED_BLOCKS.get());
            assertEquals(64, LannoTecConfig.MAX_BLOCK_ENTITIES_PER_TICK.get());
            String corrected = Files.readString(file);
            for (String line : List.of("tier3_range = 5", "random_tick_multiplier = 3", "max_block_entities_per_tick = 64",
                    "blacklisted_blocks = [\"minecraft:bedrock\", \"minecraft:obsidian\"]")) {
                assertTrue(corrected.contains(line), line);
            }
        } finally {
            // Loads from the fresh folder so later tests see the defaults again.
            ModLoader.load(LannoTecMod.class, Dist.CLIENT, freshDir);
        }
    }

    @Test
    void tiersOutside2To5FallBackToTier1() {
        // Tiers 0, 6 and -1 all give tier 1's extra ticks, range, cost and buffer.
        for (int tier : new int[] {0, 6, -1}) {
            assertEquals(LannoTecConfig.getExtraTicks(1), LannoTecConfig.getExtraTicks(tier));
            assertEquals(LannoTecConfig.getRange(1), LannoTecConfig.getRange(tier));
            assertEquals(LannoTecConfig.getRfPerTick(1), LannoTecConfig.getRfPerTick(tier));
            assertEquals(LannoTecConfig.getEnergyBuffer(1), LannoTecConfig.getEnergyBuffer(tier));
        }
    }
}
