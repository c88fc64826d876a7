/*
 * Drives the settings screen through mouse and key events: the eight buttons, the scale slider,
 * dragging the preview, the shortcut page and the ways each page closes, checking each change on
 * its label and in the file.
 */
package com.example.examplemod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.GuiButton;

import org.junit.Before;
import org.junit.Test;

public class SettingsScreenTest {
    @Before
    public void setUp() {
        GameHost.reset();
        GameHost.mc.func_147108_a(new GuiScoreboardConfig(false));
    }

    @Test
    public void eightButtonsChangeTheirSettingAndShowIt() throws Exception {
        // One click each moves every button one step from its default, so each label shows the
        // next state or the next choice in its cycle.
        for (int id = 1; id <= 8; id++) {
            GameHost.click(id);
        }

        List<String> labels = Arrays.asList("Rounded: OFF", "Shadow: OFF", "Remove Scores: ON", "SmartNumber: ON",
                "Separator: ON", "Separator Style: Butterfly", "Separator Color: Mint", "Font: Thin");
        for (int id = 1; id <= 8; id++) {
            assertEquals(labels.get(id - 1), GameHost.button(id).field_146126_j);
        }
        GameHost.assertSaved("smoothEdges=false", "dropShadow=false", "removeNumbers=true", "smartNumber=true",
                "separatorEnabled=true", "separatorStyle=BUTTERFLY", "separatorColor=MINT", "fontMode=THIN");
    }

    @Test
    public void sliderFollowsTheDrag() throws Exception {
        GuiButton scale = GameHost.button(24);
        GameHost.clearDrawn();
        // Releasing at the slider's middle gives scale 115.
        GameHost.slide(24, scale.field_146128_h + scale.field_146120_f / 2);

        assertEquals(115, ScoreboardConfig.scoreboardScale);
        assertTrue(GameHost.texts().contains("Scale: 115"));
        GameHost.assertSaved("scoreboardScale=115");
    }

    @Test
    public void previewShowsSampleLinesAndDraggingItMovesTheScoreboard() throws Exception {
        GameHost.mc.renderFrame(0, 0);
        assertTrue(GameHost.texts().containsAll(Arrays.asList("\u00a7lAurora Scoreboard", "\u00a7bCoins", "5030")));

        // Pressing inside the preview and dragging by (100, 50) moves the position by the same
        // amount, to (110, 60).
        GameHost.mc.field_71462_r.mouseDown(15, 15, 0);
        GameHost.mc.field_71462_r.mouseDrag(115, 65, 0);
        assertEquals(110, ScoreboardConfig.scoreboardX, 0.01f);
        assertEquals(60, ScoreboardConfig.scoreboardY, 0.01f);

        // A drag far off screen stops where the panel meets the right and bottom edges: 960 and
        // 540 are the 1920 by 1080 window at scale 2, minus the panel's size.
        GameHost.mc.field_71462_r.mouseDrag(5000, 5000, 0);
        GameHost.mc.field_71462_r.mouseUp(5000, 5000, 0);
        assertEquals(960 - ScoreboardRenderer.getLastPanelW(), ScoreboardConfig.scoreboardX, 0.01f);
        assertEquals(540 - ScoreboardRenderer.getLastPanelH(), ScoreboardConfig.scoreboardY, 0.01f);
        GameHost.assertSaved("scoreboardX=" + (double) ScoreboardConfig.scoreboardX, "scoreboardY=" + (double) ScoreboardConfig.scoreboardY);
    }

    @Test
    public void changeLinkOpensShortcutPageAndDoneOrEscapeClose() throws Exception {
        // Button 9 swaps in the shortcut page; 10 closes the screen, as Escape does.
        GameHost.click(9);
        assertEquals("Hide Shortcut: OFF", GameHost.button(11).field_146126_j);

        GameHost.mc.func_147108_a(new GuiScoreboardConfig(false));
        GameHost.click(10);
        assertNull(GameHost.mc.field_71462_r);

        GameHost.mc.func_147108_a(new GuiScoreboardConfig(false));
        GameHost.mc.pressKey(1, (char) 27);
        assertNull(GameHost.mc.field_71462_r);
    }

    @Test
    public void shortcutPageHidesAndColoursTheShortcutAndReturns() throws Exception {
        GameHost.click(9);
        GameHost.click(11);
        assertEquals("Hide Shortcut: ON", GameHost.button(11).field_146126_j);
        GameHost.slide(21, GameHost.button(21).field_146128_h);
        assertEquals(0xFF00E7E7, ScoreboardConfig.serverShortcutColor);
        GameHost.assertSaved("hideServerShortcut=true", "serverShortcutColor=" + 0xFF00E7E7);

        // Escape on the shortcut page goes back to the main page rather than closing, and button
        // 12 does the same; the unchanged Rounded label shows the main settings were untouched.
        GameHost.mc.pressKey(1, (char) 27);
        assertEquals("Rounded: ON", GameHost.button(1).field_146126_j);
        GameHost.click(9);
        GameHost.click(12);
        assertEquals("Rounded: ON", GameHost.button(1).field_146126_j);
    }
}
