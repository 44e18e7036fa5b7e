// Stand-in for Mine Mine no Mi's ModAttributes: its entity stats, registered when the host fires the registry event.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModAttributes {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "mineminenomi");

    public static final RegistryObject<Attribute> JUMP_HEIGHT = register("jump_height");
    public static final RegistryObject<Attribute> FALL_RESISTANCE = register("fall_resistance");
    public static final RegistryObject<Attribute> STEP_HEIGHT = register("step_height");
    public static final RegistryObject<Attribute> DAMAGE_REDUCTION = register("damage_reduction");
    public static final RegistryObject<Attribute> ATTACK_RANGE = register("attack_range");
    public static final RegistryObject<Attribute> PUNCH_DAMAGE = register("punch_damage");
    public static final RegistryObject<Attribute> TIME_PROGRESSION = register("time_progression");
    public static final RegistryObject<Attribute> TOUGHNESS = register("toughness");
    public static final RegistryObject<Attribute> REGEN_RATE = register("regen_rate");
    public static final RegistryObject<Attribute> GCD = register("gcd");

    private static RegistryObject<Attribute> register(String name) {
        return ATTRIBUTES.register(name, () -> new Attribute("mineminenomi." + name));
    }
}
