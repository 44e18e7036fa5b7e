// Stand-in for Minecraft's LivingEntity: attributes from its type's registered map, health and equipment, all saved.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, ModifiableAttributeInstance> attributes;
    private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        AttributeModifierMap map = GlobalEntityTypeAttributes.func_233835_a_(type);
        if (map == null) {
            throw new IllegalStateException("No attributes registered for " + type);
        }
        this.attributes = map.createInstances();
        this.health = func_110138_aP();
    }

    public ModifiableAttributeInstance func_110148_a(Attribute attribute) {
        return attributes.get(attribute);
    }

    public float func_110143_aJ() {
        return health;
    }

    public float func_110138_aP() {
        return (float) func_110148_a(Attributes.field_233818_a_).func_111126_e();
    }

    public void func_70606_j(float health) {
        this.health = Math.max(0.0F, Math.min(health, func_110138_aP()));
    }

    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack func_184582_a(EquipmentSlotType slot) {
        return equipment.getOrDefault(slot, ItemStack.field_190927_a);
    }

    /**
     * Does nothing here, where Minecraft handles drops and death state.
     */
    public void func_70645_a(DamageSource source) {
    }

    @Override
    public void func_213281_b(CompoundNBT nbt) {
        // Only each attribute's base value is saved, keyed by attribute name, and equipment only
        // as item ids under slot names; Minecraft saves modifiers and whole item stacks.
        CompoundNBT bases = new CompoundNBT();
        attributes.forEach((attribute, instance) -> bases.func_74780_a(attribute.toString(), instance.func_111125_b()));
        nbt.func_218657_a("Attributes", bases);
        nbt.func_74780_a("Health", health);
        equipment.forEach((slot, stack) -> nbt.func_74778_a(slot.name(), String.valueOf(ForgeRegistries.ITEMS.getKey(stack.func_77973_b()))));
    }

    @Override
    public void func_70037_a(CompoundNBT nbt) {
        CompoundNBT bases = nbt.func_74775_l("Attributes");
        attributes.forEach((attribute, instance) -> {
            if (bases.func_74764_b(attribute.toString())) {
                instance.func_111128_a(bases.func_74769_h(attribute.toString()));
            }
        });
        func_70606_j((float) nbt.func_74769_h("Health"));
        for (EquipmentSlotType slot : EquipmentSlotType.values()) {
            if (nbt.func_74764_b(slot.name())) {
                func_184201_a(slot, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.func_74779_i(slot.name())))));
            }
        }
    }
}
