// Stand-in for Minecraft's GoalSelector: the goals a mob has, with their priorities.
package net.minecraft.entity.ai.goal;

import java.util.LinkedHashMap;
import java.util.Map;

public class GoalSelector {
    public final Map<Goal, Integer> availableGoals = new LinkedHashMap<>();

    public void func_75776_a(int priority, Goal goal) {
        availableGoals.put(goal, priority);
    }
}
