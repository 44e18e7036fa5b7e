// Stand-in for Minecraft's Entity: position, name, UUID, synced data and saving; no physics.
package net.minecraft.entity;

import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public abstract class Entity {
    private final EntityType<?> type;
    public World field_70170_p;
    public final Random field_70146_Z = new Random();
    protected final EntityDataManager field_70180_af = new EntityDataManager();
    protected UUID field_96093_i = UUID.randomUUID();
    private ITextComponent customName;
    private double x;
    private double y;
    private double z;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
        this.func_70088_a();
    }

    protected void func_70088_a() {
    }

    public EntityType<?> func_200600_R() {
        return type;
    }

    public UUID func_110124_au() {
        return field_96093_i;
    }

    public ITextComponent func_200200_C_() {
        // Falls back to the type id here; Minecraft uses the type's translated description.
        return customName != null ? customName : new StringTextComponent(type.toString());
    }

    public ITextComponent func_145748_c_() {
        return func_200200_C_();
    }

    @Nullable
    public ITextComponent func_200201_e() {
        return customName;
    }

    public void func_200203_b(@Nullable ITextComponent name) {
        this.customName = name;
    }

    public void func_174805_g(boolean visible) {
    }

    /**
     * The rotation arguments are ignored; only the position is kept.
     */
    public void func_70012_b(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos func_233580_cy_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public void func_70071_h_() {
    }

    public void func_184178_b(ServerPlayerEntity player) {
    }

    public void func_184203_c(ServerPlayerEntity player) {
    }

    /**
     * Position is saved as separate X, Y and Z doubles and the name as plain text, unlike
     * Minecraft's Pos list and JSON name.
     */
    public CompoundNBT func_189511_e(CompoundNBT nbt) {
        nbt.func_74780_a("X", x);
        nbt.func_74780_a("Y", y);
        nbt.func_74780_a("Z", z);
        nbt.func_186854_a("UUID", field_96093_i);
        if (customName != null) {
            nbt.func_74778_a("CustomName", customName.getString());
        }
        func_213281_b(nbt);
        return nbt;
    }

    public void func_70020_e(CompoundNBT nbt) {
        func_70012_b(nbt.func_74769_h("X"), nbt.func_74769_h("Y"), nbt.func_74769_h("Z"), 0, 0);
        field_96093_i = nbt.func_186857_a("UUID");
        if (nbt.func_74764_b("CustomName")) {
            customName = new StringTextComponent(nbt.func_74779_i("CustomName"));
        }
        func_70037_a(nbt);
    }

    protected void func_213281_b(CompoundNBT nbt) {
    }

    protected void func_70037_a(CompoundNBT nbt) {
    }
}
