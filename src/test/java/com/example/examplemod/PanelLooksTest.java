/*
 * Checks how settings change the panel after one HUD frame, read from the tessellator's batches
 * and the font's drawn strings: shapes, alpha, scale, abbreviated numbers, removed scores, the
 * separator, screen clamping and the address footer.
 */
package com.example.examplemod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.opengl.GL11;

public class PanelLooksTest {
    @Before
    public void setUp() {
        GameHost.reset();
        GameHost.sidebar("Title", "Steve", 12, "Alex", 7);
    }

    private static List<Integer> modes() {
        List<Integer> modes = new ArrayList<Integer>();
        for (WorldRenderer.Batch batch : Tessellator.func_178181_a().drawn) {
            modes.add(batch.mode);
        }
        return modes;
    }

    /**
     * Returns index 5 of the first vertex of the first batch of this mode whose index 2 is
     * positive; the tests compare it with the alpha divided by 255.
     */
    private static double panelAlpha(int mode) {
        for (WorldRenderer.Batch batch : Tessellator.func_178181_a().drawn) {
            if (batch.mode == mode && batch.vertices.get(0)[2] > 0) {
                return batch.vertices.get(0)[5];
            }
        }
        throw new AssertionError("no panel drawn with mode " + mode);
    }

    @Test
    public void roundedShadowedPanelFollowsItsSettings() {
        GameHost.hud();
        float width = ScoreboardRenderer.getLastPanelW();
        assertTrue("rounded shadow", modes().contains(8));
        assertEquals(150 / 255.0, panelAlpha(6), 1e-6);
        // GlStateManager skips a mode it thinks is already set, so this reaches GL11 only if the
        // panel left its cache matching GL11; the 7424 call then resets the cache.
        GlStateManager.func_179103_j(7425);
        assertEquals("the game's smooth shading after the panel", 7425, GL11.shadeModel);
        GlStateManager.func_179103_j(7424);

        ScoreboardConfig.smoothEdges = false;
        ScoreboardConfig.dropShadow = false;
        ScoreboardConfig.backgroundAlpha = 200;
        ScoreboardConfig.scoreboardScale = 150;
        GameHost.hud();

        // Without rounding and shadow, every batch is mode 7.
        assertEquals(Arrays.asList(7), modes());
        assertEquals(200 / 255.0, panelAlpha(7), 1e-6);
        // Scale 150 gives 1.5 times the width from the first frame.
        assertEquals(width * 1.5f, ScoreboardRenderer.getLastPanelW(), 0.01f);
    }

    @Test
    public void smartNumberAbbreviatesScoresAndNumbersInText() {
        ScoreboardConfig.smartNumber = true;
        GameHost.sidebar("Top 1000", "Coins 1,234,567", 5030, "Lvl 999", 999, "\u00a71500", -5030);

        // 5030 gives 5.03k, 1,234,567 gives 1.23M, 1000 gives 1k and 999 stays; the colour code's
        // digit is not read as part of a number, or 1500 would be shortened.
        assertEquals(Arrays.asList("Top 1k", "Coins 1.23M", "5.03k", "Lvl 999", "999", "\u00a71500", "-5.03k"), GameHost.hud());
    }

    @Test
    public void panelSizeFollowsScoresAndSeparatorAndStaysOnScreen() {
        GameHost.hud();
        float width = ScoreboardRenderer.getLastPanelW();
        float height = ScoreboardRenderer.getLastPanelH();

        ScoreboardConfig.removeNumbers = true;
        assertFalse(GameHost.hud().contains("12"));
        assertTrue(ScoreboardRenderer.getLastPanelW() < width);

        ScoreboardConfig.removeNumbers = false;
        ScoreboardConfig.separatorEnabled = true;
        ScoreboardConfig.separatorStyle = ScoreboardConfig.SeparatorStyle.STAR;
        ScoreboardConfig.separatorColor = ScoreboardConfig.SeparatorColor.OCEAN;
        List<String> texts = GameHost.hud();
        String star = ScoreboardConfig.SeparatorStyle.STAR.text();
        StringBuilder separator = new StringBuilder();
        // Each character of the star separator is drawn on its own, right after the title, so each
        // can take its own colour.
        for (String text : texts.subList(1, 1 + star.length())) {
            separator.append(text);
        }
        assertEquals(star, separator.toString());
        // The OCEAN gradient runs from 0xFF9CEBFF at the first character to 0xFF3488FF at the
        // last.
        assertEquals(0xFF9CEBFF, GameHost.mc.field_71466_p.drawn.get(1).color);
        assertEquals(0xFF3488FF, GameHost.mc.field_71466_p.drawn.get(star.length()).color);
        assertEquals(height + 9, ScoreboardRenderer.getLastPanelH(), 0.01f);

        ScoreboardConfig.scoreboardX = 5000;
        ScoreboardConfig.scoreboardY = -20;
        GameHost.hud();
        // X 5000 is pulled back to 960, the 1920-pixel window at scale 2, minus the width; Y -20
        // becomes 0.
        assertEquals(960 - ScoreboardRenderer.getLastPanelW(), ScoreboardRenderer.getLastPanelX(), 0.01f);
        assertEquals(0, ScoreboardRenderer.getLastPanelY(), 0.01f);
    }

    @Test
    public void serverAddressFooterIsColouredOrHidden() {
        GameHost.sidebar("Title", "Kills", 5, "mc.aurora.io", 0);
        ScoreboardConfig.serverShortcutColor = 0xFF112233;
        GameHost.hud();
        assertEquals(0xFF112233, GameHost.drawn("mc.aurora.io").color);
        // A last line that reads like an address takes the shortcut colour and sits 12 below the
        // row above, against 10 for an ordinary row such as Deaths.
        assertEquals(GameHost.drawn("Kills").y + 12, GameHost.drawn("mc.aurora.io").y);

        ScoreboardConfig.hideServerShortcut = true;
        // Hiding it drops the line and its score.
        assertEquals(Arrays.asList("Title", "Kills", "5"), GameHost.hud());

        GameHost.sidebar("Title", "Kills", 5, "Deaths", 0);
        GameHost.hud();
        assertEquals(0xFFFFFFFF, GameHost.drawn("Deaths").color);
        assertEquals(GameHost.drawn("Kills").y + 10, GameHost.drawn("Deaths").y);
    }
}
