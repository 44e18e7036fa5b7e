// Stand-in for Minecraft's DamageSource: what killed an entity.
package net.minecraft.util;

public class DamageSource {
    public final String field_76373_n;

    public DamageSource(String msgId) {
        this.field_76373_n = msgId;
    }
}
