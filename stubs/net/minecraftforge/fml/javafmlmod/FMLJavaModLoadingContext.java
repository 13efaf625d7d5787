// Stand-in for Forge's FMLJavaModLoadingContext: loads the one mod and holds its event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.loading.ForgeMixinService;
import net.minecraftforge.registries.ForgeRegistries;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
    private final IEventBus modEventBus = new IEventBus();

    public static FMLJavaModLoadingContext get() { return INSTANCE; }
    public IEventBus getModEventBus() { return modEventBus; }

    /** Starts the mixins, constructs the @Mod class, then fires registration: blocks, items, block entity types. */
    public static void load(String modClass) throws Exception {
        ForgeMixinService.start();
        Class.forName(modClass).getConstructor().newInstance();
        INSTANCE.modEventBus.post(ForgeRegistries.BLOCKS);
        INSTANCE.modEventBus.post(ForgeRegistries.ITEMS);
        INSTANCE.modEventBus.post(ForgeRegistries.BLOCK_ENTITY_TYPES);
    }
}
