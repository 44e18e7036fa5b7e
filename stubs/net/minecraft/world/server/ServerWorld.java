// Stand-in for Minecraft's ServerWorld: a dimension's players, entities, game time and saved data, kept in its own folder.
package net.minecraft.world.server;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.ListNBT;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.storage.DimensionSavedDataManager;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerWorld extends World {
    private static final Logger LOGGER = LogManager.getLogger();
    private final MinecraftServer server;
    private final File levelFile;
    private final DimensionSavedDataManager dataStorage;
    private final List<Entity> entities = new ArrayList<>();
    private final List<ServerPlayerEntity> players = new ArrayList<>();
    private long gameTime;

    public ServerWorld(MinecraftServer server, RegistryKey<World> dimension, File folder) {
        super(dimension);
        this.server = server;
        this.levelFile = new File(folder, "level.dat");
        this.dataStorage = new DimensionSavedDataManager(new File(folder, "data"));
    }

    public MinecraftServer func_73046_m() {
        return server;
    }

    public DimensionSavedDataManager func_217481_x() {
        return dataStorage;
    }

    public long func_82737_E() {
        return gameTime;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    @Nullable
    public ServerPlayerEntity func_217472_l_() {
        return players.isEmpty() ? null : players.get(field_73012_v.nextInt(players.size()));
    }

    public boolean func_217376_c(Entity entity) {
        LivingEntity living = (LivingEntity) entity;
        LOGGER.info("{} '{}' entered {} at {}, health {}/{}, holding {}", entity.func_200600_R(),
                entity.func_200200_C_().getString(), func_234923_W_(), entity.func_233580_cy_(),
                living.func_110143_aJ(), living.func_110138_aP(),
                ForgeRegistries.ITEMS.getKey(living.func_184582_a(EquipmentSlotType.MAINHAND).func_77973_b()));
        entities.add(entity);
        // Every player sees every entity here, unlike Minecraft, which tracks entities by
        // distance.
        players.forEach(entity::func_184178_b);
        // Always true, unlike Minecraft, which returns false when the entity cannot be added.
        return true;
    }

    public void addNewPlayer(ServerPlayerEntity player) {
        players.add(player);
        entities.forEach(entity -> entity.func_184178_b(player));
    }

    public void tick() {
        gameTime++;
        new ArrayList<>(entities).forEach(Entity::func_70071_h_);
    }

    public void load() throws IOException {
        if (!levelFile.exists()) {
            return;
        }
        CompoundNBT level = CompressedStreamTools.func_74797_a(levelFile);
        gameTime = level.func_74763_f("GameTime");
        ListNBT saved = level.func_150295_c("Entities", 10);
        for (int i = 0; i < saved.size(); i++) {
            CompoundNBT nbt = saved.func_150305_b(i);
            Entity entity = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(nbt.func_74779_i("id"))).func_200721_a(this);
            entity.func_70020_e(nbt);
            func_217376_c(entity);
        }
    }

    public void save() throws IOException {
        dataStorage.func_215755_a();
        CompoundNBT level = new CompoundNBT();
        level.func_74772_a("GameTime", gameTime);
        ListNBT saved = new ListNBT();
        // Saves entities into level.dat, unlike Minecraft, which saves them with the chunks they
        // stand in.
        for (Entity entity : entities) {
            CompoundNBT nbt = entity.func_189511_e(new CompoundNBT());
            nbt.func_74778_a("id", ForgeRegistries.ENTITIES.getKey(entity.func_200600_R()).toString());
            saved.add(nbt);
        }
        level.func_218657_a("Entities", saved);
        CompressedStreamTools.func_74795_b(level, levelFile);
    }
}
