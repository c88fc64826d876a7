/* Stand-in for FML's init event. */
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
