/* Stand-in for the game's VertexFormat: only which one a batch uses. */
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}
