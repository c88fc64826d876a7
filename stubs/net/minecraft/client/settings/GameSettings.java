/* Stand-in for the game's settings: F1's hidden GUI and the known key bindings. */
package net.minecraft.client.settings;

public class GameSettings {
    public boolean field_74330_P;
    public KeyBinding[] field_74324_K = new KeyBinding[0];
}
