/* Stand-in for the game's EnumChatFormatting: the formats the mod names, as § codes. */
package net.minecraft.util;

/**
 * Only five formats, unlike the game's.
 */
public enum EnumChatFormatting {
    AQUA('b'),
    GREEN('a'),
    YELLOW('e'),
    GRAY('7'),
    BOLD('l');

    private final char code;

    EnumChatFormatting(char code) {
        this.code = code;
    }

    public static String func_110646_a(String text) {
        return text == null ? null : text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
