// Stand-in for Mekanism's ItemConfigurator.
package mekanism.common.item;

import java.util.*;
import net.minecraft.world.item.*;

public class ItemConfigurator extends Item {
    public enum ConfiguratorMode { CONFIGURATE, WRENCH }

    /**
     * Mekanism keeps each stack's mode on the stack itself.
     */
    private final Map<ItemStack, ConfiguratorMode> modes = new WeakHashMap<>();

    public ItemConfigurator(Properties properties) { super(properties); }
    public ConfiguratorMode getMode(ItemStack stack) { return modes.getOrDefault(stack, ConfiguratorMode.CONFIGURATE); }
    public void setMode(ItemStack stack, ConfiguratorMode mode) { modes.put(stack, mode); }
}
