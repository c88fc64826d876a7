/*
 * Registers one client key binding, defaulting to G, and on each key input event opens a new
 * GuiScoreboardConfig screen when the binding's func_151468_f check is true.
 */
package com.example.examplemod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import org.lwjgl.input.Keyboard;

/**
 * Registro simple del acceso rápido del cliente.
 * El binding abre la GUI de configuración del scoreboard.
 */
public class ScoreboardKeyHandler {

    private static KeyBinding openGui;

    public static void register() {
        openGui = new KeyBinding("Open Aurora Scoreboard", Keyboard.KEY_G, "Aurora Client");
        ClientRegistry.registerKeyBinding(openGui);
    }

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        // The null check covers key events that arrive before the static register has created the
        // binding, since onKeyInput runs on an instance that is set up separately.
        if (openGui != null && openGui.func_151468_f()) {
            Minecraft.func_71410_x().func_147108_a(new GuiScoreboardConfig(false));
        }
    }
}
