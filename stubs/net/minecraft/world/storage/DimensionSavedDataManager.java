// Stand-in for Minecraft's DimensionSavedDataManager: a world's saved data, read from and written to data/NAME.dat.
package net.minecraft.world.storage;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;

public class DimensionSavedDataManager {
    private final Map<String, WorldSavedData> cache = new HashMap<>();
    private final File dataFolder;

    public DimensionSavedDataManager(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    @SuppressWarnings("unchecked")
    public <T extends WorldSavedData> T func_215752_a(Supplier<T> factory, String name) {
        return (T) cache.computeIfAbsent(name, key -> {
            T data = factory.get();
            File file = new File(dataFolder, name + ".dat");
            if (file.exists()) {
                try {
                    data.func_76184_a(CompressedStreamTools.func_74797_a(file).func_74775_l("data"));
                } catch (IOException e) {
                    // Rethrows read failures, unlike Minecraft, which logs them and keeps the
                    // fresh data.
                    throw new UncheckedIOException(e);
                }
            }
            return data;
        });
    }

    public void func_215755_a() throws IOException {
        for (Map.Entry<String, WorldSavedData> entry : cache.entrySet()) {
            if (entry.getValue().func_76188_b()) {
                CompoundNBT nbt = new CompoundNBT();
                // Writes no DataVersion entry, unlike Minecraft, which stores one beside data.
                nbt.func_218657_a("data", entry.getValue().func_189551_b(new CompoundNBT()));
                CompressedStreamTools.func_74795_b(nbt, new File(dataFolder, entry.getKey() + ".dat"));
                entry.getValue().func_76186_a(false);
            }
        }
    }
}
