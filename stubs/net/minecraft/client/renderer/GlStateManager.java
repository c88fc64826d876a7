/*
 * Stand-in for the game's GlStateManager: like the game's, it keeps the shade model and the texture it
 * last set in GL11 and skips a call that asks for them again; without the game's window, its other calls do nothing.
 */
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

public class GlStateManager {
    private static int shadeModel = GL11.GL_FLAT;
    private static int boundTexture;

    public static void func_179094_E() {
    }

    public static void func_179121_F() {
    }

    public static void func_179123_a() {
        GL11.glPushAttrib(8256);
    }

    public static void func_179099_b() {
        GL11.glPopAttrib();
    }

    public static void func_179131_c(float red, float green, float blue, float alpha) {
    }

    public static void func_179103_j(int mode) {
        if (mode != shadeModel) {
            shadeModel = mode;
            GL11.glShadeModel(mode);
        }
    }

    public static void func_179144_i(int texture) {
        if (texture != boundTexture) {
            boundTexture = texture;
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        }
    }

    public static void func_179150_h(int texture) {
        GL11.glDeleteTextures(texture);
        if (texture == boundTexture) {
            boundTexture = -1;
        }
    }

    public static void func_179147_l() {
    }

    public static void func_179084_k() {
    }

    public static void func_179120_a(int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha) {
    }

    public static void func_179098_w() {
    }

    public static void func_179090_x() {
    }

    public static void func_179126_j() {
    }

    public static void func_179097_i() {
    }

    public static void func_179089_o() {
    }

    public static void func_179129_p() {
    }

    public static void func_179140_f() {
    }

    public static void func_179109_b(float x, float y, float z) {
    }

    public static void func_179152_a(float x, float y, float z) {
    }
}
