/*
 * Stand-in for Forge's GuiIngameForge: a HUD frame posts Pre and Post of ALL around its parts
 * (here only TEXT); the game's own sidebar would be drawn while renderObjective stays true.
 */
package net.minecraftforge.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.common.MinecraftForge;

public class GuiIngameForge {
    public static boolean renderObjective = true;
    private final Minecraft mc;

    public GuiIngameForge(Minecraft mc) {
        this.mc = mc;
    }

    public void func_175180_a(float partialTicks) {
        ScaledResolution resolution = new ScaledResolution(mc);
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(ElementType.ALL, resolution));
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(ElementType.TEXT, resolution));
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(ElementType.TEXT, resolution));
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(ElementType.ALL, resolution));
    }
}
