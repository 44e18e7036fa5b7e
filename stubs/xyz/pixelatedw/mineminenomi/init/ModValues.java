// Stand-in for Mine Mine no Mi's ModValues: the race and faction ids used here.
package xyz.pixelatedw.mineminenomi.init;

public class ModValues {
    public static final String HUMAN = "human";
    public static final String PIRATE = "pirate";
}
