/*
 * Loads the mod once, for the client side, into a temporary game folder, then checks what loading
 * left behind. That covers the five tier blocks and items, the block entity type and the tab in
 * their registries, and the tab's title, icon and item order. It also covers a tier's tooltip, the
 * render layer set by client setup, and the resource files each tier needs on the classpath. The
 * tests only read the shared static registries, so none changes what another sees.
 */
package com.lannotec;

import static net.minecraft.ChatFormatting.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lannotec.block.AcceleratorBlock;
import com.lannotec.registry.ModBlockEntities;
import com.lannotec.registry.ModCreativeTabs;
import com.lannotec.registry.ModItems;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod as Forge loads it on the client: registries, creative tab, tooltip, client setup and resources. */
class LannoTecModTest {

    /**
     * accelerator_tier1 to accelerator_tier5 in tier order. Index tier - 1 gives a tier's id, and
     * the tab test compares against this order.
     */
    private static final List<String> TIERS = IntStream.rangeClosed(1, 5).mapToObj(t -> "accelerator_tier" + t).toList();

    @BeforeAll
    static void load(@TempDir Path gameDir) throws Exception {
        // Runs once before all tests. @TempDir keeps the config file that loading writes out of
        // any real game folder.
        ModLoader.load(LannoTecMod.class, Dist.CLIENT, gameDir);
    }

    private static ResourceLocation id(String path) {
        return new ResourceLocation("lannotec", path);
    }

    @Test
    void registrationHoldsFiveTiersTheBlockEntityTypeAndTheTab() {
        for (int tier = 1; tier <= 5; tier++) {
            String id = TIERS.get(tier - 1);
            // getTier must equal the number in the id, so a tier registered under the wrong name
            // fails here.
            assertEquals(tier, assertInstanceOf(AcceleratorBlock.class, ForgeRegistries.BLOCKS.getValue(id(id))).getTier());
            assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.getValue(id(id)), id);
        }
        assertSame(ModBlockEntities.ACCELERATOR_BLOCK_ENTITY.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id("accelerator")));
        // The tab is looked up in the creative mode tab registry rather than in ForgeRegistries,
        // and must be the same instance.
        assertSame(ModCreativeTabs.ACCELERATOR_TAB.get(), Registries.f_279569_.getValue(id("accelerator_tab")));
    }

    @Test
    void creativeTabHasItsTranslatedTitleTier5IconAndTiersInOrder() {
        CreativeModeTab tab = ModCreativeTabs.ACCELERATOR_TAB.get();
        // getString translates the title key through the loaded language. The raw key would come
        // back if en_us.json had no entry for it.
        assertEquals("LannoTec Accelerators", tab.title().getString());
        assertSame(ModItems.ACCELERATOR_TIER5_ITEM.get(), tab.icon().item());
        // Compares items, not stacks, in order: tier 1 first, tier 5 last.
        assertEquals(TIERS.stream().map(id -> ForgeRegistries.ITEMS.getValue(id(id))).toList(),
                tab.displayItems().stream().map(ItemStack::item).toList());
    }

    @Test
    void tooltipStartsWithTheTiersFiveLinesInTheirColours() {
        Item item = ModItems.ACCELERATOR_TIER3_ITEM.get();
        List<Component> tooltip = new ArrayList<>();
        item.appendHoverText(new ItemStack(item), tooltip, TooltipFlag.NORMAL);
        // Only the first five lines are checked, so lines added after them do not fail the test.
        List<Component> lines = tooltip.subList(0, 5);
        // Tier 3 at the default config costs 500 RF/t. getString appends each sibling's text, so
        // "Speed: 8x" is the label and its value joined.
        assertEquals(List.of("Tier 3 Accelerator", "Speed: 8x", "Energy: 500 RF/t", "Accelerates machines and crops in range.",
                "Requires continuous RF/FE power to operate."), lines.stream().map(Component::getString).toList());
        assertEquals(List.of(YELLOW, GOLD, GOLD, GRAY, GRAY), lines.stream().map(Component::style).toList());
        // The speed and energy values are the first appended part of their line and are WHITE,
        // while the line itself is GOLD.
        assertEquals(WHITE, lines.get(1).siblings().get(0).style());
        assertEquals(WHITE, lines.get(2).siblings().get(0).style());
    }

    @Test
    void clientSetupGivesEveryTierTheRenderLayer() {
        for (String id : TIERS) {
            // Each tier must hold the very same RenderType instance, compared by identity.
            assertSame(RenderType.m_110463_(), ItemBlockRenderTypes.LAYERS.get(ForgeRegistries.BLOCKS.getValue(id(id))), id);
        }
    }

    @Test
    void everyTierHasItsResources() throws IOException {
        String lang = read("/assets/lannotec/lang/en_us.json");
        String pickaxe = read("/data/minecraft/tags/blocks/mineable/pickaxe.json");
        for (String id : TIERS) {
            for (String model : List.of("blockstates/", "models/block/", "models/item/")) {
                // For tier 2, models/item/accelerator_tier2.json must contain
                // "lannotec:block/accelerator_tier2", and likewise the blockstate and block model
                // files.
                assertTrue(read("/assets/lannotec/" + model + id + ".json").contains("\"lannotec:block/" + id + "\""), model + id);
            }
            assertNotNull(LannoTecModTest.class.getResource("/assets/lannotec/textures/block/" + id + ".png"), id);
            // The loot table must name the block's own id, lannotec:<id>.
            assertTrue(read("/data/lannotec/loot_tables/blocks/" + id + ".json").contains("\"lannotec:" + id + "\""), id);
            assertTrue(lang.contains("\"block.lannotec." + id + "\""), id);
            assertTrue(pickaxe.contains("\"lannotec:" + id + "\""), id);
        }
        assertTrue(read("/META-INF/mods.toml").contains("modId=\"lannotec\""));
        assertTrue(read("/pack.mcmeta").contains("\"pack_format\": 15"));
    }

    private static String read(String path) throws IOException {
        try (InputStream in = LannoTecModTest.class.getResourceAsStream(path)) {
            // A missing resource fails with its path here rather than with a NullPointerException
            // in readAllBytes. Try-with-resources closes the stream.
            assertNotNull(in, path);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
