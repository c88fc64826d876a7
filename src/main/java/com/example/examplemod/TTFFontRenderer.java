/*
 * Renders text in OpenGL from an AWT font by turning each of the first 256 characters into its own
 * texture, once in a regular and once in a bold weight. Glyphs are drawn at four times the font
 * size and shown at a quarter scale. drawString and getStringWidth share the same handling of
 * section-sign formatting codes, so a measured width matches the drawn advance. setWeight rebuilds
 * both glyph sets. dispose deletes every texture, and later draws then fall back to a fixed 4-unit
 * advance per character.
 */
package com.example.examplemod;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.TextAttribute;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.MathHelper;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class TTFFontRenderer {
    /**
     * Glyphs are rasterised at this multiple of the font size, and every metric is divided by it
     * again, so the 4x bitmap shrinks to logical size.
     */
    private static final int SUPERSAMPLE = 4;
    /**
     * Blank pixels added on each side of a glyph bitmap. 8 / SUPERSAMPLE gives the 2-unit offset
     * used in generateChar.
     */
    private static final int TEXTURE_PADDING = 8;
    private static final int[] COLOR_CODES = new int[32];
    /**
     * Indexed by char value. Characters at 256 or above are drawn and measured as '?'.
     */
    private final CharData[] regularData = new CharData[256];
    private final CharData[] boldData = new CharData[256];
    private final Font awtFont;
    private final boolean fractionalMetrics = false;
    /**
     * Starts at WEIGHT_REGULAR (1.0) so that setWeight(1.0) right after construction does not
     * trigger a rebuild.
     */
    private float currentWeight = TextAttribute.WEIGHT_REGULAR;
    private float fontHeight;

    // Formatting color table: 16 normal colors followed by their darkened shadow variants.
    static {
        for (int i = 0; i < 32; i++) {
            // Bit 3 of the index adds 85 to each channel. Bits 2, 1 and 0 add 170 to red, green
            // and blue. For example, i=14 gives 255,255,85.
            int shadow = (i >> 3 & 1) * 85;
            int r = (i >> 2 & 1) * 170 + shadow;
            int g = (i >> 1 & 1) * 170 + shadow;
            int b = (i & 1) * 170 + shadow;
            // Index 6 would be 170,170,0. Adding 85 to red makes it 255,170,0.
            if (i == 6) r += 85;
            if (i >= 16) {
                // Indices 16 to 31 repeat 0 to 15 at a quarter brightness. For example, i=31 gives
                // 63,63,63.
                r /= 4;
                g /= 4;
                b /= 4;
            }
            COLOR_CODES[i] = (r & 255) << 16 | (g & 255) << 8 | b & 255;
        }
    }

    public TTFFontRenderer(Font font) {
        this.awtFont = font;
        this.setupCharacters(this.regularData, font);
        Map<TextAttribute, Object> boldAttrs = new HashMap<>();
        boldAttrs.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
        this.setupCharacters(this.boldData, font.deriveFont(boldAttrs));
    }

    public void setWeight(float weight) {
        // Clamped to the range WEIGHT_EXTRA_LIGHT to 2.5, and changes under 0.01 are ignored,
        // because every rebuild regenerates 512 textures.
        weight = Math.max(TextAttribute.WEIGHT_EXTRA_LIGHT, Math.min(2.5f, weight));
        if (Math.abs(weight - this.currentWeight) < 0.01f) {
            return;
        }
        this.currentWeight = weight;
        this.rebuildWithWeight(weight);
    }

    public float drawString(String text, float x, float y, int color, boolean useBold) {
        if (text == null || text.length() == 0) {
            return 0.0f;
        }
        int baseColor = this.ensureAlpha(color);
        int activeColor = baseColor;
        boolean activeBold = useBold;
        GlStateManager.func_179094_E();
        GlStateManager.func_179147_l();
        // Standard alpha blending is used so that the antialiased glyph edges blend over what is
        // already drawn.
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        GlStateManager.func_179098_w();
        float curX = x;
        for (int i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            // Character 167 is the section sign. It and the next character are both consumed. A
            // section sign at the very end of the string has no code after it, so it is drawn as
            // an ordinary character.
            if (c == 167 && i + 1 < text.length()) {
                char code = Character.toLowerCase(text.charAt(i + 1));
                // Indices 0 to 15 are colour codes, 17 is 'l' (bold) and 21 is 'r' (reset). The
                // codes k, m, n and o, and characters not in this string, are swallowed without
                // effect.
                int codeIndex = "0123456789abcdefklmnor".indexOf(code);
                if (codeIndex >= 0 && codeIndex < 16) {
                    // The caller's alpha is kept and only the RGB comes from the table. For
                    // example, base 0x80FFFFFF with code 'c' gives 0x80FF5555.
                    activeColor = baseColor & 0xFF000000 | COLOR_CODES[codeIndex];
                    // A colour code also cancels any bold turned on by 'l' and goes back to the
                    // caller's useBold.
                    activeBold = useBold;
                } else if (codeIndex == 17) {
                    activeBold = true;
                } else if (codeIndex == 21) {
                    activeColor = baseColor;
                    activeBold = useBold;
                }
                ++i;
                continue;
            }
            curX += this.drawChar(c, curX, y, activeColor, activeBold);
        }
        // The colour is reset to opaque white so that the last glyph's tint does not carry over to
        // later rendering.
        GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
        GlStateManager.func_179084_k();
        GlStateManager.func_179121_F();
        // Returns the total advance, in the same units as getStringWidth.
        return curX - x;
    }

    /**
     * Applies the same code parsing as drawString, minus the colours, so the width covers only
     * characters that are actually drawn.
     */
    public float getStringWidth(String text, boolean useBold) {
        if (text == null || text.length() == 0) {
            return 0.0f;
        }
        boolean activeBold = useBold;
        float width = 0.0f;
        for (int i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            if (c == 167 && i + 1 < text.length()) {
                char code = Character.toLowerCase(text.charAt(i + 1));
                int codeIndex = "0123456789abcdefklmnor".indexOf(code);
                if (codeIndex >= 0 && codeIndex < 16) {
                    activeBold = useBold;
                } else if (codeIndex == 17) {
                    activeBold = true;
                } else if (codeIndex == 21) {
                    activeBold = useBold;
                }
                ++i;
                continue;
            }
            if (c >= 256) {
                c = '?';
            }
            CharData cd = (activeBold ? this.boldData : this.regularData)[c];
            // Entries are null only after dispose. Such characters add nothing here, while
            // drawChar advances 4 for them.
            if (cd == null) continue;
            width += cd.advance;
        }
        return width;
    }

    public float getFontHeight() {
        return this.fontHeight;
    }

    public void dispose() {
        this.deleteCharacters(this.regularData);
        this.deleteCharacters(this.boldData);
    }

    private void rebuildWithWeight(float weight) {
        Map<TextAttribute, Object> attrs = new HashMap<>();
        attrs.put(TextAttribute.WEIGHT, weight);
        Font weightedFont = this.awtFont.deriveFont(attrs);
        this.setupCharacters(this.regularData, weightedFont);
        // The bold set sits one weight step above the regular set, capped at 2.5. For example,
        // weight 1.0 gives bold 2.0.
        float boldWeight = Math.min(weight + 1.0f, 2.5f);
        attrs.put(TextAttribute.WEIGHT, boldWeight);
        this.setupCharacters(this.boldData, this.awtFont.deriveFont(attrs));
    }

    private void setupCharacters(CharData[] target, Font font) {
        // The old textures are deleted first so that a rebuild does not leak GL textures.
        this.deleteCharacters(target);
        float maxHeight = 0.0f;
        for (int i = 0; i < 256; ++i) {
            char c = (char)i;
            target[i] = this.generateChar(font, c);
            maxHeight = Math.max(maxHeight, target[i].height);
        }
        // fontHeight comes only from the regular set. It includes the padding, for example (ascent
        // + descent + 16) / 4.
        if (target == this.regularData) {
            this.fontHeight = maxHeight;
        }
    }

    private void deleteCharacters(CharData[] target) {
        for (int i = 0; i < target.length; ++i) {
            if (target[i] == null) continue;
            GlStateManager.func_179150_h(target[i].textureId);
            target[i] = null;
        }
    }

    private CharData generateChar(Font font, char c) {
        // A 1x1 image exists only to get a Graphics2D whose FontMetrics reflect the same rendering
        // hints used for the real bitmap.
        BufferedImage probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        Graphics2D probeG = probe.createGraphics();
        this.applyQualityHints(probeG);
        Font renderFont = font.deriveFont(font.getSize2D() * SUPERSAMPLE);
        probeG.setFont(renderFont);
        FontMetrics metrics = probeG.getFontMetrics();
        int charWidth = metrics.charWidth(c);
        int ascent = metrics.getAscent();
        int descent = metrics.getDescent();
        probeG.dispose();

        // Worked example: a size-18 font renders at 72. If charWidth is 40, then imgW = 40 + 16 =
        // 56, logicalW = 14 and advance = 10.
        int imgW = MathHelper.func_76143_f(Math.max(1, charWidth)) + TEXTURE_PADDING * 2;
        int imgH = MathHelper.func_76143_f(Math.max(1, ascent + descent)) + TEXTURE_PADDING * 2;
        if (imgW < 1) imgW = 1;
        if (imgH < 1) imgH = 1;

        BufferedImage img = new BufferedImage(imgW, imgH, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        this.applyQualityHints(g);
        g.setFont(renderFont);
        g.setColor(Color.WHITE);
        // The baseline is placed at ascent + padding, so the glyph sits inside an 8-pixel border
        // on every side.
        g.drawString(String.valueOf(c), TEXTURE_PADDING, ascent + TEXTURE_PADDING);
        g.dispose();

        int textureId = this.uploadTexture(img);
        float logicalW = (float)imgW / SUPERSAMPLE;
        float logicalH = (float)imgH / SUPERSAMPLE;
        // This equals TEXTURE_PADDING / SUPERSAMPLE. Shifting the quad left and up by it puts the
        // glyph's left edge and top of ascent at the draw position.
        float pad = 2.0f;
        float advance = Math.max(1.0f, (float)charWidth / SUPERSAMPLE);
        // Spaces advance at least 4 units so that words stay visibly separated at small sizes.
        if (c == ' ') advance = Math.max(4.0f, advance);
        return new CharData(textureId, logicalW, logicalH, advance, -pad, -pad);
    }

    private void applyQualityHints(Graphics2D g) {
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
    }

    private int uploadTexture(BufferedImage img) {
        int w = img.getWidth();
        int h = img.getHeight();
        int[] pixels = new int[w * h];
        img.getRGB(0, 0, w, h, pixels, 0, w);
        // Pixels are repacked from the ARGB ints that getRGB returns into RGBA byte order, as
        // glTexImage2D expects with GL_RGBA/GL_UNSIGNED_BYTE.
        ByteBuffer buffer = BufferUtils.createByteBuffer(w * h * 4);
        for (int i = 0; i < pixels.length; ++i) {
            int pixel = pixels[i];
            // Fully transparent pixels become white so linear filtering leaves no dark fringe.
            if ((pixel >> 24 & 255) == 0) pixel = 0xFFFFFF;
            buffer.put((byte)(pixel >> 16 & 255));
            buffer.put((byte)(pixel >> 8 & 255));
            buffer.put((byte)(pixel & 255));
            buffer.put((byte)(pixel >> 24 & 255));
        }
        // flip rewinds the buffer to position 0 so the upload reads all the bytes that were just
        // written.
        buffer.flip();
        int textureId = GL11.glGenTextures();
        // The texture is bound before the glTexParameteri calls because those calls act on the
        // currently bound texture.
        GlStateManager.func_179144_i(textureId);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        // Clamping stops linear filtering from sampling the opposite edge of the bitmap.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, w, h, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
        return textureId;
    }

    private float drawChar(char c, float x, float y, int color, boolean useBold) {
        if (c >= 256) c = '?';
        CharData[] data = useBold ? this.boldData : this.regularData;
        CharData cd = data[c];
        // This only happens after dispose, and the fixed 4-unit advance keeps the later characters
        // spaced.
        if (cd == null) return 4.0f;

        float a = (color >> 24 & 255) / 255.0f;
        float r = (color >> 16 & 255) / 255.0f;
        float g = (color >> 8 & 255) / 255.0f;
        float b = (color & 255) / 255.0f;
        GlStateManager.func_179131_c(r, g, b, a);
        // Each glyph has its own texture, so every character is a separate bind and a separate
        // draw call.
        GlStateManager.func_179144_i(cd.textureId);

        Tessellator tess = Tessellator.func_178181_a();
        WorldRenderer wr = tess.func_178180_c();
        wr.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        float drawX = x + cd.offsetX;
        float drawY = y + cd.offsetY;
        // The corners go bottom-left, bottom-right, top-right, top-left, with texture coordinates
        // spanning the whole padded bitmap.
        wr.func_181662_b(drawX, drawY + cd.height, 0.0).func_181673_a(0.0, 1.0).func_181675_d();
        wr.func_181662_b(drawX + cd.width, drawY + cd.height, 0.0).func_181673_a(1.0, 1.0).func_181675_d();
        wr.func_181662_b(drawX + cd.width, drawY, 0.0).func_181673_a(1.0, 0.0).func_181675_d();
        wr.func_181662_b(drawX, drawY, 0.0).func_181673_a(0.0, 0.0).func_181675_d();
        tess.func_78381_a();
        return cd.advance;
    }

    private int ensureAlpha(int color) {
        // A colour with a zero alpha byte is treated as opaque. For example, 0xFF5555 becomes
        // 0xFFFF5555, so a plain RGB value never draws invisibly.
        if ((color & 0xFF000000) == 0) {
            return 0xFF000000 | color;
        }
        return color;
    }

    /**
     * Size data is in logical units (bitmap pixels / SUPERSAMPLE). The offsets are negative so
     * that the quad's padded border is shifted out from the draw position.
     */
    private static final class CharData {
        private final int textureId;
        private final float width;
        private final float height;
        private final float advance;
        private final float offsetX;
        private final float offsetY;

        private CharData(int textureId, float width, float height, float advance, float offsetX, float offsetY) {
            this.textureId = textureId;
            this.width = width;
            this.height = height;
            this.advance = advance;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }
    }
}
