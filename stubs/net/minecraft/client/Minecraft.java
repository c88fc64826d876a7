/*
 * Stand-in for the Minecraft 1.8.9 client: the one game, its settings, open screen, font,
 * world and player, and the host's part (a frame, a key press) that lets the mod's code run.
 */
package net.minecraft.client;

import java.io.IOException;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.GuiIngameForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.gameevent.InputEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final GameSettings field_71474_y = new GameSettings();
    public final FontRenderer field_71466_p = new FontRenderer();
    public final GuiIngameForge field_71456_v = new GuiIngameForge(this);
    public GuiScreen field_71462_r;
    public WorldClient field_71441_e;
    public EntityPlayerSP field_71439_g;
    // Window size in pixels.
    public int field_71443_c = 1920;
    public int field_71440_d = 1080;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null) {
            field_71462_r.func_146281_b();
        }
        field_71462_r = screen;
        if (screen != null) {
            ScaledResolution resolution = new ScaledResolution(this);
            screen.func_146280_a(this, resolution.func_78326_a(), resolution.func_78328_b());
        }
    }

    // One frame: the HUD with Forge's overlay events, then the open screen.
    public void renderFrame(int mouseX, int mouseY) {
        field_71456_v.func_175180_a(0F);
        if (field_71462_r != null) {
            field_71462_r.func_73863_a(mouseX, mouseY, 0F);
        }
    }

    // A key press goes to the open screen, or else to the registered bindings and FML's bus.
    public void pressKey(int keyCode, char typedChar) throws IOException {
        if (field_71462_r != null) {
            field_71462_r.keyDown(typedChar, keyCode);
            return;
        }
        for (KeyBinding binding : field_71474_y.field_74324_K) {
            if (binding.func_151463_i() == keyCode) {
                binding.press();
            }
        }
        FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
    }
}
