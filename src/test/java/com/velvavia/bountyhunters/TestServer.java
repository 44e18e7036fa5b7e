/*
 * Starts one server for all test classes in a static field, so the first access to SERVER boots it
 * and every later access shares it. Each boot wipes the run folder first, so every JVM begins with
 * an empty world. The remaining methods look up players, worlds, hunters and goals, and run
 * console lines while capturing what gets printed.
 */
package com.velvavia.bountyhunters;

import com.velvavia.bountyhunters.entity.BountyHunterEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;

/**
 * Boots the mod once per JVM through the host stand-in, as the game does: the registries are static.
 */
public final class TestServer {
    public static final File FOLDER = new File("target/test-run");
    public static final MinecraftServer SERVER = boot();

    private static MinecraftServer boot() {
        try {
            deleteTree(FOLDER);
            // The tests rely on these specs: Steve at 150000 bounty and 8000 doriki, Alex and Zoro
            // at 30000, and Nami and Zoro placed in the Nether and the End.
            return Main.start(FOLDER, "Steve:150000:8000:2", "Alex:30000:2000",
                    "Nami:60000:2000:0:the_nether", "Zoro:30000:2000:0:the_end");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        // Children go first because File.delete fails on a non-empty folder; a missing folder just
        // does nothing.
        file.delete();
    }

    public static ServerPlayerEntity player(String name) {
        return SERVER.func_184103_al().func_152612_a(name);
    }

    public static ServerWorld world(ServerPlayerEntity player) {
        return (ServerWorld) player.field_70170_p;
    }

    public static List<BountyHunterEntity> hunters(ServerWorld world) {
        return world.getEntities().stream().filter(e -> e instanceof BountyHunterEntity)
                .map(e -> (BountyHunterEntity) e).collect(Collectors.toList());
    }

    public static BountyHunterEntity last(List<BountyHunterEntity> hunters) {
        // Tests treat the last entry as the newest hunter; an empty list throws
        // IndexOutOfBoundsException.
        return hunters.get(hunters.size() - 1);
    }

    public static long goals(BountyHunterEntity hunter, String className) {
        // Counts the goals in field_70714_bg's map whose class name matches exactly, so duplicates
        // of one class each count.
        return hunter.field_70714_bg.field_220892_d.keySet().stream().filter(g -> g.getClass().getName().equals(className)).count();
    }

    /**
     * Runs a console line as the host does and returns what was printed to the console and players.
     */
    public static String run(String line) {
        return capture(() -> Main.runLine(SERVER, line));
    }

    public static String capture(Runnable action) {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush makes sure every println reaches the buffer before it is read.
        System.setOut(new PrintStream(printed, true));
        try {
            action.run();
        } finally {
            // Restoring in finally keeps a throwing action from leaving stdout redirected for
            // later tests.
            System.setOut(console);
        }
        return printed.toString();
    }
}
