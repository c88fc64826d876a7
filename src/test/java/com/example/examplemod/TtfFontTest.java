/*
 * Checks the TrueType font: which characters become textured quads and which go to the game font,
 * that GlStateManager's texture cache stays accurate, that glyphs are rebuilt at a new scale with
 * the old ones deleted, and how bold affects width.
 */
package com.example.examplemod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.util.List;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.opengl.GL11;

public class TtfFontTest {
    @Before
    public void setUp() {
        GameHost.reset();
    }

    private static int tallestTexture() {
        int tallest = 0;
        for (int[] size : GL11.textures.values()) {
            tallest = Math.max(tallest, size[1]);
        }
        return tallest;
    }

    @Test
    public void ttfFontDrawsAsciiWithGlyphTexturesAtPanelScale() {
        ScoreboardConfig.fontMode = ScoreboardConfig.FontMode.THIN;
        GameHost.sidebar("Title", "Ab\u00e9", 1, "\u00a7kXY", 0);

        List<String> texts = GameHost.hud();

        int texturedQuads = 0;
        for (WorldRenderer.Batch batch : Tessellator.func_178181_a().drawn) {
            if (batch.format == DefaultVertexFormats.field_181707_g) {
                texturedQuads++;
            }
        }
        // Nine quads: five for Title, two for A and b, and one each for the scores 1 and 0; é and
        // each §k character come back as game font strings instead.
        assertEquals("Title, A, b and the scores 1 and 0", 5 + 2 + 2, texturedQuads);
        assertTrue(texts.contains("\u00e9"));
        assertTrue(texts.contains("\u00a7kX"));
        assertTrue(texts.contains("\u00a7kY"));
        assertFalse(texts.contains("A"));

        int gameTexture = GL11.glGenTextures();
        // Bound through GlStateManager so its cache holds this texture; rebinding after the frame
        // reaches GL11 only if the font left the cache in step.
        GlStateManager.func_179144_i(gameTexture);
        GameHost.hud();
        GlStateManager.func_179144_i(gameTexture);
        assertEquals("the game's texture bound again", gameTexture, GL11.bound);

        int textures = GL11.textures.size();
        int tallest = tallestTexture();
        assertTrue(textures >= 512);
        // Scale 160 rebuilds the glyphs larger; an unchanged texture count shows the old set was
        // deleted.
        ScoreboardConfig.scoreboardScale = 160;
        GameHost.hud();
        assertEquals("old glyphs deleted", textures, GL11.textures.size());
        assertTrue(tallestTexture() > tallest);
    }

    @Test
    public void ttfWidthFollowsBoldAndResetCodes() {
        int gameTexture = GL11.glGenTextures();
        GlStateManager.func_179144_i(gameTexture);
        TTFFontRenderer ttf = new TTFFontRenderer(new Font("Segoe UI", Font.PLAIN, 10));
        GlStateManager.func_179144_i(gameTexture);
        assertEquals("the game's texture bound again", gameTexture, GL11.bound);
        float regular = ttf.getStringWidth("A", false);
        float bold = ttf.getStringWidth("A", true);

        assertTrue(bold > regular);
        // A colour code clears bold set by §l just as §r does, but when bold is passed in, the
        // colour code leaves it on.
        assertEquals(bold + regular, ttf.getStringWidth("\u00a7lA\u00a7rA", false), 1e-4);
        assertEquals(bold + regular, ttf.getStringWidth("\u00a7lA\u00a7aA", false), 1e-4);
        assertEquals(2 * bold, ttf.getStringWidth("A\u00a7aA", true), 1e-4);
        ttf.dispose();
    }
}
