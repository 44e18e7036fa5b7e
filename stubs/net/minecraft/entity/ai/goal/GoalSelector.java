// Stand-in for Minecraft's GoalSelector: the goals a mob has, with their priorities; the
// goals field is public, as the mod's access transformer makes it.
package net.minecraft.entity.ai.goal;

import java.util.LinkedHashMap;
import java.util.Map;

public class GoalSelector {
    public final Map<Goal, Integer> field_220892_d = new LinkedHashMap<>();

    public void func_75776_a(int priority, Goal goal) {
        field_220892_d.put(goal, priority);
    }
}
