/* Stand-in for Forge's Property: one setting's text, read as a number or a boolean with a fallback. */
package net.minecraftforge.common.config;

public class Property {
    private String value;
    boolean changed;

    /**
     * Holds no key, type or comment, unlike Forge's Property, which is built with its name and a
     * type.
     */
    Property(String value) {
        this.value = value;
    }

    public int getInt(int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public double getDouble(double fallback) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public boolean getBoolean(boolean fallback) {
        if ("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value)) {
            return Boolean.parseBoolean(value);
        }
        return fallback;
    }

    public String getString() {
        return value;
    }

    public void set(String value) {
        if (!value.equals(this.value)) {
            this.value = value;
            changed = true;
        }
    }
}
