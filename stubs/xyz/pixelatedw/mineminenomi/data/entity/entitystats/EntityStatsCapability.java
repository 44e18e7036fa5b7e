// Stand-in for Mine Mine no Mi's EntityStatsCapability: each entity's stats, created empty on first use.
package xyz.pixelatedw.mineminenomi.data.entity.entitystats;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.Entity;

public class EntityStatsCapability {
    /**
     * Held only in memory here; the mod's capability is saved with the entity.
     */
    private static final Map<Entity, IEntityStats> STATS = new WeakHashMap<>();

    public static IEntityStats get(Entity entity) {
        return STATS.computeIfAbsent(entity, key -> new Stats());
    }

    private static class Stats implements IEntityStats {
        private long bounty;
        private double doriki;
        private String race = "";
        private String faction = "";

        public long getBounty() {
            return bounty;
        }

        public void setBounty(long bounty) {
            this.bounty = bounty;
        }

        public double getDoriki() {
            return doriki;
        }

        public void setDoriki(double doriki) {
            this.doriki = doriki;
        }

        public String getRace() {
            return race;
        }

        public void setRace(String race) {
            this.race = race;
        }

        public String getFaction() {
            return faction;
        }

        public void setFaction(String faction) {
            this.faction = faction;
        }
    }
}
