/*
 * Stand-in for LWJGL 2's GL11, whose calls need the game's window: it hands out texture ids, keeps
 * the live textures (id to width and height), the bound texture and the shade model, which
 * glPopAttrib restores, and the constants the mod names. It comes before LWJGL's own GL11 on the classpath.
 */
package org.lwjgl.opengl;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GL11 {
    public static final int GL_ZERO = 0;
    public static final int GL_ONE = 1;
    public static final int GL_TRIANGLE_FAN = 6;
    public static final int GL_QUADS = 7;
    public static final int GL_QUAD_STRIP = 8;
    public static final int GL_SRC_ALPHA = 770;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 771;
    public static final int GL_TEXTURE_2D = 3553;
    public static final int GL_UNSIGNED_BYTE = 5121;
    public static final int GL_RGBA = 6408;
    public static final int GL_FLAT = 7424;
    public static final int GL_SMOOTH = 7425;
    public static final int GL_LINEAR = 9729;
    public static final int GL_TEXTURE_MAG_FILTER = 10240;
    public static final int GL_TEXTURE_MIN_FILTER = 10241;
    public static final int GL_TEXTURE_WRAP_S = 10242;
    public static final int GL_TEXTURE_WRAP_T = 10243;
    public static final int GL_RGBA8 = 32856;

    public static final Map<Integer, int[]> textures = new LinkedHashMap<Integer, int[]>();
    private static final Deque<Integer> attribs = new ArrayDeque<Integer>();
    private static int nextId = 1;
    public static int bound;
    public static int shadeModel = GL_FLAT;

    public static int glGenTextures() {
        textures.put(nextId, new int[2]);
        return nextId++;
    }

    public static void glBindTexture(int target, int texture) {
        bound = texture;
    }

    /**
     * Does nothing here; GL sets the parameter.
     */
    public static void glTexParameteri(int target, int name, int param) {
    }

    public static void glTexImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, ByteBuffer pixels) {
        textures.put(bound, new int[] {width, height});
    }

    public static void glDeleteTextures(int texture) {
        textures.remove(texture);
        if (texture == bound) {
            bound = 0;
        }
    }

    public static void glShadeModel(int mode) {
        shadeModel = mode;
    }

    /**
     * Saves only the shade model, ignoring mask; GL saves each masked attribute group.
     */
    public static void glPushAttrib(int mask) {
        attribs.push(shadeModel);
    }

    public static void glPopAttrib() {
        shadeModel = attribs.pop();
    }
}
