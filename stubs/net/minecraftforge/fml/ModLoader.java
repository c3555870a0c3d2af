// Stand-in for Forge's mod loading: the host's start of a mod, used by the example and the tests.
package net.minecraftforge.fml;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.json.JsonParser;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {

    private static final Map<Class<?>, IEventBus> LOADED = new HashMap<>();

    /**
     * Loads a mod as Forge does. The first time: constructs its @Mod class, subscribes its
     * {@code @Mod.EventBusSubscriber} classes for this side, reads its lang file and fires registration on its
     * bus: blocks, items, block entity types, creative mode tabs. Every time: loads its configs from
     * {@code gameDir/config} and, on the client, posts {@link FMLClientSetupEvent}.
     */
    public static synchronized void load(Class<?> modClass, Dist dist, Path gameDir) throws Exception {
        String modId = modClass.getAnnotation(Mod.class).value();
        IEventBus bus = LOADED.get(modClass);
        if (bus == null) {
            bus = new IEventBus();
            ModLoadingContext.get().activeModId = modId;
            FMLJavaModLoadingContext.get().modEventBus = bus;
            modClass.getConstructor().newInstance();
            subscribe(modClass, modId, dist, bus);
            loadLanguage(modClass, modId);
            for (ForgeRegistry<?> registry : List.<ForgeRegistry<?>>of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
                    ForgeRegistries.BLOCK_ENTITY_TYPES, Registries.f_279569_)) {
                bus.post(new RegisterEvent(registry));
            }
            LOADED.put(modClass, bus);
        }
        Path configDir = Files.createDirectories(gameDir.resolve("config"));
        for (ModConfig config : ModLoadingContext.get().configs) {
            if (config.modId().equals(modId)) config.spec().load(configDir.resolve(config.fileName()));
        }
        if (dist == Dist.CLIENT) bus.post(new FMLClientSetupEvent());
    }

    /** Registers each class in the mod's classes folder whose @Mod.EventBusSubscriber names this mod and side. */
    private static void subscribe(Class<?> modClass, String modId, Dist dist, IEventBus bus) throws Exception {
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false,
                        modClass.getClassLoader());
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(modId)
                        && Arrays.asList(subscriber.value()).contains(dist)) {
                    bus.register(type);
                }
            }
        }
    }

    private static void loadLanguage(Class<?> modClass, String modId) throws Exception {
        try (InputStream in = modClass.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")) {
            if (in == null) return;
            new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).valueMap()
                    .forEach((key, text) -> Component.LANGUAGE.put(key, String.valueOf(text)));
        }
    }
}
