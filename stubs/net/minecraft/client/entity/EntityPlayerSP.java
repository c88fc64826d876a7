/* Stand-in for the client's player: the mod only asks whether there is one. */
package net.minecraft.client.entity;

public class EntityPlayerSP {
}
