// Stand-in for Mine Mine no Mi's MobsHelper: mob textures, haki and devil fruit ability goals (from a small fruit table).
package xyz.pixelatedw.mineminenomi.api.helpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.entity.MobEntity;
import net.minecraft.util.ResourceLocation;

import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiHardeningWrapperGoal;

public class MobsHelper {
    private static final Map<ResourceLocation, List<Function<MobEntity, AbilityWrapperGoal>>> FRUITS = new LinkedHashMap<>();

    static {
        // Only these two fruits exist in this stub, so random picks come from them alone.
        FRUITS.put(new ResourceLocation("mineminenomi", "mera_mera_no_mi"),
                Arrays.asList(IntangibilityAlwaysActiveWrapperGoal::new, AbilityWrapperGoal::new));
        FRUITS.put(new ResourceLocation("mineminenomi", "gomu_gomu_no_mi"),
                Arrays.asList(AbilityWrapperGoal::new, AbilityWrapperGoal::new));
    }

    public static ResourceLocation entityTexture(String name) {
        return new ResourceLocation("mineminenomi", "textures/models/" + name + ".png");
    }

    /**
     * Gives the mob busoshoku hardening with the given chance in percent.
     */
    public static void addBusoshokuHaki(MobEntity entity, int chance) {
        if (entity.field_70146_Z.nextInt(100) < chance) {
            entity.field_70714_bg.func_75776_a(1, new BusoshokuHakiHardeningWrapperGoal(entity));
        }
    }

    public static Optional<List<AbilityWrapperGoal>> getRandomDevilFruitAbilities(MobEntity entity) {
        List<ResourceLocation> fruits = new ArrayList<>(FRUITS.keySet());
        return getDevilFruitAbilities(entity, fruits.get(entity.field_70146_Z.nextInt(fruits.size())));
    }

    /**
     * Gives the mob the fruit and returns its ability goals; empty for a fruit that isn't known.
     */
    public static Optional<List<AbilityWrapperGoal>> getDevilFruitAbilities(MobEntity entity, ResourceLocation fruit) {
        List<Function<MobEntity, AbilityWrapperGoal>> abilities = FRUITS.get(fruit);
        if (abilities == null) {
            return Optional.empty();
        }
        DevilFruitCapability.get(entity).setDevilFruit(fruit);
        List<AbilityWrapperGoal> goals = new ArrayList<>();
        abilities.forEach(ability -> goals.add(ability.apply(entity)));
        return Optional.of(goals);
    }

    public static class IntangibilityAlwaysActiveWrapperGoal extends AbilityWrapperGoal<MobEntity, Object> {

        public IntangibilityAlwaysActiveWrapperGoal(MobEntity entity) {
            super(entity);
        }
    }
}
