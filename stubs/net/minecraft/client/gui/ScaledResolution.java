/* Stand-in for the game's ScaledResolution, at GUI scale Normal (2). */
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    /**
     * Fixed here; the game's depends on GUI scale and window size.
     */
    private static final int SCALE_FACTOR = 2;
    private final int width;
    private final int height;

    public ScaledResolution(Minecraft mc) {
        width = (mc.field_71443_c + SCALE_FACTOR - 1) / SCALE_FACTOR;
        height = (mc.field_71440_d + SCALE_FACTOR - 1) / SCALE_FACTOR;
    }

    public int func_78326_a() {
        return width;
    }

    public int func_78328_b() {
        return height;
    }
}
