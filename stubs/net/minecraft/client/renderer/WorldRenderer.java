/* Stand-in for the game's WorldRenderer: it gathers a batch's mode and its vertices with their colours. */
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class WorldRenderer {
    private Batch batch;
    private double[] vertex;

    public void func_181668_a(int mode, VertexFormat format) {
        batch = new Batch(mode, format);
    }

    public WorldRenderer func_181662_b(double x, double y, double z) {
        vertex = new double[] {x, y, 0, 0, 0, 0};
        return this;
    }

    public WorldRenderer func_181666_a(float red, float green, float blue, float alpha) {
        vertex[2] = red;
        vertex[3] = green;
        vertex[4] = blue;
        vertex[5] = alpha;
        return this;
    }

    public WorldRenderer func_181673_a(double u, double v) {
        return this;
    }

    public void func_181675_d() {
        batch.vertices.add(vertex);
    }

    Batch finish() {
        Batch done = batch;
        batch = null;
        return done;
    }

    // A drawn batch: its GL mode, format and vertices as {x, y, red, green, blue, alpha}.
    public static class Batch {
        public final int mode;
        public final VertexFormat format;
        public final List<double[]> vertices = new ArrayList<double[]>();

        Batch(int mode, VertexFormat format) {
            this.mode = mode;
            this.format = format;
        }
    }
}
