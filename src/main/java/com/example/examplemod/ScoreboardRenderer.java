/*
 * Replaces the sidebar objective with a custom panel drawn on each overlay frame. The Pre handler
 * turns off Forge's own objective drawing, and the Post handler calls renderScoreboard.
 * renderScoreboard builds a ScoreboardData snapshot of at most 15 lines plus an optional footer,
 * sizes it with the vanilla font width, clamps it on screen, then draws the shadow, background,
 * separators and text. Text is drawn either by the vanilla renderer or by a hybrid path that sends
 * printable ASCII to a cached TrueType renderer and everything else to vanilla drawing. The last
 * panel bounds stay in static fields so callers can hit-test against them.
 */
package com.example.examplemod;

import java.awt.Font;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.scoreboard.Score;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.client.GuiIngameForge;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.opengl.GL11;

/**
 * Draws the sidebar objective as a custom panel in place of Forge's vanilla
 * objective rendering.
 */
public class ScoreboardRenderer {

    /**
     * The position of a character in this string is its format slot: 0 to 15 are the colors that
     * index MC_COLOR_CODES, and 16 to 21 are k, l, m, n, o and r, which the hybrid loops turn into
     * style flags or a reset.
     */
    private static final String MC_FORMAT_CODES = "0123456789abcdefklmnor";
    /**
     * Filled by the static block below; only entries 0 to 15 are read, by drawHybridText.
     */
    private static final int[] MC_COLOR_CODES = new int[32];

    // Vanilla chat colors: 16 colors followed by their darker shadow variants.
    static {
        for (int i = 0; i < 32; i++) {
            // Bit 3 adds 85 to every channel, and bits 2, 1 and 0 add 170 to red, green and blue;
            // for example i = 12 (binary 1100) gives red 255, green 85, blue 85.
            int shadow = (i >> 3 & 1) * 85;
            int red = (i >> 2 & 1) * 170 + shadow;
            int green = (i >> 1 & 1) * 170 + shadow;
            int blue = (i & 1) * 170 + shadow;
            // Index 6 gets 85 more red: 170 + 85 = 255 red, 170 green, 0 blue, instead of the
            // plain bit pattern.
            if (i == 6) {
                red += 85;
            }
            // Entries 16 to 31 use the same bit formula divided by four; for example i = 28 gives
            // 255 / 4 = 63 red and 85 / 4 = 21 green and blue.
            if (i >= 16) {
                red /= 4;
                green /= 4;
                blue /= 4;
            }
            // Packs an opaque ARGB value; each & 255 mask keeps a channel inside its own byte.
            MC_COLOR_CODES[i] = 255 << 24 | (red & 255) << 16 | (green & 255) << 8 | blue & 255;
        }
    }

    /**
     * RGB only; alphaColor adds the configured background alpha on top.
     */
    private static final int PANEL_RGB = 0x050507;
    private static final int TEXT_COLOR = 0xFFFFFFFF;
    private static final int SCORE_COLOR = 0xFFE6F3FF;
    /**
     * Shadow spread in unscaled pixels; renderScoreboard multiplies it by the scale and never lets
     * it fall below 4.
     */
    private static final int SHADOW_SIZE = 5;
    private static final int SHADOW_ALPHA = 142;
    /**
     * Created lazily by getTtfFontRenderer and rebuilt whenever ttfFontKey (font mode plus pixel
     * size) changes.
     */
    private static TTFFontRenderer ttfFontRenderer;
    private static String ttfFontKey = "";

    /**
     * Bounds of the last panel drawn, in scaled GUI pixels; a frame with no data returns before
     * updating them, so they keep their previous values.
     */
    private static float lastPanelX;
    private static float lastPanelY;
    private static float lastPanelW;
    private static float lastPanelH;

    @SubscribeEvent
    public void onRenderOverlayPre(RenderGameOverlayEvent.Pre event) {
        // Only the ALL element is handled, so the flag is set once per frame rather than once per
        // overlay element.
        if (event.type != RenderGameOverlayEvent.ElementType.ALL) {
            return;
        }
        // Turns off Forge's objective drawing so only this panel appears; it is set again on every
        // Pre event.
        GuiIngameForge.renderObjective = false;
    }

    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        if (event.type != RenderGameOverlayEvent.ElementType.ALL) {
            return;
        }

        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71474_y.field_74330_P) {
            return;
        }

        // Nothing is drawn from the overlay while GuiScoreboardConfig is open; preview is false
        // here, so sample data never shows in normal play.
        if (mc.field_71462_r instanceof GuiScoreboardConfig) {
            return;
        }

        renderScoreboard(mc, event.resolution, false);
    }

    /**
     * With preview true, sample lines are drawn when there is no world, player or sidebar
     * objective; with preview false those cases draw nothing. Panel size comes from vanilla widths
     * times the scale, whatever the font mode.
     */
    public static void renderScoreboard(Minecraft mc, ScaledResolution resolution, boolean preview) {
        ScoreboardData data = buildScoreboardData(mc, preview);
        if (data == null || data.lines.isEmpty()) {
            return;
        }

        // The scale is the configured percentage clamped to 70..160; for example 125 gives 1.25,
        // so padding is 3.75 and each line is 12.5 high.
        float scale = getScoreboardScale();
        // Creates or rebuilds the TTF renderer before measuring, so later width and draw calls in
        // this frame reuse it.
        prepareConfiguredFont();
        float paddingX = 3.0f * scale;
        float paddingY = 3.0f * scale;
        float headerHeight = mc.field_71466_p.field_78288_b * scale;
        float lineHeight = 10.0f * scale;
        float headerGap = 2.0f * scale;
        // drawScoreboardText advances by these same amounts (9 scaled pixels per separator, 2 for
        // the header gap), so layout and drawing must change together.
        float separatorHeight = ScoreboardConfig.separatorEnabled ? 9.0f * scale : 0.0f;
        float width = getPanelStringWidth(mc, data.title);

        // Width is the widest of the title and each line's text, plus its score and a 6-pixel
        // scaled gap when numbers are shown.
        for (int i = 0; i < data.lines.size(); i++) {
            ScoreboardLine line = data.lines.get(i);
            float lineWidth = getPanelStringWidth(mc, line.text);
            if (!ScoreboardConfig.removeNumbers && line.scoreText.length() > 0) {
                lineWidth += getPanelStringWidth(mc, line.scoreText) + 6.0f * scale;
            }
            width = Math.max(width, lineWidth);
        }

        width = width + paddingX * 2.0f;
        // Minimum width: at scale 1.0 even a one-letter board is 42 pixels wide.
        if (width < 42.0f * scale) {
            width = 42.0f * scale;
        }

        // Example at scale 1.0 with separators on, 4 lines, a footer and a header height of 9: 3 +
        // 9 + 2 + 9 + 40 + 9 + 3 = 75.
        float height = paddingY + headerHeight + headerGap + separatorHeight
                + lineHeight * data.lines.size()
                + (data.footerIndex >= 0 ? (ScoreboardConfig.separatorEnabled ? separatorHeight : 2.0f * scale) : 0.0f)
                + paddingY;
        // Keeps the panel's corner within zero and the screen size minus the panel size, in scaled
        // GUI pixels.
        float x = ScoreboardConfig.clamp(ScoreboardConfig.scoreboardX, 0.0f, resolution.func_78326_a() - width);
        float y = ScoreboardConfig.clamp(ScoreboardConfig.scoreboardY, 0.0f, resolution.func_78328_b() - height);

        // Stored before drawing so hit tests use this frame's layout.
        lastPanelX = x;
        lastPanelY = y;
        lastPanelW = width;
        lastPanelH = height;

        // The shapes and the text are all drawn between beginFlatRender and the matching
        // endFlatRender below.
        RenderUtils.beginFlatRender();
        float radius = ScoreboardConfig.smoothEdges ? 3.5f * scale : 0.0f;
        if (ScoreboardConfig.dropShadow) {
            if (ScoreboardConfig.smoothEdges) {
                // Spread scales with the panel but has a floor of 4; for example 5 * 0.7 = 3.5
                // rounds to 4, and 5 * 1.6 gives 8.
                RenderUtils.drawRoundedShadow(x, y, width, height, radius, Math.max(4, Math.round(SHADOW_SIZE * scale)), SHADOW_ALPHA);
            } else {
                RenderUtils.drawShadow(x, y, width, height, Math.max(4, Math.round(SHADOW_SIZE * scale)), SHADOW_ALPHA);
            }
        }
        // Alpha is clamped to 0..255 and placed in the top byte, e.g. 128 over 0x050507 gives
        // 0x80050507.
        int panelColor = alphaColor(ScoreboardConfig.backgroundAlpha, PANEL_RGB);
        if (ScoreboardConfig.smoothEdges) {
            RenderUtils.drawRoundedRect(x, y, width, height, radius, panelColor);
        } else {
            RenderUtils.drawRect(x, y, x + width, y + height, panelColor);
        }
        net.minecraft.client.renderer.GlStateManager.func_179098_w();

        drawScoreboardText(mc, x, y, width, lineHeight, paddingX, paddingY, data);
        RenderUtils.endFlatRender();
    }

    public static boolean isMouseOverLastPanel(int mouseX, int mouseY) {
        return mouseX >= lastPanelX && mouseX <= lastPanelX + lastPanelW
                && mouseY >= lastPanelY && mouseY <= lastPanelY + lastPanelH;
    }

    public static float getLastPanelX() {
        return lastPanelX;
    }

    public static float getLastPanelY() {
        return lastPanelY;
    }

    public static float getLastPanelW() {
        return lastPanelW;
    }

    public static float getLastPanelH() {
        return lastPanelH;
    }

    /**
     * Follows the vertical layout that renderScoreboard measured: the centred title, the optional
     * separator, then each line with its score right-aligned at the inner edge.
     */
    private static void drawScoreboardText(Minecraft mc, float x, float y, float width, float lineHeight, float paddingX, float paddingY, ScoreboardData data) {
        float scale = getScoreboardScale();
        float textHeight = mc.field_71466_p.field_78288_b * scale;
        // Uses the draw width of the active font mode, not the panel width, so the title is
        // centred on what is actually drawn; heading = true makes the hybrid path measure it bold.
        float titleWidth = getDrawStringWidth(mc, data.title, true);
        float currentY = y + paddingY;
        drawText(mc, data.title, x + (width - titleWidth) / 2.0f, currentY, TEXT_COLOR, true);
        // Title height plus the 2-pixel scaled gap, matching headerHeight + headerGap in
        // renderScoreboard.
        currentY += textHeight + 2.0f * scale;

        if (ScoreboardConfig.separatorEnabled) {
            drawSeparator(mc, x + paddingX, currentY, width - paddingX * 2.0f);
            currentY += 9.0f * scale;
        }

        for (int i = 0; i < data.lines.size(); i++) {
            ScoreboardLine line = data.lines.get(i);
            // The footer line gets a separator or a 2-pixel gap before it, the same space
            // renderScoreboard added to the height.
            if (i == data.footerIndex) {
                if (ScoreboardConfig.separatorEnabled) {
                    drawSeparator(mc, x + paddingX, currentY, width - paddingX * 2.0f);
                    currentY += 9.0f * scale;
                } else {
                    currentY += 2.0f * scale;
                }
            }
            // The footer uses the configured shortcut color; other lines start white and change
            // through their own § codes.
            int lineColor = i == data.footerIndex ? ScoreboardConfig.serverShortcutColor : TEXT_COLOR;
            drawText(mc, line.text, x + paddingX, currentY, lineColor, false);
            if (!ScoreboardConfig.removeNumbers && line.scoreText.length() > 0) {
                float scoreWidth = getDrawStringWidth(mc, line.scoreText, false);
                // Right-aligned: with width 80, padding 3 and a score 12 wide, the score starts at
                // x + 65.
                drawText(mc, line.scoreText, x + width - paddingX - scoreWidth, currentY, SCORE_COLOR, false);
            }
            currentY += lineHeight;
        }
    }

    /**
     * Returns null, or preview data, when there is no world, no player or no objective in display
     * slot 1.
     */
    private static ScoreboardData buildScoreboardData(Minecraft mc, boolean preview) {
        if (mc.field_71441_e == null || mc.field_71439_g == null) {
            return preview ? buildPreviewData() : null;
        }

        Scoreboard scoreboard = mc.field_71441_e.func_96441_U();
        ScoreObjective objective = scoreboard.func_96539_a(1);
        if (objective == null) {
            return preview ? buildPreviewData() : null;
        }

        Collection<Score> scores = scoreboard.func_96534_i(objective);
        List<Score> filtered = new ArrayList<Score>();
        List<Score> sortedScores = new ArrayList<Score>(scores);
        // Sorts with the Score comparator, then drops entries whose name is null or starts with
        // '#'.
        Collections.sort(sortedScores, Score.field_96658_a);
        for (int i = 0; i < sortedScores.size(); i++) {
            Score score = sortedScores.get(i);
            if (score.func_96653_e() != null && !score.func_96653_e().startsWith("#")) {
                filtered.add(score);
            }
        }
        // Keeps the last 15 sorted entries, then reverses them; with 20 scores, sorted positions 5
        // to 19 are kept and 19 is shown first.
        if (filtered.size() > 15) {
            filtered = new ArrayList<Score>(filtered.subList(filtered.size() - 15, filtered.size()));
        }
        Collections.reverse(filtered);

        List<ScoreboardLine> lines = new ArrayList<ScoreboardLine>();
        for (int i = 0; i < filtered.size(); i++) {
            Score score = filtered.get(i);
            String playerName = score.func_96653_e();
            // The line text is built by ScorePlayerTeam's static formatter from the player's team,
            // which may be null, and the name.
            ScorePlayerTeam team = scoreboard.func_96509_i(playerName);
            String text = ScorePlayerTeam.func_96667_a(team, playerName);
            if (ScoreboardConfig.smartNumber) {
                // With smartNumber on, numbers are abbreviated in the line text as well as in the
                // score.
                text = NumberFormatter.abbreviateNumbersInText(text);
            }
            String scoreText = ScoreboardConfig.smartNumber ? NumberFormatter.abbreviateNumber(score.func_96652_c()) : Integer.toString(score.func_96652_c());
            lines.add(new ScoreboardLine(text, scoreText));
        }

        String title = objective.func_96678_d();
        if (ScoreboardConfig.smartNumber) {
            title = NumberFormatter.abbreviateNumbersInText(title);
        }
        return finalizeFooter(new ScoreboardData(title, lines));
    }

    /**
     * Fixed sample lines. The last line has no score and a stripped text with a dot and no space,
     * so finalizeFooter marks it as the footer unless the shortcut is hidden.
     */
    private static ScoreboardData buildPreviewData() {
        List<ScoreboardLine> lines = new ArrayList<ScoreboardLine>();
        lines.add(new ScoreboardLine(EnumChatFormatting.AQUA + "Coins", ScoreboardConfig.smartNumber ? "5.03k" : "5030"));
        lines.add(new ScoreboardLine(EnumChatFormatting.GREEN + "Kills", "214"));
        lines.add(new ScoreboardLine(EnumChatFormatting.YELLOW + "Level", "32"));
        lines.add(new ScoreboardLine(EnumChatFormatting.GRAY + "play.server.net", ""));
        return finalizeFooter(new ScoreboardData(EnumChatFormatting.BOLD + "Aurora Scoreboard", lines));
    }

    /**
     * Only the last line can become the footer. With hideServerShortcut set, that line is removed
     * and footerIndex returns to -1, so neither the footer gap nor the shortcut color applies.
     */
    private static ScoreboardData finalizeFooter(ScoreboardData data) {
        data.footerIndex = -1;
        if (data.lines.isEmpty()) {
            return data;
        }
        int last = data.lines.size() - 1;
        if (isFooterLine(data.lines.get(last).text)) {
            data.footerIndex = last;
            if (ScoreboardConfig.hideServerShortcut) {
                data.lines.remove(last);
                data.footerIndex = -1;
            }
        }
        return data;
    }

    private static boolean isFooterLine(String text) {
        // § codes are stripped first, so color codes don't affect the test.
        String clean = EnumChatFormatting.func_110646_a(text);
        if (clean == null) {
            return false;
        }
        clean = clean.trim().toLowerCase(Locale.ENGLISH);
        if (clean.length() == 0) {
            return false;
        }
        // Any inner space rules the line out, so ordinary phrases never count as a footer.
        if (clean.indexOf(' ') >= 0) {
            return false;
        }
        // For example 'example.net' matches on the dot and 'playnow' on the prefix, while 'kills'
        // does not; a single word ending in 'gg' also counts.
        return clean.indexOf('.') >= 0 || clean.startsWith("play") || clean.endsWith("net") || clean.endsWith("com") || clean.endsWith("org") || clean.endsWith("gg");
    }

    private static int alphaColor(int alpha, int rgb) {
        return ScoreboardConfig.clamp(alpha, 0, 255) << 24 | (rgb & 0xFFFFFF);
    }

    private static void prepareConfiguredFont() {
        if (ScoreboardConfig.fontMode.usesTtf()) {
            getTtfFontRenderer();
        }
    }

    /**
     * Pixel size is 10 times the scale, rounded, with a floor of 10: every scale below 1.0 uses
     * 10, and 1.25 gives 13 because 12.5 rounds up. The old renderer is disposed before a new one
     * replaces it.
     */
    private static TTFFontRenderer getTtfFontRenderer() {
        float scale = getScoreboardScale();
        int fontSize = Math.max(10, Math.round(10 * scale));
        String desiredKey = ScoreboardConfig.fontMode.name() + ":" + fontSize;
        if (ttfFontRenderer == null || !desiredKey.equals(ttfFontKey)) {
            if (ttfFontRenderer != null) {
                ttfFontRenderer.dispose();
            }
            Font font = new Font("Segoe UI", Font.PLAIN, fontSize);
            ttfFontRenderer = new TTFFontRenderer(font);
            // BOLD mode gets weight 2.0; any other TTF mode gets 0.96.
            ttfFontRenderer.setWeight(ScoreboardConfig.fontMode == ScoreboardConfig.FontMode.BOLD ? 2.0f : 0.96f);
            ttfFontKey = desiredKey;
        }
        return ttfFontRenderer;
    }

    /**
     * Panel layout always measures with the vanilla renderer times the scale.
     */
    private static float getPanelStringWidth(Minecraft mc, String text) {
        return mc.field_71466_p.func_78256_a(text) * getScoreboardScale();
    }

    /**
     * MINECRAFT mode gives the same result as getPanelStringWidth; other modes add up
     * per-character widths from the hybrid path.
     */
    private static float getDrawStringWidth(Minecraft mc, String text, boolean heading) {
        if (ScoreboardConfig.fontMode == ScoreboardConfig.FontMode.MINECRAFT) {
            return mc.field_71466_p.func_78256_a(text) * getScoreboardScale();
        }
        return getHybridStringWidth(mc, text, heading);
    }

    private static void drawText(Minecraft mc, String text, float x, float y, int color, boolean heading) {
        if (ScoreboardConfig.fontMode == ScoreboardConfig.FontMode.MINECRAFT) {
            net.minecraft.client.gui.FontRenderer fr = mc.field_71466_p;
            float textScale = getScoreboardScale();
            // Near scale 1 the text is drawn at integer-truncated coordinates; otherwise a pushed
            // matrix translates to (x, y) and scales, which keeps the fractional position, then is
            // popped.
            if (Math.abs(textScale - 1.0f) < 0.01f) {
                fr.func_78276_b(text, (int) x, (int) y, color);
            } else {
                net.minecraft.client.renderer.GlStateManager.func_179094_E();
                net.minecraft.client.renderer.GlStateManager.func_179109_b(x, y, 0.0f);
                net.minecraft.client.renderer.GlStateManager.func_179152_a(textScale, textScale, 1.0f);
                fr.func_78276_b(text, 0, 0, color);
                net.minecraft.client.renderer.GlStateManager.func_179121_F();
            }
        } else {
            drawHybridText(mc, text, x, y, color, heading);
        }
    }

    /**
     * Runs the same format-code state machine as drawHybridText, without the color, so measured
     * and drawn widths agree; a change to one loop must go into the other.
     */
    private static float getHybridStringWidth(Minecraft mc, String text, boolean heading) {
        if (text == null || text.length() == 0) {
            return 0.0f;
        }
        TTFFontRenderer ttf = getTtfFontRenderer();
        float vanillaScale = getScoreboardScale();
        float width = 0.0f;
        boolean bold = heading;
        boolean obfuscated = false;
        boolean strikethrough = false;
        boolean underline = false;
        boolean italic = false;

        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            // 167 is the section sign that starts a format code; a § at the very end has no code
            // after it and is measured as an ordinary character.
            if (ch == 167 && i + 1 < text.length()) {
                char code = Character.toLowerCase(text.charAt(i + 1));
                int formatIndex = MC_FORMAT_CODES.indexOf(code);
                // A color code clears every style, and bold goes back to the heading default
                // rather than off.
                if (formatIndex >= 0 && formatIndex < 16) {
                    bold = heading;
                    obfuscated = false;
                    strikethrough = false;
                    underline = false;
                    italic = false;
                } else if (formatIndex == 16) {
                    obfuscated = true;
                } else if (formatIndex == 17) {
                    bold = true;
                } else if (formatIndex == 18) {
                    strikethrough = true;
                } else if (formatIndex == 19) {
                    underline = true;
                } else if (formatIndex == 20) {
                    italic = true;
                } else if (formatIndex == 21) {
                    bold = heading;
                    obfuscated = false;
                    strikethrough = false;
                    underline = false;
                    italic = false;
                }
                // Consumes the code character; an unknown code is consumed the same way and has no
                // effect.
                i++;
            } else {
                String part = String.valueOf(ch);
                // Printable ASCII without the k, m, n or o styles is measured by TTF; anything
                // else goes to vanilla with the style codes prefixed.
                if (isTtfSafe(ch) && !needsVanillaFormatting(obfuscated, strikethrough, underline, italic)) {
                    width += ttf.getStringWidth(part, bold);
                } else {
                    width += getVanillaPartWidth(mc, part, vanillaScale, bold, obfuscated, strikethrough, underline, italic);
                }
            }
        }
        return width;
    }

    private static void drawHybridText(Minecraft mc, String text, float x, float y, int color, boolean heading) {
        if (text == null || text.length() == 0) {
            return;
        }
        TTFFontRenderer ttf = getTtfFontRenderer();
        float vanillaScale = getScoreboardScale();
        float currentX = x;
        // A color with no alpha byte becomes opaque, e.g. 0xFFFFFF becomes 0xFFFFFFFF.
        int currentColor = ensureAlpha(color);
        boolean bold = heading;
        boolean obfuscated = false;
        boolean strikethrough = false;
        boolean underline = false;
        boolean italic = false;

        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch == 167 && i + 1 < text.length()) {
                char code = Character.toLowerCase(text.charAt(i + 1));
                int formatIndex = MC_FORMAT_CODES.indexOf(code);
                if (formatIndex >= 0 && formatIndex < 16) {
                    // Keeps the caller's alpha and takes RGB from the table; for example code c
                    // (index 12) on 0xFFFFFFFF gives 0xFFFF5555.
                    currentColor = color & 0xFF000000 | MC_COLOR_CODES[formatIndex] & 0x00FFFFFF;
                    bold = heading;
                    obfuscated = false;
                    strikethrough = false;
                    underline = false;
                    italic = false;
                } else if (formatIndex == 16) {
                    obfuscated = true;
                } else if (formatIndex == 17) {
                    bold = true;
                } else if (formatIndex == 18) {
                    strikethrough = true;
                } else if (formatIndex == 19) {
                    underline = true;
                } else if (formatIndex == 20) {
                    italic = true;
                } else if (formatIndex == 21) {
                    // Reset returns to the caller's color, not to white.
                    currentColor = ensureAlpha(color);
                    bold = heading;
                    obfuscated = false;
                    strikethrough = false;
                    underline = false;
                    italic = false;
                }
                i++;
            } else {
                String part = String.valueOf(ch);
                if (isTtfSafe(ch) && !needsVanillaFormatting(obfuscated, strikethrough, underline, italic)) {
                    // drawString returns the advance it drew, which moves currentX.
                    currentX += ttf.drawString(part, currentX, y, currentColor, bold);
                } else {
                    // Draws one character with the style codes in front and advances by the
                    // vanilla width of that same prefixed text, so drawing and measuring stay in
                    // step.
                    String stylePrefix = vanillaStylePrefix(bold, obfuscated, strikethrough, underline, italic);
                    drawVanillaScaled(mc, stylePrefix + part, currentX, y, currentColor, vanillaScale);
                    currentX += getVanillaPartWidth(mc, part, vanillaScale, bold, obfuscated, strikethrough, underline, italic);
                }
            }
        }
    }

    /**
     * Only space through tilde go to the TTF renderer.
     */
    private static boolean isTtfSafe(char ch) {
        return ch >= 32 && ch <= 126;
    }

    /**
     * A zero alpha byte counts as unset, so 0x00FFFFFF becomes opaque white.
     */
    private static int ensureAlpha(int color) {
        return (color & 0xFF000000) == 0 ? 0xFF000000 | color : color;
    }

    /**
     * Bold is not listed because the TTF renderer draws bold itself.
     */
    private static boolean needsVanillaFormatting(boolean obfuscated, boolean strikethrough, boolean underline, boolean italic) {
        return obfuscated || strikethrough || underline || italic;
    }

    /**
     * The style prefix makes vanilla include bold and other styles in the width.
     */
    private static float getVanillaPartWidth(Minecraft mc, String text, float scale, boolean bold, boolean obfuscated, boolean strikethrough, boolean underline, boolean italic) {
        return mc.field_71466_p.func_78256_a(vanillaStylePrefix(bold, obfuscated, strikethrough, underline, italic) + text) * scale;
    }

    /**
     * Adds codes in the order k, l, m, n, o; none of them is a color, so the character keeps the
     * color passed to the draw call.
     */
    private static String vanillaStylePrefix(boolean bold, boolean obfuscated, boolean strikethrough, boolean underline, boolean italic) {
        StringBuilder builder = new StringBuilder(10);
        if (obfuscated) {
            builder.append('\u00a7').append('k');
        }
        if (bold) {
            builder.append('\u00a7').append('l');
        }
        if (strikethrough) {
            builder.append('\u00a7').append('m');
        }
        if (underline) {
            builder.append('\u00a7').append('n');
        }
        if (italic) {
            builder.append('\u00a7').append('o');
        }
        return builder.toString();
    }

    /**
     * Draws the symbol at the panel scale and shrinks it only when it is wider than the space; a
     * symbol 120 wide in 74 of space gets fitScale 74 / 120 = 0.6167 and starts at x. Each
     * character is drawn separately so it can take its own gradient color.
     */
    private static void drawSeparator(Minecraft mc, float x, float y, float width) {
        String symbol = ScoreboardConfig.separatorStyle.text();
        float localScale = getScoreboardScale();
        float rawWidth = mc.field_71466_p.func_78256_a(symbol) * localScale;
        // An empty symbol has zero width; returning here also keeps the division below from using
        // zero.
        if (rawWidth <= 0.0f) {
            return;
        }
        float fitScale = Math.min(1.0f, width / rawWidth);
        float separatorScale = localScale * fitScale;
        float separatorWidth = rawWidth * fitScale;
        float startX = x + (width - separatorWidth) / 2.0f;
        for (int i = 0; i < symbol.length(); i++) {
            String ch = String.valueOf(symbol.charAt(i));
            int color = separatorColor(i, symbol.length());
            drawVanillaScaled(mc, ch, startX, y, color, separatorScale);
            // The advance is the unscaled width times the combined scale, which matches rawWidth *
            // fitScale.
            startX += mc.field_71466_p.func_78256_a(ch) * separatorScale;
        }
    }

    /**
     * pct runs from 0 at the first character to 1 at the last; a one-character symbol uses only
     * the left color, and any setting not listed keeps the default pair.
     */
    private static int separatorColor(int index, int length) {
        float pct = length <= 1 ? 0.0f : (float) index / (length - 1);
        int left = 0xFF7CF0C8;
        int right = 0xFFFF7AB6;
        if (ScoreboardConfig.separatorColor == ScoreboardConfig.SeparatorColor.ROSE) {
            left = 0xFFFFA7C8;
            right = 0xFFFF5F8F;
        } else if (ScoreboardConfig.separatorColor == ScoreboardConfig.SeparatorColor.MINT) {
            left = 0xFFC6FFE4;
            right = 0xFF58E6B4;
        } else if (ScoreboardConfig.separatorColor == ScoreboardConfig.SeparatorColor.GOLD) {
            left = 0xFFFFF1A6;
            right = 0xFFFFA72B;
        } else if (ScoreboardConfig.separatorColor == ScoreboardConfig.SeparatorColor.ICE) {
            left = 0xFFFFFFFF;
            right = 0xFF7ACDFF;
        } else if (ScoreboardConfig.separatorColor == ScoreboardConfig.SeparatorColor.LAVENDER) {
            left = 0xFFE8D7FF;
            right = 0xFFB48CFF;
        } else if (ScoreboardConfig.separatorColor == ScoreboardConfig.SeparatorColor.CANDY) {
            left = 0xFFFFB3EA;
            right = 0xFF7CF0FF;
        } else if (ScoreboardConfig.separatorColor == ScoreboardConfig.SeparatorColor.EMERALD) {
            left = 0xFFD7FFE8;
            right = 0xFF2FE093;
        } else if (ScoreboardConfig.separatorColor == ScoreboardConfig.SeparatorColor.SUNSET) {
            left = 0xFFFFD36E;
            right = 0xFFFF6B8A;
        } else if (ScoreboardConfig.separatorColor == ScoreboardConfig.SeparatorColor.SAKURA) {
            left = 0xFFFFD7E8;
            right = 0xFFFF76B6;
        } else if (ScoreboardConfig.separatorColor == ScoreboardConfig.SeparatorColor.OCEAN) {
            left = 0xFF9CEBFF;
            right = 0xFF3488FF;
        } else if (ScoreboardConfig.separatorColor == ScoreboardConfig.SeparatorColor.AMETHYST) {
            left = 0xFFF0D7FF;
            right = 0xFF9B5CFF;
        } else if (ScoreboardConfig.separatorColor == ScoreboardConfig.SeparatorColor.LIME) {
            left = 0xFFE7FF8A;
            right = 0xFF61E86A;
        } else if (ScoreboardConfig.separatorColor == ScoreboardConfig.SeparatorColor.PEACH) {
            left = 0xFFFFE1B8;
            right = 0xFFFF8A7A;
        } else if (ScoreboardConfig.separatorColor == ScoreboardConfig.SeparatorColor.SKY) {
            left = 0xFFDDF7FF;
            right = 0xFF78C7FF;
        } else if (ScoreboardConfig.separatorColor == ScoreboardConfig.SeparatorColor.FLAME) {
            left = 0xFFFFF06A;
            right = 0xFFFF4E6A;
        } else if (ScoreboardConfig.separatorColor == ScoreboardConfig.SeparatorColor.PEARL) {
            left = 0xFFFFFFFF;
            right = 0xFFFFD8F1;
        }
        return lerpColor(left, right, pct);
    }

    /**
     * Sets the blend state before every draw; both branches end with the same 1, 1, 1, 1 call, so
     * any change to the cleanup must go into both.
     */
    private static void drawVanillaScaled(Minecraft mc, String text, float x, float y, int color, float scale) {
        net.minecraft.client.renderer.GlStateManager.func_179098_w();
        net.minecraft.client.renderer.GlStateManager.func_179147_l();
        net.minecraft.client.renderer.GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        if (Math.abs(scale - 1.0f) < 0.01f) {
            mc.field_71466_p.func_78276_b(text, (int) x, (int) y, color);
            net.minecraft.client.renderer.GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
            return;
        }
        net.minecraft.client.renderer.GlStateManager.func_179094_E();
        net.minecraft.client.renderer.GlStateManager.func_179109_b(x, y, 0.0f);
        net.minecraft.client.renderer.GlStateManager.func_179152_a(scale, scale, 1.0f);
        mc.field_71466_p.func_78276_b(text, 0, 0, color);
        net.minecraft.client.renderer.GlStateManager.func_179121_F();
        net.minecraft.client.renderer.GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
    }

    /**
     * Interpolates each channel on its own, rounds it, and forces opaque alpha; for example from
     * 0xFF7CF0C8 to 0xFFFF7AB6 at 0.5, red is 124 + round(131 * 0.5) = 190.
     */
    private static int lerpColor(int a, int b, float pct) {
        pct = ScoreboardConfig.clamp(pct, 0.0f, 1.0f);
        int ar = (a >> 16) & 0xFF;
        int ag = (a >> 8) & 0xFF;
        int ab = a & 0xFF;
        int br = (b >> 16) & 0xFF;
        int bg = (b >> 8) & 0xFF;
        int bb = b & 0xFF;
        int rr = ar + Math.round((br - ar) * pct);
        int rg = ag + Math.round((bg - ag) * pct);
        int rb = ab + Math.round((bb - ab) * pct);
        return 0xFF000000 | rr << 16 | rg << 8 | rb;
    }

    /**
     * For example 50 clamps to 70 and gives 0.7, and 200 gives 1.6.
     */
    private static float getScoreboardScale() {
        return ScoreboardConfig.clamp(ScoreboardConfig.scoreboardScale, 70, 160) / 100.0f;
    }

    /**
     * footerIndex is -1 or the index of the last line, and only finalizeFooter sets it.
     */
    private static final class ScoreboardData {
        private final String title;
        private final List<ScoreboardLine> lines;
        private int footerIndex;

        private ScoreboardData(String title, List<ScoreboardLine> lines) {
            this.title = title;
            this.lines = lines;
        }
    }

    /**
     * Null becomes an empty string, so callers can call length() without a null check.
     */
    private static final class ScoreboardLine {
        private final String text;
        private final String scoreText;

        private ScoreboardLine(String text, String scoreText) {
            this.text = text == null ? "" : text;
            this.scoreText = scoreText == null ? "" : scoreText;
        }
    }

    /**
     * Shortens whole numbers of 1000 or more with the unit letters k, M, B, T and Q.
     */
    private static final class NumberFormatter {
        private static final String UNITS = "kMBTQ";

        private static String abbreviateNumbersInText(String text) {
            if (text == null || text.length() == 0) {
                return text;
            }
            StringBuilder out = new StringBuilder(text.length());
            for (int i = 0; i < text.length(); i++) {
                char ch = text.charAt(i);
                // A § code is copied as a pair, so a digit code such as §4 is not read as a
                // number.
                if (ch == 167 && i + 1 < text.length()) {
                    out.append(ch).append(text.charAt(i + 1));
                    i++;
                } else if (Character.isDigit(ch) || (ch == '-' && i + 1 < text.length() && Character.isDigit(text.charAt(i + 1)))) {
                    int start = i;
                    if (ch == '-') {
                        i++;
                    }
                    while (i + 1 < text.length()) {
                        char next = text.charAt(i + 1);
                        if (Character.isDigit(next) || next == ',') {
                            i++;
                        } else {
                            break;
                        }
                    }
                    String raw = text.substring(start, i + 1);
                    String normal = raw.replace(",", "");
                    // Values below 1000 keep their original text, commas included; a run too long
                    // for a long, such as 20 digits, fails to parse and is copied unchanged.
                    try {
                        long value = Long.parseLong(normal);
                        out.append(Math.abs(value) >= 1000L ? abbreviateNumber(value) : raw);
                    } catch (NumberFormatException ignored) {
                        out.append(raw);
                    }
                } else {
                    out.append(ch);
                }
            }
            return out.toString();
        }

        /**
         * Divides by 1000 until the value is below 1000 or the units run out, picks 2, 1 or 0
         * decimals by size, then trims trailing zeros. For example 5030 gives '5.03k' and 12000
         * gives '12.0', trimmed to '12k'.
         */
        private static String abbreviateNumber(long value) {
            double n = Math.abs((double) value);
            if (n < 1000.0d) {
                return Long.toString(value);
            }

            int unit = -1;
            // After Q the value keeps growing instead of taking another unit, so
            // 2,000,000,000,000,000,000 becomes '2000Q'.
            while (n >= 1000.0d && unit + 1 < UNITS.length()) {
                n /= 1000.0d;
                unit++;
            }

            String pattern = n < 10.0d ? "%.2f" : n < 100.0d ? "%.1f" : "%.0f";
            String formatted = String.format(Locale.ENGLISH, pattern, n);
            while (formatted.indexOf('.') >= 0 && formatted.endsWith("0")) {
                formatted = formatted.substring(0, formatted.length() - 1);
            }
            if (formatted.endsWith(".")) {
                formatted = formatted.substring(0, formatted.length() - 1);
            }
            // The sign comes from the original value because n was made absolute.
            return (value < 0L ? "-" : "") + formatted + UNITS.charAt(unit);
        }
    }
}
