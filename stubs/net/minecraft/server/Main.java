// Stand-in for the dedicated server's Main: loads the mods on the class path as FML does, starts the
// server in run/, lets the players named on the command line join (NAME:BOUNTY:DORIKI[:PERMISSION_LEVEL[:DIMENSION]]),
// then ticks 20 times a second, running each console line ("NAME: /command" as that player, any other as the
// console); "stop" or the end of input saves and exits.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModItems;

public class Main {
    private static final Logger LOGGER = LogManager.getLogger();

    public static void main(String[] args) throws Exception {
        // Takes every argument as a player spec, unlike Minecraft's server Main, which parses
        // options such as nogui.
        MinecraftServer server = start(new File("run"), args);
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread console = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line);
                }
            } catch (IOException e) {
                LOGGER.error("Console input failed", e);
            }
            lines.add("stop");
        });
        console.setDaemon(true);
        console.start();
        while (true) {
            long next = System.currentTimeMillis() + 50;
            for (String line = lines.poll(); line != null; line = lines.poll()) {
                if (line.trim().equals("stop")) {
                    server.save();
                    LOGGER.info("Saved the world and stopped");
                    return;
                }
                runLine(server, line);
            }
            server.tick();
            Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
        }
    }

    /**
     * Loads the mods, then starts the server in the folder and lets the players join.
     */
    public static MinecraftServer start(File folder, String... players) throws Exception {
        loadMods(new File(folder, "config").toPath());
        MinecraftServer server = new MinecraftServer(new File(folder, "world"));
        for (String player : players) {
            join(server, player.split(":"));
        }
        return server;
    }

    public static void runLine(MinecraftServer server, String line) {
        int colon = line.indexOf(": /");
        ServerPlayerEntity player = colon > 0 ? server.func_184103_al().func_152612_a(line.substring(0, colon)) : null;
        if (player != null) {
            server.func_195571_aL().func_197059_a(player.func_195051_bN(), line.substring(colon + 2));
        } else {
            server.func_195571_aL().func_197059_a(server.func_195573_aM(), line.trim());
        }
    }

    private static void join(MinecraftServer server, String[] spec) {
        RegistryKey<World> dimension = spec.length > 4 ? RegistryKey.create(new ResourceLocation(spec[4])) : World.field_234918_g_;
        ServerWorld world = server.func_71218_a(dimension);
        ServerPlayerEntity player = new ServerPlayerEntity(world, spec[0], spec.length > 3 ? Integer.parseInt(spec[3]) : 0);
        EntityStatsCapability.get(player).setBounty(Long.parseLong(spec[1]));
        EntityStatsCapability.get(player).setDoriki(Double.parseDouble(spec[2]));
        server.func_184103_al().placeNewPlayer(player);
        LOGGER.info("{} joined {} with bounty {} and doriki {}", spec[0], dimension, spec[1], spec[2]);
    }

    /**
     * FML's part: each class-path root with a META-INF/mods.toml is a mod file; its @Mod classes are
     * constructed with their own mod bus and its server-side subscribers registered, then the registries
     * are filled, the configs loaded and common setup posted.
     */
    private static void loadMods(Path configDir) throws Exception {
        List<String> modIds = new ArrayList<>();
        List<Class<?>> classes = new ArrayList<>();
        for (URL toml : Collections.list(Main.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            List<Config> mods = new TomlParser().parse(toml).get("mods");
            mods.forEach(mod -> modIds.add(mod.get("modId")));
            classes.addAll(scan(Paths.get(toml.toURI()).getParent().getParent()));
        }
        for (String hostMod : Arrays.asList("minecraft", "forge", "mineminenomi")) {
            ModList.get().setLoaded(hostMod, true);
        }
        modIds.forEach(modId -> ModList.get().setLoaded(modId, true));

        IEventBus hostBus = new IEventBus();
        ForgeRegistries.ITEMS.register(new ResourceLocation("iron_sword"), new Item());
        ForgeRegistries.ITEMS.register(new ResourceLocation("diamond_sword"), new Item());
        ModAttributes.ATTRIBUTES.register(hostBus);
        ModItems.ITEMS.register(hostBus);

        Map<String, IEventBus> modBuses = new HashMap<>();
        for (Class<?> modClass : classes) {
            Mod mod = modClass.getAnnotation(Mod.class);
            if (mod != null) {
                if (!modIds.contains(mod.value())) {
                    throw new IllegalStateException("@Mod(\"" + mod.value() + "\") is declared in no META-INF/mods.toml");
                }
                modBuses.put(mod.value(), new FMLJavaModLoadingContext(new IEventBus()).getModEventBus());
                ModLoadingContext.get().setActiveContainer(mod.value());
                modClass.getConstructor().newInstance();
                LOGGER.info("Loaded mod {}", mod.value());
            }
        }
        for (Class<?> subscriber : classes) {
            Mod.EventBusSubscriber info = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (info != null && Arrays.asList(info.value()).contains(Dist.DEDICATED_SERVER)) {
                (info.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBuses.get(info.modid()) : MinecraftForge.EVENT_BUS).register(subscriber);
            }
        }

        // Posts one untyped register event, unlike Forge, which posts a RegistryEvent.Register for
        // each registry, carrying that registry.
        hostBus.post(new RegistryEvent.Register());
        modBuses.values().forEach(bus -> bus.post(new RegistryEvent.Register()));
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            config.load(configDir);
        }
        for (IEventBus bus : modBuses.values()) {
            FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
            bus.post(setup);
            setup.runQueuedWork();
        }
    }

    private static List<Class<?>> scan(Path root) throws IOException, URISyntaxException {
        try (Stream<Path> files = Files.walk(root)) {
            List<String> names = files.map(file -> root.relativize(file).toString())
                    .filter(name -> name.endsWith(".class"))
                    .map(name -> name.substring(0, name.length() - 6).replace(File.separatorChar, '.'))
                    .collect(Collectors.toList());
            List<Class<?>> classes = new ArrayList<>();
            for (String name : names) {
                try {
                    classes.add(Class.forName(name, false, Main.class.getClassLoader()));
                } catch (ClassNotFoundException e) {
                    throw new IOException(e);
                }
            }
            return classes;
        }
    }
}
