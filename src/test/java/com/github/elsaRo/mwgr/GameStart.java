package com.github.elsaRo.mwgr;

import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Loads the mod, mixins first, before any test class touches a game class.
 */
public class GameStart implements LauncherSessionListener {

    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            FMLJavaModLoadingContext.load("com.github.elsaRo.mwgr.MWGR");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
