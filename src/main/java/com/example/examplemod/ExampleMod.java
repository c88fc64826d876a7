/*
 * Entry point of the mod. Forge sets proxy to the client or common proxy for the running side,
 * then calls preInit and init in that order. Settings are loaded from the suggested config file
 * before any proxy setup runs.
 */
package com.example.examplemod;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = ExampleMod.MODID, name = "Aurora Scoreboard", version = ExampleMod.VERSION)
public class ExampleMod {
    public static final String MODID = "aurorascoreboard";
    public static final String VERSION = "1.0";

    /**
     * Forge fills this static field before any event handler runs; on a dedicated server it holds
     * a CommonProxy.
     */
    @SidedProxy(clientSide = "com.example.examplemod.ClientProxy", serverSide = "com.example.examplemod.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        ScoreboardConfig.load(event.getSuggestedConfigurationFile());
        proxy.preInit();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init();
    }
}
