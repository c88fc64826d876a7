/*
 * Stand-in for the game's font: widths of 6 (space 4, bold one more), § codes taking no room.
 * It keeps each drawn string, so that a run can read what the mod showed.
 */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    public int field_78288_b = 9;
    public final List<DrawnString> drawn = new ArrayList<DrawnString>();

    public int func_78256_a(String text) {
        if (text == null) {
            return 0;
        }
        int width = 0;
        boolean bold = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) {
                char code = Character.toLowerCase(text.charAt(++i));
                if (code == 'l') {
                    bold = true;
                } else if (code == 'r' || "0123456789abcdef".indexOf(code) >= 0) {
                    bold = false;
                }
            } else {
                width += (c == ' ' ? 4 : 6) + (bold ? 1 : 0);
            }
        }
        return width;
    }

    /**
     * Draws nothing, unlike the game's drawString; the return is x plus the fixed-width measure
     * above.
     */
    public int func_78276_b(String text, int x, int y, int color) {
        drawn.add(new DrawnString(text, x, y, color));
        return x + func_78256_a(text);
    }

    public static class DrawnString {
        public final String text;
        public final int x;
        public final int y;
        public final int color;

        DrawnString(String text, int x, int y, int color) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.color = color;
        }

        @Override
        public String toString() {
            return String.format("(%d, %d) #%08X %s", x, y, color, text);
        }
    }
}
