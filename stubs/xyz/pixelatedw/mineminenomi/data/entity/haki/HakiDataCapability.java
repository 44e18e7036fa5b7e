// Stand-in for Mine Mine no Mi's HakiDataCapability: each entity's haki, created empty on first use.
package xyz.pixelatedw.mineminenomi.data.entity.haki;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.Entity;

public class HakiDataCapability {
    /**
     * Held only in memory here; the mod's capability is saved with the entity.
     */
    private static final Map<Entity, IHakiData> HAKI = new WeakHashMap<>();

    public static IHakiData get(Entity entity) {
        return HAKI.computeIfAbsent(entity, key -> new Haki());
    }

    private static class Haki implements IHakiData {
        private float busoshoku;
        private float kenbunshoku;

        public float getBusoshokuHakiExp() {
            return busoshoku;
        }

        public void setBusoshokuHakiExp(float exp) {
            this.busoshoku = exp;
        }

        public float getKenbunshokuHakiExp() {
            return kenbunshoku;
        }

        public void setKenbunshokuHakiExp(float exp) {
            this.kenbunshoku = exp;
        }
    }
}
