/*
 * Draws flat 2D shapes from raw vertices: plain and rounded rectangles, and soft shadows built
 * from gradient bands along the edges plus fan- or ring-shaped corners. Colors arrive as packed
 * ARGB ints, and each method splits them into 0–1 floats before giving every vertex its own color.
 * Each shape method fetches the Tessellator and its WorldRenderer and emits its own primitive:
 * quads, a triangle fan or a quad strip. None of them sets GL state itself, so whatever
 * beginFlatRender set up applies to them. drawRoundedRect builds its outline with addArc inside
 * one fan, while the two shadow methods combine drawGradientQuad with one of the two private
 * corner helpers.
 */
package com.example.examplemod;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

import org.lwjgl.opengl.GL11;

/**
 * Utilidades de dibujo plano: rectángulos, paneles redondeados y sombras.
 *
 * <p>{@link #beginFlatRender()} guarda la matriz y los atributos de OpenGL, y
 * {@link #endFlatRender()} los restaura y deja el color en blanco.
 */
public final class RenderUtils {

    /**
     * Steps per 90° corner in both shadow corner helpers: 14 steps give 15 rim points, about 6.4°
     * apart.
     */
    private static final int CIRCLE_SEGMENTS = 14;
    /**
     * Steps per 90° arc in addArc; four corners give a rounded-rectangle fan 4 × 10 arc points
     * plus its hub and closing point, 42 vertices in all.
     */
    private static final int ROUND_RECT_SEGMENTS = 9;

    private RenderUtils() {
    }

    public static void beginFlatRender() {
        GlStateManager.func_179094_E();
        GlStateManager.func_179123_a();
        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
        // GL_SMOOTH lets colors interpolate between vertices, which the gradient quads, radial
        // corners and rings depend on; endFlatRender passes GL_FLAT back.
        GlStateManager.func_179103_j(GL11.GL_SMOOTH);
        GlStateManager.func_179147_l();
        // The first factor pair blends by source alpha, which is what lets the translucent alpha
        // in packed colors, such as the shadow's maxAlpha, show over what is already drawn.
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        GlStateManager.func_179090_x();
        GlStateManager.func_179097_i();
        GlStateManager.func_179129_p();
        GlStateManager.func_179140_f();
    }

    public static void endFlatRender() {
        // Call once per beginFlatRender; the individual toggles are reset first and the two calls
        // that mirror beginFlatRender's first two come last.
        GlStateManager.func_179098_w();
        GlStateManager.func_179126_j();
        GlStateManager.func_179089_o();
        GlStateManager.func_179084_k();
        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
        GlStateManager.func_179103_j(GL11.GL_FLAT);
        GlStateManager.func_179099_b();
        GlStateManager.func_179121_F();
    }

    public static void drawRect(float x1, float y1, float x2, float y2, int color) {
        Tessellator tess = Tessellator.func_178181_a();
        WorldRenderer wr = tess.func_178180_c();

        // Unpacks ARGB: 0x80FF0000 gives a ≈ 0.502, r = 1, g = 0, b = 0; the & 0xFF also drops the
        // sign bits that >> copies in when alpha is 0x80 or more.
        float a = ((color >> 24) & 0xFF) / 255F;
        float r = ((color >> 16) & 0xFF) / 255F;
        float g = ((color >> 8) & 0xFF) / 255F;
        float b = (color & 0xFF) / 255F;

        // One quad with corners in the order (x1,y2), (x2,y2), (x2,y1), (x1,y1); the coordinates
        // are used as given, with no swap when x1 > x2 or y1 > y2.
        wr.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);
        wr.func_181662_b(x1, y2, 0).func_181666_a(r, g, b, a).func_181675_d();
        wr.func_181662_b(x2, y2, 0).func_181666_a(r, g, b, a).func_181675_d();
        wr.func_181662_b(x2, y1, 0).func_181666_a(r, g, b, a).func_181675_d();
        wr.func_181662_b(x1, y1, 0).func_181666_a(r, g, b, a).func_181675_d();
        tess.func_78381_a();
    }

    public static void drawRoundedRect(float x, float y, float w, float h, float radius, int color) {
        // Caps the radius at half the shorter side, e.g. w = 40, h = 12, radius 8 becomes 6, so
        // opposite arcs meet at most in the middle.
        radius = Math.min(radius, Math.min(w, h) / 2F);
        // Radii of 0.5 or less, which includes zero, negative radii and panels thinner than one
        // pixel, fall back to a sharp rectangle.
        if (radius <= 0.5F) {
            drawRect(x, y, x + w, y + h, color);
            return;
        }

        Tessellator tess = Tessellator.func_178181_a();
        WorldRenderer wr = tess.func_178180_c();

        float a = ((color >> 24) & 0xFF) / 255F;
        float r = ((color >> 16) & 0xFF) / 255F;
        float g = ((color >> 8) & 0xFF) / 255F;
        float b = (color & 0xFF) / 255F;

        wr.func_181668_a(GL11.GL_TRIANGLE_FAN, DefaultVertexFormats.field_181706_f);
        // The fan hub is the panel center; because the outline is convex, every fan triangle from
        // it stays inside the shape.
        wr.func_181662_b(x + w / 2F, y + h / 2F, 0).func_181666_a(r, g, b, a).func_181675_d();

        // Angles run clockwise on screen because y grows downward: 180° to 270° goes from (x, y +
        // radius) on the left edge to (x + radius, y) on the top edge. Each arc ends short of
        // where the next one starts, and the fan triangle between them fills that straight side.
        addArc(wr, x + radius, y + radius, radius, 180F, 270F, r, g, b, a);
        addArc(wr, x + w - radius, y + radius, radius, 270F, 360F, r, g, b, a);
        addArc(wr, x + w - radius, y + h - radius, radius, 0F, 90F, r, g, b, a);
        // This arc ends at (x, y + h - radius); without the closing vertex below, the left
        // straight side up to the first arc's start would stay unfilled.
        addArc(wr, x + radius, y + h - radius, radius, 90F, 180F, r, g, b, a);

        // Cerrar el `TRIANGLE_FAN` al punto inicial del primer arco.
        wr.func_181662_b(x, y + radius, 0).func_181666_a(r, g, b, a).func_181675_d();

        tess.func_78381_a();
    }

    /**
     * Shades only a border size pixels wide outside the rectangle; nothing is drawn inside (x, y,
     * w, h).
     */
    public static void drawShadow(float x, float y, float w, float h, int size, int maxAlpha) {
        Tessellator tess = Tessellator.func_178181_a();
        WorldRenderer wr = tess.func_178180_c();

        // The shadow is black with only alpha set: maxAlpha 300 clamps to 255 and yields
        // 0xFF000000, maxAlpha 90 yields 0x5A000000; the negative int for high alphas still
        // unpacks correctly thanks to the masks.
        int colorFull = ScoreboardConfig.clamp(maxAlpha, 0, 255) << 24;
        int colorClear = 0x00000000;

        // Bandas cortas en las aristas: del borde hacia fuera se desvanecen a 0.
        drawGradientQuad(wr, tess, x, y + h, x + w, y + h + size, colorFull, colorClear, false);
        // Argument order sets the fade direction: colorA goes to y1, or to x1 when horizontal, so
        // the top and left bands pass colorClear first to keep full alpha against the panel.
        drawGradientQuad(wr, tess, x, y - size, x + w, y, colorClear, colorFull, false);
        drawGradientQuad(wr, tess, x + w, y, x + w + size, y + h, colorFull, colorClear, true);
        drawGradientQuad(wr, tess, x - size, y, x, y + h, colorClear, colorFull, true);

        // Esquinas con gradiente radial en arco de 90° para un recorte suave.
        drawRadialCornerShadow(x, y, size, 180F, 270F, colorFull, colorClear);
        // Each corner fan is centered on a panel corner with radius size and fills the square gap
        // left by the two adjacent bands; 270°–360° at (x + w, y) covers the area above and to the
        // right.
        drawRadialCornerShadow(x + w, y, size, 270F, 360F, colorFull, colorClear);
        drawRadialCornerShadow(x + w, y + h, size, 0F, 90F, colorFull, colorClear);
        drawRadialCornerShadow(x, y + h, size, 90F, 180F, colorFull, colorClear);
    }

    public static void drawRoundedShadow(float x, float y, float w, float h, float radius,
                                         int size, int maxAlpha) {
        // Same cap as drawRoundedRect but with no sharp fallback; with radius 0 the bands span the
        // full sides and each ring's inner edge collapses onto the corner, giving the same shape
        // as drawShadow.
        radius = Math.min(radius, Math.min(w, h) / 2F);

        Tessellator tess = Tessellator.func_178181_a();
        WorldRenderer wr = tess.func_178180_c();

        int colorFull = ScoreboardConfig.clamp(maxAlpha, 0, 255) << 24;
        int colorClear = 0x00000000;

        // Bandas de las aristas saltando por los truncos de las esquinas,
        // para que el contorno siga al panel redondeado.
        drawGradientQuad(wr, tess, x + radius, y + h, x + w - radius, y + h + size,
                colorFull, colorClear, false);
        // For x = 0, w = 100, radius 6, size 4, the top band spans x 6 to 94 and the top-left ring
        // lies between radii 6 and 10 around (6, y + 6), so band and ring meet at x = 6.
        drawGradientQuad(wr, tess, x + radius, y - size, x + w - radius, y,
                colorClear, colorFull, false);
        drawGradientQuad(wr, tess, x + w, y + radius, x + w + size, y + h - radius,
                colorFull, colorClear, true);
        drawGradientQuad(wr, tess, x - size, y + radius, x, y + h - radius,
                colorClear, colorFull, true);

        // Corona alrededor del radio de cada esquina para que el halo siga la curva.
        drawCornerShadowRing(x + radius, y + radius, radius, radius + size,
                180F, 270F, colorFull, colorClear);
        // Rings start at the arc radius rather than at the center, so unlike drawShadow's fans
        // they leave the rounded panel corner itself unshaded.
        drawCornerShadowRing(x + w - radius, y + radius, radius, radius + size,
                270F, 360F, colorFull, colorClear);
        drawCornerShadowRing(x + w - radius, y + h - radius, radius, radius + size,
                0F, 90F, colorFull, colorClear);
        drawCornerShadowRing(x + radius, y + h - radius, radius, radius + size,
                90F, 180F, colorFull, colorClear);
    }

    /**
     * Un rectángulo con gradiente lineal entre dos colores, en el estado actual
     * de dibujo. {@code horizontal} alterna entre degradado en X (LR) o en Y.
     */
    public static void drawGradientQuad(WorldRenderer wr, Tessellator tess,
                                        float x1, float y1, float x2, float y2,
                                        int colorA, int colorB, boolean horizontal) {
        // colorA is assigned to the x1 side when horizontal and to the y1 side otherwise; colorB
        // goes to the opposite side.
        float aA = ((colorA >> 24) & 0xFF) / 255F;
        float rA = ((colorA >> 16) & 0xFF) / 255F;
        float gA = ((colorA >> 8) & 0xFF) / 255F;
        float bA = (colorA & 0xFF) / 255F;
        float aB = ((colorB >> 24) & 0xFF) / 255F;
        float rB = ((colorB >> 16) & 0xFF) / 255F;
        float gB = ((colorB >> 8) & 0xFF) / 255F;
        float bB = (colorB & 0xFF) / 255F;

        wr.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);
        // Both branches trace the same corners (x1,y1), (x1,y2), (x2,y2), (x2,y1) and differ only
        // in which pair of corners gets colorA.
        if (horizontal) {
            wr.func_181662_b(x1, y1, 0).func_181666_a(rA, gA, bA, aA).func_181675_d();
            wr.func_181662_b(x1, y2, 0).func_181666_a(rA, gA, bA, aA).func_181675_d();
            wr.func_181662_b(x2, y2, 0).func_181666_a(rB, gB, bB, aB).func_181675_d();
            wr.func_181662_b(x2, y1, 0).func_181666_a(rB, gB, bB, aB).func_181675_d();
        } else {
            wr.func_181662_b(x1, y1, 0).func_181666_a(rA, gA, bA, aA).func_181675_d();
            wr.func_181662_b(x1, y2, 0).func_181666_a(rB, gB, bB, aB).func_181675_d();
            wr.func_181662_b(x2, y2, 0).func_181666_a(rB, gB, bB, aB).func_181675_d();
            wr.func_181662_b(x2, y1, 0).func_181666_a(rA, gA, bA, aA).func_181675_d();
        }
        tess.func_78381_a();
    }

    /** Arco de sombra (centro -> borde) con gradiente radial para el recorte de esquinas. */
    private static void drawRadialCornerShadow(float centerX, float centerY, float radius,
                                               float startDeg, float endDeg,
                                               int centerColor, int outerColor) {
        Tessellator tess = Tessellator.func_178181_a();
        WorldRenderer wr = tess.func_178180_c();

        float aA = ((centerColor >> 24) & 0xFF) / 255F;
        float rA = ((centerColor >> 16) & 0xFF) / 255F;
        float gA = ((centerColor >> 8) & 0xFF) / 255F;
        float bA = (centerColor & 0xFF) / 255F;
        float aB = ((outerColor >> 24) & 0xFF) / 255F;
        float rB = ((outerColor >> 16) & 0xFF) / 255F;
        float gB = ((outerColor >> 8) & 0xFF) / 255F;
        float bB = (outerColor & 0xFF) / 255F;

        wr.func_181668_a(GL11.GL_TRIANGLE_FAN, DefaultVertexFormats.field_181706_f);
        // Only the hub takes centerColor and every rim vertex takes outerColor, so smooth shading
        // produces the radial fade.
        wr.func_181662_b(centerX, centerY, 0).func_181666_a(rA, gA, bA, aA).func_181675_d();
        for (int i = 0; i <= CIRCLE_SEGMENTS; i++) {
            // For 180° to 270°, i = 7 lands at 225°; since startDeg is a float, the division stays
            // fractional.
            float angle = startDeg + (endDeg - startDeg) * i / CIRCLE_SEGMENTS;
            double radians = Math.toRadians(angle);
            wr.func_181662_b(centerX + Math.cos(radians) * radius, centerY + Math.sin(radians) * radius, 0)
                .func_181666_a(rB, gB, bB, aB).func_181675_d();
        }
        tess.func_78381_a();
    }

    /** Corona de esquina (interior a exterior) con gradiente radial, para sombras de paneles redondeados. */
    private static void drawCornerShadowRing(float centerX, float centerY,
                                             float innerRadius, float outerRadius,
                                             float startDeg, float endDeg,
                                             int innerColor, int outerColor) {
        Tessellator tess = Tessellator.func_178181_a();
        WorldRenderer wr = tess.func_178180_c();

        float aA = ((innerColor >> 24) & 0xFF) / 255F;
        float rA = ((innerColor >> 16) & 0xFF) / 255F;
        float gA = ((innerColor >> 8) & 0xFF) / 255F;
        float bA = (innerColor & 0xFF) / 255F;
        float aB = ((outerColor >> 24) & 0xFF) / 255F;
        float rB = ((outerColor >> 16) & 0xFF) / 255F;
        float gB = ((outerColor >> 8) & 0xFF) / 255F;
        float bB = (outerColor & 0xFF) / 255F;

        // GL_QUAD_STRIP consumes inner/outer pairs: 15 pairs make 14 quads, each fading from
        // innerColor at innerRadius to outerColor at outerRadius.
        wr.func_181668_a(GL11.GL_QUAD_STRIP, DefaultVertexFormats.field_181706_f);
        for (int i = 0; i <= CIRCLE_SEGMENTS; i++) {
            float angle = startDeg + (endDeg - startDeg) * i / CIRCLE_SEGMENTS;
            double radians = Math.toRadians(angle);
            wr.func_181662_b(centerX + Math.cos(radians) * innerRadius, centerY + Math.sin(radians) * innerRadius, 0)
                .func_181666_a(rA, gA, bA, aA).func_181675_d();
            wr.func_181662_b(centerX + Math.cos(radians) * outerRadius, centerY + Math.sin(radians) * outerRadius, 0)
                .func_181666_a(rB, gB, bB, aB).func_181675_d();
        }
        tess.func_78381_a();
    }

    private static void addArc(WorldRenderer wr, float centerX, float centerY, float radius,
                               float startDeg, float endDeg,
                               float r, float g, float b, float a) {
        // Adds ROUND_RECT_SEGMENTS + 1 = 10 points, both endpoints included, to the primitive the
        // caller already started; it opens nothing itself, so it only makes sense inside
        // drawRoundedRect's open fan.
        for (int i = 0; i <= ROUND_RECT_SEGMENTS; i++) {
            float angle = startDeg + (endDeg - startDeg) * i / ROUND_RECT_SEGMENTS;
            double radians = Math.toRadians(angle);
            wr.func_181662_b(centerX + Math.cos(radians) * radius, centerY + Math.sin(radians) * radius, 0)
                .func_181666_a(r, g, b, a).func_181675_d();
        }
    }
}
