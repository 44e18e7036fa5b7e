// Stand-in for Mine Mine no Mi's ModItems: its weapons and dials, registered when the host fires the registry event.
package xyz.pixelatedw.mineminenomi.init;

import java.util.Arrays;

import net.minecraft.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "mineminenomi");

    static {
        for (String name : Arrays.asList("katana", "cutlass", "kiribachi", "shigure", "yubashiri", "sandai_kitetsu",
                "wado_ichimonji", "flintlock", "walker", "rifle", "axe_dial", "flash_dial", "impact_dial", "reject_dial",
                "breath_dial", "flame_dial", "milky_dial")) {
            ITEMS.register(name, Item::new);
        }
    }
}
