/*
 * Builds a two-page settings screen for the scoreboard overlay: the main page toggles
 * ScoreboardConfig flags, cycles its enum styles and offers background and scale sliders, while
 * the link page edits the shortcut's hide flag and its red, green and blue values. func_73866_w_
 * lays the controls out from panel geometry that depends on field_146294_l and field_146295_m,
 * then updateLabels writes each toggle's text from the current config. Clicks change the static
 * ScoreboardConfig fields, refresh labels and save; page switches replace the screen with a new
 * instance instead. Each frame draws the panel, the controls and a live scoreboard preview, and a
 * left drag that starts on the preview, away from every control, moves the stored scoreboard
 * position.
 */
package com.example.examplemod;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.input.Keyboard;

public class GuiScoreboardConfig extends GuiScreen {
    /**
     * Ids are matched in func_146284_a and updateLabels, so each must be unique among the controls
     * added to one page.
     */
    private static final int ID_SMOOTH = 1;
    private static final int ID_SHADOW = 2;
    private static final int ID_REMOVE_NUMBERS = 3;
    private static final int ID_SMART_NUMBER = 4;
    private static final int ID_SEPARATOR = 5;
    private static final int ID_SEPARATOR_STYLE = 6;
    private static final int ID_SEPARATOR_COLOR = 7;
    private static final int ID_FONT = 8;
    private static final int ID_CHANGE_LINK = 9;
    private static final int ID_DONE = 10;
    private static final int ID_HIDE_SHORTCUT = 11;
    private static final int ID_BACK = 12;

    /**
     * Slider ids have no case in either switch, so a slider press still reaches updateLabels and
     * ScoreboardConfig.save through the default branch.
     */
    private static final int ID_BG_ALPHA = 20;
    private static final int ID_SHORTCUT_RED = 21;
    private static final int ID_SHORTCUT_GREEN = 22;
    private static final int ID_SHORTCUT_BLUE = 23;
    private static final int ID_SCALE = 24;

    /**
     * Chooses the page's controls, title and panel height; it is final, so switching pages builds
     * a new screen.
     */
    private final boolean linkPage;
    /**
     * Set only when a left press lands on the preview outside every control; cleared on release,
     * which also saves.
     */
    private boolean draggingPanel;
    /**
     * Pointer distance from the preview's corner at press time, so the panel keeps its grip point
     * instead of snapping its corner under the pointer.
     */
    private float dragOffsetX;
    private float dragOffsetY;

    public GuiScoreboardConfig(boolean linkPage) {
        this.linkPage = linkPage;
    }

    @Override
    public void func_73866_w_() {
        // Clearing first keeps a repeated layout pass from stacking duplicate controls.
        field_146292_n.clear();
        int panelW = panelWidth();
        int left = panelLeft();
        int top = panelTop();
        // 50 is the two 20 px side margins plus the 10 px gap; at the minimum panel width of 360,
        // colW = (360 - 50) / 2 = 155, and 20 + 155 + 10 + 155 + 20 = 360.
        int colW = (panelW - 50) / 2;
        int gap = 10;
        int row = 27;
        int buttonH = 22;
        int sliderH = 30;
        // Controls start just below the accent line drawn at top + 35.
        int y = top + 42;

        // Main page rows land at top + 42, 69, 96 and 123, the extra 4 px puts the background
        // slider at 154, the scale slider follows at 192, and the Change Link and Done row sits at
        // 233, ending at 255 inside the 278 px panel.
        if (!linkPage) {
            field_146292_n.add(new CleanButton(ID_SMOOTH, left + 20, y, colW, buttonH, ""));
            field_146292_n.add(new CleanButton(ID_SHADOW, left + 20 + colW + gap, y, colW, buttonH, ""));
            y += row;
            field_146292_n.add(new CleanButton(ID_REMOVE_NUMBERS, left + 20, y, colW, buttonH, ""));
            field_146292_n.add(new CleanButton(ID_SMART_NUMBER, left + 20 + colW + gap, y, colW, buttonH, ""));
            y += row;
            field_146292_n.add(new CleanButton(ID_SEPARATOR, left + 20, y, colW, buttonH, ""));
            field_146292_n.add(new CleanButton(ID_FONT, left + 20 + colW + gap, y, colW, buttonH, ""));
            y += row;
            field_146292_n.add(new CleanButton(ID_SEPARATOR_STYLE, left + 20, y, colW, buttonH, ""));
            field_146292_n.add(new CleanButton(ID_SEPARATOR_COLOR, left + 20 + colW + gap, y, colW, buttonH, ""));
            y += row + 4;
            // Writes straight into backgroundAlpha, limited to 0 to 220 by the slider's own
            // clamping.
            field_146292_n.add(new ConfigSlider(ID_BG_ALPHA, left + 20, y, panelW - 40, sliderH, "Background", 0, 220) {
                @Override
                protected int getValue() {
                    return ScoreboardConfig.backgroundAlpha;
                }

                @Override
                protected void setValue(int value) {
                    ScoreboardConfig.backgroundAlpha = value;
                }
            });
            y += sliderH + 8;
            // Same binding pattern for the scale, range 70 to 160.
            field_146292_n.add(new ConfigSlider(ID_SCALE, left + 20, y, panelW - 40, sliderH, "Scale", 70, 160) {
                @Override
                protected int getValue() {
                    return ScoreboardConfig.scoreboardScale;
                }

                @Override
                protected void setValue(int value) {
                    ScoreboardConfig.scoreboardScale = value;
                }
            });
            y += sliderH + 11;
            field_146292_n.add(new CleanButton(ID_CHANGE_LINK, left + 20, y, colW, buttonH, "Change Link"));
            field_146292_n.add(new CleanButton(ID_DONE, left + 20 + colW + gap, y, colW, buttonH, "Done"));
        } else {
            // Link page rows: hide toggle at top + 42, colour sliders at 76, 114 and 152, and Back
            // at 193.
            field_146292_n.add(new CleanButton(ID_HIDE_SHORTCUT, left + 20, y, panelW - 40, buttonH, ""));
            y += row + 7;
            // Channels go through ScoreboardConfig's getter and setter pairs rather than fields;
            // each slider spans 0 to 255.
            field_146292_n.add(new ConfigSlider(ID_SHORTCUT_RED, left + 20, y, panelW - 40, sliderH, "Shortcut Red", 0, 255) {
                @Override
                protected int getValue() {
                    return ScoreboardConfig.getShortcutRed();
                }

                @Override
                protected void setValue(int value) {
                    ScoreboardConfig.setShortcutRed(value);
                }
            });
            y += sliderH + 8;
            field_146292_n.add(new ConfigSlider(ID_SHORTCUT_GREEN, left + 20, y, panelW - 40, sliderH, "Shortcut Green", 0, 255) {
                @Override
                protected int getValue() {
                    return ScoreboardConfig.getShortcutGreen();
                }

                @Override
                protected void setValue(int value) {
                    ScoreboardConfig.setShortcutGreen(value);
                }
            });
            y += sliderH + 8;
            field_146292_n.add(new ConfigSlider(ID_SHORTCUT_BLUE, left + 20, y, panelW - 40, sliderH, "Shortcut Blue", 0, 255) {
                @Override
                protected int getValue() {
                    return ScoreboardConfig.getShortcutBlue();
                }

                @Override
                protected void setValue(int value) {
                    ScoreboardConfig.setShortcutBlue(value);
                }
            });
            y += sliderH + 11;
            field_146292_n.add(new CleanButton(ID_BACK, left + 20, y, panelW - 40, buttonH, "Back"));
        }
        // Toggle buttons are created with empty text, so labels must be filled once every control
        // exists.
        updateLabels();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Order matters: backdrop, then panel and title, then super draws the controls over the
        // panel, and the preview comes last so it sits on top of everything.
        func_146276_q_();
        drawGuiPanel();
        String title = linkPage ? "Shortcut" : "Aurora Scoreboard";
        func_73732_a(field_146289_q, title, field_146294_l / 2, panelTop() + 16, 0xFFF5F8FF);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // The drag handlers hit-test and clamp using ScoreboardRenderer's last-panel getters.
        ScoreboardRenderer.renderScoreboard(field_146297_k, new ScaledResolution(field_146297_k), true);
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        // Presses on buttons whose field_146124_l is false are ignored; CleanButton also draws
        // their text grey.
        if (!button.field_146124_l) {
            return;
        }
        // Toggle and cycle cases fall through to the label refresh and save; page changes and Done
        // return early because this screen is being replaced.
        switch (button.field_146127_k) {
            case ID_SMOOTH:
                ScoreboardConfig.smoothEdges = !ScoreboardConfig.smoothEdges;
                break;
            case ID_SHADOW:
                ScoreboardConfig.dropShadow = !ScoreboardConfig.dropShadow;
                break;
            case ID_REMOVE_NUMBERS:
                ScoreboardConfig.removeNumbers = !ScoreboardConfig.removeNumbers;
                break;
            case ID_SMART_NUMBER:
                ScoreboardConfig.smartNumber = !ScoreboardConfig.smartNumber;
                break;
            case ID_SEPARATOR:
                ScoreboardConfig.separatorEnabled = !ScoreboardConfig.separatorEnabled;
                break;
            case ID_SEPARATOR_STYLE:
                // Each enum setting advances to whatever its next() returns, and updateLabels
                // shows the new name.
                ScoreboardConfig.separatorStyle = ScoreboardConfig.separatorStyle.next();
                break;
            case ID_SEPARATOR_COLOR:
                ScoreboardConfig.separatorColor = ScoreboardConfig.separatorColor.next();
                break;
            case ID_FONT:
                ScoreboardConfig.fontMode = ScoreboardConfig.fontMode.next();
                break;
            case ID_CHANGE_LINK:
                // A new instance is needed because linkPage cannot change; the new screen builds
                // its own controls.
                field_146297_k.func_147108_a(new GuiScoreboardConfig(true));
                return;
            case ID_DONE:
                // A null screen leaves the settings closed; the change-handling paths have already
                // saved.
                field_146297_k.func_147108_a(null);
                return;
            case ID_HIDE_SHORTCUT:
                ScoreboardConfig.hideServerShortcut = !ScoreboardConfig.hideServerShortcut;
                break;
            case ID_BACK:
                field_146297_k.func_147108_a(new GuiScoreboardConfig(false));
                return;
            default:
                break;
        }
        updateLabels();
        ScoreboardConfig.save();
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        // Tested before super so a click that hits any control never starts a drag, even where a
        // control overlaps the preview.
        boolean overButton = isOverAnyButton(mouseX, mouseY);
        super.func_73864_a(mouseX, mouseY, mouseButton);
        if (!overButton && mouseButton == 0 && ScoreboardRenderer.isMouseOverLastPanel(mouseX, mouseY)) {
            draggingPanel = true;
            // Example: preview at (100, 50), press at (130, 60) gives offset (30, 10); moving the
            // pointer to (200, 90) then places the preview at (170, 80).
            dragOffsetX = mouseX - ScoreboardRenderer.getLastPanelX();
            dragOffsetY = mouseY - ScoreboardRenderer.getLastPanelY();
        }
    }

    @Override
    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
        super.func_146273_a(mouseX, mouseY, clickedMouseButton, timeSinceLastClick);
        if (draggingPanel && clickedMouseButton == 0) {
            // Limits keep the whole preview on screen; Math.max keeps the upper bound at least 0
            // when the preview is wider or taller than the screen, so the clamp range stays valid.
            // Example: width 427 and preview width 120 give maxX 307.
            float maxX = Math.max(0f, field_146294_l - ScoreboardRenderer.getLastPanelW());
            float maxY = Math.max(0f, field_146295_m - ScoreboardRenderer.getLastPanelH());
            ScoreboardConfig.scoreboardX = ScoreboardConfig.clamp(mouseX - dragOffsetX, 0, maxX);
            ScoreboardConfig.scoreboardY = ScoreboardConfig.clamp(mouseY - dragOffsetY, 0, maxY);
        }
    }

    @Override
    protected void func_146286_b(int mouseX, int mouseY, int state) {
        super.func_146286_b(mouseX, mouseY, state);
        // Position is saved once on release rather than on every drag step.
        if (draggingPanel) {
            draggingPanel = false;
            ScoreboardConfig.save();
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // Escape saves, then on the link page returns to the main page, and on the main page
        // closes the settings.
        if (keyCode == Keyboard.KEY_ESCAPE) {
            ScoreboardConfig.save();
            field_146297_k.func_147108_a(linkPage ? new GuiScoreboardConfig(false) : null);
            return;
        }
        // Other keys get the default handling.
        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    public void func_146281_b() {
        // Saves unconditionally, which may repeat a save the click or key handlers already made.
        ScoreboardConfig.save();
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }

    /**
     * Matches controls by id; slider ids and ID_CHANGE_LINK, ID_DONE and ID_BACK hit the default
     * and keep their constructor text, since sliders draw their own label.
     */
    private void updateLabels() {
        for (int i = 0; i < field_146292_n.size(); i++) {
            GuiButton b = field_146292_n.get(i);
            switch (b.field_146127_k) {
                case ID_SMOOTH:
                    b.field_146126_j = "Rounded: " + onOff(ScoreboardConfig.smoothEdges);
                    break;
                case ID_SHADOW:
                    b.field_146126_j = "Shadow: " + onOff(ScoreboardConfig.dropShadow);
                    break;
                case ID_REMOVE_NUMBERS:
                    b.field_146126_j = "Remove Scores: " + onOff(ScoreboardConfig.removeNumbers);
                    break;
                case ID_SMART_NUMBER:
                    b.field_146126_j = "SmartNumber: " + onOff(ScoreboardConfig.smartNumber);
                    break;
                case ID_SEPARATOR:
                    b.field_146126_j = "Separator: " + onOff(ScoreboardConfig.separatorEnabled);
                    break;
                case ID_SEPARATOR_STYLE:
                    b.field_146126_j = "Separator Style: " + prettyEnum(ScoreboardConfig.separatorStyle.name());
                    break;
                case ID_SEPARATOR_COLOR:
                    b.field_146126_j = "Separator Color: " + prettyEnum(ScoreboardConfig.separatorColor.name());
                    break;
                case ID_FONT:
                    b.field_146126_j = "Font: " + prettyEnum(ScoreboardConfig.fontMode.name());
                    break;
                case ID_HIDE_SHORTCUT:
                    b.field_146126_j = "Hide Shortcut: " + onOff(ScoreboardConfig.hideServerShortcut);
                    break;
                default:
                    break;
            }
        }
    }

    private void drawGuiPanel() {
        int panelW = panelWidth();
        int panelH = panelHeight();
        int left = panelLeft();
        int top = panelTop();
        RenderUtils.beginFlatRender();
        RenderUtils.drawRoundedShadow(left, top, panelW, panelH, 8.0f, 0X0A, 0X5C);
        RenderUtils.drawRoundedRect(left, top, panelW, panelH, 8.0f, 0xEE0F1016);
        RenderUtils.drawRoundedRect(left + 8, top + 8, panelW - 16, 24, 6.0f, 0xFF191722);
        drawGuiAccent(left + 20, top + 35, left + panelW - 20, top + 36);
        RenderUtils.drawRect(left + 20, top + panelH - 18, left + panelW - 20, top + panelH - 17, 0x33FFC66D);
        RenderUtils.drawRect(left + 12, top + 42, left + 13, top + panelH - 28, 0x55FF7AB6);
        RenderUtils.drawRect(left + panelW - 13, top + 42, left + panelW - 12, top + panelH - 28, 0x557CF0C8);
        RenderUtils.endFlatRender();
    }

    /**
     * Gradient runs between the two given colours across the 1 px strip set by the caller.
     */
    private void drawGuiAccent(float x1, float y1, float x2, float y2) {
        Tessellator tess = Tessellator.func_178181_a();
        RenderUtils.drawGradientQuad(tess.func_178180_c(), tess, x1, y1, x2, y2, 0xFFFF7AB6, 0xFF7CF0C8, true);
    }

    /**
     * Screen width minus 120, held between 360 and 500: width 427 gives 360, 560 gives 440, 960
     * gives 500.
     */
    private int panelWidth() {
        return Math.min(500, Math.max(360, field_146294_l - 120));
    }

    /**
     * Each height fits its page's control column; the link page has fewer rows.
     */
    private int panelHeight() {
        return linkPage ? 226 : 278;
    }

    /**
     * Centres horizontally; on a screen narrower than 360 the left edge goes negative, for example
     * width 300 gives 150 - 180 = -30.
     */
    private int panelLeft() {
        return field_146294_l / 2 - panelWidth() / 2;
    }

    /**
     * Centres vertically but never above 14 px: height 240 on the main page gives 120 - 139 = -19,
     * so 14 is used.
     */
    private int panelTop() {
        return Math.max(14, field_146295_m / 2 - panelHeight() / 2);
    }

    /**
     * Uses the same hit rule as the buttons' hover test: left and top edges inclusive, right and
     * bottom exclusive, and buttons with field_146125_m false are skipped.
     */
    private boolean isOverAnyButton(int mouseX, int mouseY) {
        for (int i = 0; i < field_146292_n.size(); i++) {
            GuiButton button = field_146292_n.get(i);
            if (button.field_146125_m && mouseX >= button.field_146128_h && mouseX < (button.field_146128_h + button.field_146120_f) && mouseY >= button.field_146129_i && mouseY < (button.field_146129_i + button.field_146121_g)) {
                return true;
            }
        }
        return false;
    }

    private static String onOff(boolean value) {
        return value ? "ON" : "OFF";
    }

    /**
     * Lowercases the name, turns each underscore into a space and capitalises the first letter and
     * each letter after an underscore, so SOFT_GLOW becomes Soft Glow; an empty name yields an
     * empty string and repeated underscores yield repeated spaces.
     */
    private static String prettyEnum(String value) {
        String lower = value.toLowerCase();
        StringBuilder out = new StringBuilder(lower.length());
        boolean nextUpper = true;
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            if (c == '_') {
                out.append(' ');
                nextUpper = true;
            } else if (nextUpper) {
                out.append(Character.toUpperCase(c));
                nextUpper = false;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * Draws its own rounded look in place of the inherited drawing, so it must compute its own
     * hover state.
     */
    private static class CleanButton extends GuiButton {
        private CleanButton(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText) {
            super(buttonId, x, y, widthIn, heightIn, buttonText);
        }

        @Override
        public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
            if (!this.field_146125_m) {
                return;
            }
            // Hover is refreshed every frame here because the inherited drawing that would set it
            // is not called.
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i
                    && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
            int bg = this.field_146123_n ? 0xFF2A2131 : 0xFF191721;
            int edge = this.field_146123_n ? 0xDDFF7AB6 : 0x77FFC66D;
            RenderUtils.beginFlatRender();
            RenderUtils.drawRoundedRect(this.field_146128_h, this.field_146129_i, this.field_146120_f, this.field_146121_g, 4.5f, bg);
            // A 1 px highlight near the top, inset 5 px on each side and brighter on hover, plus a
            // matching bottom stripe in the edge colour.
            RenderUtils.drawRect(this.field_146128_h + 5, this.field_146129_i + 2f,
                    this.field_146128_h + this.field_146120_f - 5, this.field_146129_i + 3f,
                    this.field_146123_n ? 0x44FFFFFF : 0x18FFFFFF);
            RenderUtils.drawRect(this.field_146128_h + 5, this.field_146129_i + this.field_146121_g - 2f,
                    this.field_146128_h + this.field_146120_f - 5, this.field_146129_i + this.field_146121_g - 1f,
                    edge);
            RenderUtils.endFlatRender();
            GlStateManager.func_179098_w();
            // Text is centred vertically for an 8 px glyph height: a 22 px button puts it 7 px
            // down; buttons with field_146124_l false get grey text.
            func_73732_a(mc.field_71466_p, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2,
                    this.field_146129_i + (this.field_146121_g - 8) / 2, this.field_146124_l ? 0xFFF4F8FF : 0xFF777777);
        }
    }

    /**
     * Holds no value of its own: anonymous subclasses bind getValue and setValue to
     * ScoreboardConfig, so the display always shows the stored setting, and min must differ from
     * max or the percentage divides by zero.
     */
    private abstract static class ConfigSlider extends GuiButton {
        private final String label;
        private final int min;
        private final int max;
        /**
         * True from a successful press until release; while set, each draw call moves the value
         * with the pointer.
         */
        private boolean dragging;

        private ConfigSlider(int id, int x, int y, int width, int height, String label, int min, int max) {
            super(id, x, y, width, height, "");
            this.label = label;
            this.min = min;
            this.max = max;
        }

        protected abstract int getValue();

        protected abstract void setValue(int value);

        @Override
        public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
            if (!this.field_146125_m) {
                return;
            }
            if (dragging) {
                // Drag tracking happens here in the draw call rather than in a drag callback, so
                // the value follows the pointer once per frame.
                updateValue(mouseX);
            }
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i
                    && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
            // Example: Scale at 115 in 70 to 160 gives 0.5; with width 320 the knob sits at x + 7
            // + round(0.5 * 306) = x + 160.
            float percent = (float) (getValue() - min) / (max - min);
            // The track is 9 px above the bottom edge, and the filled part runs from x + 8 to the
            // knob.
            int trackY = this.field_146129_i + this.field_146121_g - 9;
            int knobX = this.field_146128_h + 7 + Math.round(percent * (this.field_146120_f - 14));
            RenderUtils.beginFlatRender();
            RenderUtils.drawRoundedRect(this.field_146128_h, this.field_146129_i, this.field_146120_f, this.field_146121_g, 4.5f, this.field_146123_n ? 0xFF2A2131 : 0xFF191721);
            RenderUtils.drawRect(this.field_146128_h + 8, trackY + 2, this.field_146128_h + this.field_146120_f - 8, trackY + 5, 0x77433648);
            RenderUtils.drawRect(this.field_146128_h + 8, trackY + 2, knobX, trackY + 5, 0xDDFF7AB6);
            RenderUtils.drawRoundedRect(knobX - 4, trackY - 1, 8, 8, 4f, 0xFFFFEAF4);
            RenderUtils.endFlatRender();
            GlStateManager.func_179098_w();
            func_73732_a(mc.field_71466_p, label + ": " + getValue(), this.field_146128_h + this.field_146120_f / 2,
                    this.field_146129_i + 5, 0xFFF4F8FF);
        }

        @Override
        public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
            // The inherited hit test decides; on a hit the drag begins and the value is applied at
            // once, so a click without movement still sets it.
            boolean pressed = super.func_146116_c(mc, mouseX, mouseY);
            if (pressed) {
                dragging = true;
                updateValue(mouseX);
            }
            return pressed;
        }

        @Override
        public void func_146118_a(int mouseX, int mouseY) {
            // Saves once when a drag ends instead of on every change.
            if (dragging) {
                dragging = false;
                ScoreboardConfig.save();
            }
        }

        /**
         * Maps the pointer across the full width, clamps to 0 to 1 and rounds into the range:
         * Background (0 to 220), width 320 and pointer at x + 80 give 0.25, so 55.
         */
        private void updateValue(int mouseX) {
            float percent = (float) (mouseX - this.field_146128_h) / this.field_146120_f;
            percent = ScoreboardConfig.clamp(percent, 0f, 1f);
            setValue(min + Math.round(percent * (max - min)));
        }
    }
}
