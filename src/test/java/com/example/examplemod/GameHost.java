/*
 * Loads the mod once into a temporary settings folder and gives the tests shared helpers over the
 * single game object: reset() returns the screen, world, player, one game flag and the settings
 * file to a start state, sidebar() builds a scoreboard world, hud() and texts() capture the
 * strings a frame draws, and button(), click() and slide() drive the open screen with mouse
 * events.
 */
package com.example.examplemod;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraftforge.fml.common.Loader;

/** The mod loaded once as the start loads it, on the stand-in game; reset() sets back what a test changes. */
final class GameHost {
    static final Minecraft mc = Minecraft.func_71410_x();
    static final File configFile;
    static final String settingsAtStart;

    static {
        // A checked exception is wrapped because a static initializer cannot throw one; after
        // that, each later use of the class fails too.
        try {
            File configDir = Files.createTempDirectory("aurora-test").toFile();
            Loader.loadMods(configDir);
            configFile = new File(configDir, "aurorascoreboard.cfg");
            // Read before any test can touch the file, so it holds what mod loading itself wrote.
            settingsAtStart = settings();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private GameHost() {
    }

    /**
     * Called before each test: loading from the deleted file leaves the settings the tests expect
     * as defaults, and with no world or player the HUD draws nothing until sidebar() runs.
     */
    static void reset() {
        mc.func_147108_a(null);
        mc.field_71441_e = null;
        mc.field_71439_g = null;
        mc.field_71474_y.field_74330_P = false;
        configFile.delete();
        ScoreboardConfig.load(configFile);
        clearDrawn();
    }

    static String settings() throws IOException {
        return configFile.exists() ? new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8) : null;
    }

    static void assertSaved(String... lines) throws IOException {
        String settings = settings();
        for (String line : lines) {
            if (!settings.contains(line)) {
                throw new AssertionError(line + " in\n" + settings);
            }
        }
    }

    static void writeSettings(String text) throws IOException {
        Files.write(configFile.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** A world whose sidebar shows an objective with this title and these name, score pairs. */
    static Scoreboard sidebar(String title, Object... namesAndScores) {
        // Each call installs a new world and player, so any scoreboard from an earlier call is
        // dropped.
        mc.field_71441_e = new WorldClient();
        mc.field_71439_g = new EntityPlayerSP();
        Scoreboard scoreboard = mc.field_71441_e.func_96441_U();
        scoreboard.func_96530_a(1, scoreboard.func_96535_a(title));
        // Names and scores alternate; an odd count runs past the end of the array, and a wrong
        // type fails the cast.
        for (int i = 0; i < namesAndScores.length; i += 2) {
            scoreboard.func_96529_a((String) namesAndScores[i], scoreboard.func_96539_a(1)).func_96647_c((Integer) namesAndScores[i + 1]);
        }
        return scoreboard;
    }

    /** One HUD frame; the texts drawn. */
    static List<String> hud() {
        // Cleared first so the list holds only this frame; the HUD is drawn directly, so an open
        // screen is not drawn with it.
        clearDrawn();
        mc.field_71456_v.func_175180_a(0F);
        return texts();
    }

    static List<String> texts() {
        List<String> texts = new ArrayList<String>();
        for (FontRenderer.DrawnString drawn : mc.field_71466_p.drawn) {
            texts.add(drawn.text);
        }
        return texts;
    }

    static FontRenderer.DrawnString drawn(String text) {
        for (FontRenderer.DrawnString drawn : mc.field_71466_p.drawn) {
            if (drawn.text.equals(text)) {
                return drawn;
            }
        }
        throw new AssertionError("not drawn: " + text + " in " + texts());
    }

    static void clearDrawn() {
        mc.field_71466_p.drawn.clear();
        Tessellator.func_178181_a().drawn.clear();
    }

    static GuiButton button(int id) {
        for (GuiButton button : mc.field_71462_r.buttons()) {
            if (button.field_146127_k == id) {
                return button;
            }
        }
        throw new AssertionError("no button " + id);
    }

    static void click(int id) throws IOException {
        GuiButton button = button(id);
        // Aims at the button's centre with integer halves: x 10 and width 200 press at 110.
        int x = button.field_146128_h + button.field_146120_f / 2;
        int y = button.field_146129_i + button.field_146121_g / 2;
        mc.field_71462_r.mouseDown(x, y, 0);
        // The press may close the screen, as Done does, so the release is sent only if a screen is
        // still open.
        if (mc.field_71462_r != null) {
            mc.field_71462_r.mouseUp(x, y, 0);
        }
    }

    /** Presses a slider at its left end, draws a frame with the mouse at mouseX, releases there. */
    static void slide(int id, int mouseX) throws IOException {
        GuiButton slider = button(id);
        int y = slider.field_146129_i + 5;
        mc.field_71462_r.mouseDown(slider.field_146128_h, y, 0);
        mc.renderFrame(mouseX, y);
        mc.field_71462_r.mouseUp(mouseX, y, 0);
    }
}
