/* Stand-in for the game's KeyBinding: a described key that counts its presses. */
package net.minecraft.client.settings;

public class KeyBinding {
    private final String description;
    private final int keyCode;
    private final String category;
    private int pressTime;

    /**
     * Registers nothing, unlike the game's constructor, which adds each binding to its static
     * lists.
     */
    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
    }

    public boolean func_151468_f() {
        if (pressTime == 0) {
            return false;
        }
        pressTime--;
        return true;
    }

    public String func_151464_g() {
        return description;
    }

    public int func_151463_i() {
        return keyCode;
    }

    public String func_151466_e() {
        return category;
    }

    public void press() {
        pressTime++;
    }
}
