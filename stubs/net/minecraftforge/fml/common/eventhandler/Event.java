/* Stand-in for FML's Event: what a bus posts. */
package net.minecraftforge.fml.common.eventhandler;

public class Event {
}
