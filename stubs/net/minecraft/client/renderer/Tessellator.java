/* Stand-in for the game's Tessellator: it keeps each drawn batch, so that a run can read what the mod drew. */
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();
    private final WorldRenderer worldRenderer = new WorldRenderer();
    public final List<WorldRenderer.Batch> drawn = new ArrayList<WorldRenderer.Batch>();

    public static Tessellator func_178181_a() {
        return INSTANCE;
    }

    public WorldRenderer func_178180_c() {
        return worldRenderer;
    }

    public void func_78381_a() {
        drawn.add(worldRenderer.finish());
    }
}
