/*
 * Checks the HUD sidebar panel: line order, title and score placement, the 15-row cap, skipped #
 * names, and that nothing draws without a sidebar, with the hide flag set or with the settings
 * screen open.
 */
package com.example.examplemod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraftforge.client.GuiIngameForge;

import org.junit.Before;
import org.junit.Test;

public class HudScoreboardTest {
    private final FontRenderer font = GameHost.mc.field_71466_p;

    @Before
    public void setUp() {
        GameHost.reset();
    }

    @Test
    public void drawsSidebarObjectiveInPanel() {
        Scoreboard scoreboard = GameHost.sidebar("Title", "Steve", 12, "Alex", 7, "#hidden", 20);
        ScorePlayerTeam team = scoreboard.func_96527_f("red");
        team.func_96666_b("\u00a7c[Red] ");
        team.func_96662_c(" \u00a77*");
        scoreboard.func_151392_a("Steve", "red");

        List<String> texts = GameHost.hud();

        // After one frame Forge's renderObjective flag is off, leaving the sidebar to the mod.
        assertFalse(GuiIngameForge.renderObjective);
        // Prefix and suffix wrap the name, each name comes before its score, rows go highest score
        // first, and the # name is left out.
        assertEquals(Arrays.asList("Title", "\u00a7c[Red] Steve \u00a77*", "12", "Alex", "7"), texts);
        float left = ScoreboardRenderer.getLastPanelX();
        float width = ScoreboardRenderer.getLastPanelW();
        // The title is centred: half the spare width after the text, truncated to an int.
        assertEquals((int) (left + (width - font.func_78256_a("Title")) / 2), GameHost.drawn("Title").x);
        for (String score : Arrays.asList("12", "7")) {
            // Scores end 3 pixels inside the right edge.
            assertEquals((int) (left + width - 3 - font.func_78256_a(score)), GameHost.drawn(score).x);
        }
    }

    @Test
    public void showsTheFifteenHighestNamesWithoutHashNames() {
        Scoreboard scoreboard = GameHost.sidebar("Title", "#top", 100);
        for (int i = 0; i < 20; i++) {
            scoreboard.func_96529_a("p" + i, scoreboard.func_96539_a(1)).func_96647_c(i);
        }

        List<String> texts = GameHost.hud();

        // The title plus 15 name-and-score pairs gives 31 strings. The names run p19 down to p5;
        // had #top taken a slot, the last name would be p6.
        assertEquals(1 + 15 * 2, texts.size());
        assertEquals("p19", texts.get(1));
        assertEquals("p5", texts.get(texts.size() - 2));
        assertFalse(texts.contains("#top"));
    }

    @Test
    public void drawsNothingWhileHiddenInSettingsOrWithoutSidebar() {
        assertTrue(GameHost.hud().isEmpty());

        Scoreboard scoreboard = GameHost.sidebar("Title", "Steve", 1);
        scoreboard.func_96530_a(1, null);
        assertTrue(GameHost.hud().isEmpty());

        GameHost.sidebar("Title", "Steve", 1);
        GameHost.mc.field_71474_y.field_74330_P = true;
        assertTrue(GameHost.hud().isEmpty());

        GameHost.mc.field_71474_y.field_74330_P = false;
        // hud() draws only the HUD, so the empty tessellator list shows the panel itself is
        // skipped while this screen is open.
        GameHost.mc.func_147108_a(new GuiScoreboardConfig(false));
        assertTrue(GameHost.hud().isEmpty());
        assertTrue(Tessellator.func_178181_a().drawn.isEmpty());
    }
}
