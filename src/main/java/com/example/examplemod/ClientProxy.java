/*
 * On init, calls ScoreboardKeyHandler.register, then subscribes a ScoreboardRenderer to
 * MinecraftForge.EVENT_BUS and a new ScoreboardKeyHandler to the FML bus.
 */
package com.example.examplemod;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class ClientProxy extends CommonProxy {
    @Override
    public void init() {
        ScoreboardKeyHandler.register();
        MinecraftForge.EVENT_BUS.register(new ScoreboardRenderer());
        FMLCommonHandler.instance().bus().register(new ScoreboardKeyHandler());
    }
}
