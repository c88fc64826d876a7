package com.example.examplemod;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

/**
 * Configuración pequeña del scoreboard sin dependencias extra.
 * Usamos `Configuration` de Forge para guardar dos cosas clave: la posición
 * efectiva y un pequeño bloque de ajustes visuales para ajustar el render sin
 * recompilar.
 */
public final class ScoreboardConfig {

    private static final String CATEGORY_GENERAL = "general";
    private static final String CATEGORY_LAYOUT = "layout";
    private static final String CATEGORY_RENDER = "render";
    private static final String CATEGORY_LINK = "shortcut";
    // Un archivo con una versión menor se reinicia a los defaults actuales.
    private static final int CONFIG_VERSION = 4;

    /**
     * Null until load runs, and save does nothing in that state.
     */
    private static Configuration configuration;

    /**
     * These public fields are read and written directly elsewhere. Nothing is persisted until save
     * is called.
     */
    public static float scoreboardX = 10F;
    public static float scoreboardY = 10F;
    public static boolean smoothEdges = true;
    public static boolean dropShadow = true;
    public static boolean removeNumbers = false;
    public static boolean smartNumber = false;

    // El separador dibuja una decoración tipo `─── ♡ ───`, opcional.
    public static boolean separatorEnabled = false;
    public static SeparatorStyle separatorStyle = SeparatorStyle.HEART;
    public static SeparatorColor separatorColor = SeparatorColor.ROSE;
    /**
     * Clamped to 0-220 on load and save.
     */
    public static int backgroundAlpha = 150;
    /**
     * Clamped to 70-160 on load and save. The default is 100.
     */
    public static int scoreboardScale = 100;

    // Selección de fuente.
    public static FontMode fontMode = FontMode.MINECRAFT;

    // Ajustes del acceso directo al servidor.
    public static boolean hideServerShortcut = false;
    // Valor almacenado con alpha forzado a 0xFF.
    public static int serverShortcutColor = 0xFFE7E7E7;

    private ScoreboardConfig() {
    }

    /**
     * Reading a key that is missing from the file creates it with the given default.
     */
    public static void load(File configFile) {
        configuration = new Configuration(configFile);
        configuration.load();

        // Guardamos qué versión del formato tenía el archivo antes de tocarlo,
        // para poder limpiar defaults antiguos si cambió el significado de las llaves.
        int loadedConfigVersion = configuration.get(CATEGORY_GENERAL, "configVersion", 0).getInt(0);

        // Si la llave no existe, la primera lectura la crea con el default.
        scoreboardX = (float) configuration.get(CATEGORY_LAYOUT, "scoreboardX", 10D).getDouble(10D);
        scoreboardY = (float) configuration.get(CATEGORY_LAYOUT, "scoreboardY", 10D).getDouble(10D);
        smoothEdges = configuration.get(CATEGORY_RENDER, "smoothEdges", true).getBoolean(true);
        dropShadow = configuration.get(CATEGORY_RENDER, "dropShadow", true).getBoolean(true);
        removeNumbers = configuration.get(CATEGORY_RENDER, "removeNumbers", false).getBoolean(false);
        smartNumber = configuration.get(CATEGORY_RENDER, "smartNumber", false).getBoolean(false);
        separatorEnabled = configuration.get(CATEGORY_RENDER, "separatorEnabled", false).getBoolean(false);
        separatorStyle = parseEnum(
            SeparatorStyle.class,
            configuration.get(CATEGORY_RENDER, "separatorStyle", SeparatorStyle.HEART.name()).getString(),
            SeparatorStyle.HEART
        );
        separatorColor = parseEnum(
            SeparatorColor.class,
            configuration.get(CATEGORY_RENDER, "separatorColor", SeparatorColor.ROSE.name()).getString(),
            SeparatorColor.ROSE
        );
        // Out-of-range values are clamped as they are read. For example, an alpha of 300 becomes
        // 220 and a scale of 50 becomes 70.
        backgroundAlpha = clamp(configuration.get(CATEGORY_RENDER, "backgroundAlpha", 150).getInt(150), 0, 220);
        scoreboardScale = clamp(configuration.get(CATEGORY_RENDER, "scoreboardScale", 100).getInt(100), 70, 160);
        fontMode = parseEnum(
            FontMode.class,
            configuration.get(CATEGORY_RENDER, "fontMode", FontMode.MINECRAFT.name()).getString(),
            FontMode.MINECRAFT
        );

        // Ajustes del acceso directo al servidor.
        hideServerShortcut = configuration.get(CATEGORY_LINK, "hideServerShortcut", false).getBoolean(false);
        serverShortcutColor = configuration.get(CATEGORY_LINK, "serverShortcutColor", 0xFFE7E7E7).getInt(0xFFE7E7E7);
        // Whatever alpha is stored, it is replaced with 0xFF. So 0x00123456 becomes 0xFF123456.
        serverShortcutColor = 0xFF000000 | (serverShortcutColor & 0x00FFFFFF);

        // An old file has only the visual settings reset. Position and shortcut settings keep
        // their loaded values, and then everything is rewritten with the current version.
        if (loadedConfigVersion < CONFIG_VERSION) {
            // Volcar los defaults actuales en el mismo archivo para que
            // el usuario los vea y pueda editarlos desde ahí.
            applyCurrentDefaults();
            save();
        } else if (configuration.hasChanged()) {
            configuration.save();
        }
    }


    public static void save() {
        if (configuration == null) {
            return;
        }

        // Stamping the current version here means the next load does not reset the defaults again.
        configuration.get(CATEGORY_GENERAL, "configVersion", CONFIG_VERSION).set(Integer.toString(CONFIG_VERSION));
        configuration.get(CATEGORY_LAYOUT, "scoreboardX", 10D).set(Double.toString(scoreboardX));
        configuration.get(CATEGORY_LAYOUT, "scoreboardY", 10D).set(Double.toString(scoreboardY));
        configuration.get(CATEGORY_RENDER, "smoothEdges", true).set(Boolean.toString(smoothEdges));
        configuration.get(CATEGORY_RENDER, "dropShadow", true).set(Boolean.toString(dropShadow));
        configuration.get(CATEGORY_RENDER, "removeNumbers", false).set(Boolean.toString(removeNumbers));
        configuration.get(CATEGORY_RENDER, "smartNumber", false).set(Boolean.toString(smartNumber));
        configuration.get(CATEGORY_RENDER, "separatorEnabled", false).set(Boolean.toString(separatorEnabled));
        configuration.get(CATEGORY_RENDER, "separatorStyle", SeparatorStyle.HEART.name()).set(separatorStyle.name());
        configuration.get(CATEGORY_RENDER, "separatorColor", SeparatorColor.ROSE.name()).set(separatorColor.name());
        configuration.get(CATEGORY_RENDER, "backgroundAlpha", 150).set(Integer.toString(clamp(backgroundAlpha, 0, 220)));
        configuration.get(CATEGORY_RENDER, "scoreboardScale", 100).set(Integer.toString(clamp(scoreboardScale, 70, 160)));
        configuration.get(CATEGORY_RENDER, "fontMode", FontMode.MINECRAFT.name()).set(fontMode.name());

        configuration.get(CATEGORY_LINK, "hideServerShortcut", false).set(Boolean.toString(hideServerShortcut));
        // Written as a signed decimal int, so the default 0xFFE7E7E7 is stored as -1579033.
        configuration.get(CATEGORY_LINK, "serverShortcutColor", 0xFFE7E7E7).set(Integer.toString(0xFF000000 | (serverShortcutColor & 0x00FFFFFF)));
        configuration.save();
    }

    /**
     * Vuelca sobre los valores de estado los defaults actuales de los ajustes
     * visuales. Se invoca únicamente al detectar un archivo de configuración
     * antiguo, justo antes de reescribirlo, para que el formato final (todas las
     * llaves en su lugar, defaults ya aplicados) sea real y visible.
     */
    private static void applyCurrentDefaults() {
        smoothEdges = true;
        dropShadow = true;
        removeNumbers = false;
        smartNumber = false;
        separatorEnabled = false;
        separatorStyle = SeparatorStyle.HEART;
        separatorColor = SeparatorColor.ROSE;
        backgroundAlpha = 150;
        scoreboardScale = 100;
        fontMode = FontMode.MINECRAFT;
    }

    public static int clamp(int value, int min, int max) {
        // If the range is inverted, min wins. For example, clamp(5, 10, 3) returns 10.
        if (max < min) {
            return min;
        }

        if (value < min) {
            return min;
        }

        if (value > max) {
            return max;
        }

        return value;
    }

    public static float clamp(float value, float min, float max) {
        if (max < min) {
            return min;
        }

        if (value < min) {
            return min;
        }

        if (value > max) {
            return max;
        }

        return value;
    }

    // Cada componente del color del acceso directo del servidor, 0-255.
    public static int getShortcutRed() { return (serverShortcutColor >> 16) & 0xFF; }
    public static int getShortcutGreen() { return (serverShortcutColor >> 8) & 0xFF; }
    public static int getShortcutBlue() { return serverShortcutColor & 0xFF; }

    public static void setShortcutRed(int r) { setShortcutColorComponent(16, r); }
    public static void setShortcutGreen(int g) { setShortcutColorComponent(8, g); }
    public static void setShortcutBlue(int b) { setShortcutColorComponent(0, b); }

    /**
     * setShortcutGreen(300) stores 255. The mask 0xFF00 clears the old green first, and the alpha
     * is forced back to 0xFF.
     */
    private static void setShortcutColorComponent(int shift, int value) {
        value = clamp(value, 0, 255);
        int mask = 0xFF << shift;
        serverShortcutColor = 0xFF000000 | ((serverShortcutColor & ~mask) | (value << shift));
    }

    /**
     * Enum.valueOf matches names exactly, case included, so "heart" or a null value falls back.
     */
    private static <T extends Enum<T>> T parseEnum(Class<T> enumType, String value, T fallback) {
        try {
            return Enum.valueOf(enumType, value);
        } catch (IllegalArgumentException ignored) {
            return fallback;
        } catch (NullPointerException ignored) {
            return fallback;
        }
    }

    // Fuente del scoreboard: la de Minecraft o una de las dos fuentes TTF.
    public enum FontMode {
        MINECRAFT,
        THIN,
        BOLD;

        /**
         * Wraps around, so BOLD.next() returns MINECRAFT. Declaration order sets the cycle order.
         */
        public FontMode next() {
            FontMode[] values = FontMode.values();
            return values[(ordinal() + 1) % values.length];
        }

        // Verdadero para las fuentes TTF; falso para la fuente de Minecraft.
        public boolean usesTtf() {
            return this != MINECRAFT;
        }
    }

    /**
     * Stored in the config by constant name. Renaming a constant makes saved values fall back to
     * HEART.
     */
    public enum SeparatorStyle {
        HEART("\u2500\u2500\u2500 \u0b68\u2661\u0b67 \u2500\u2500\u2500"),
        BUTTERFLY("\u22c6\uff61\u2027\u02da\u028a\u025e\u02da\u2027\uff61\u22c6"),
        STAR("\u22b1 \u2500\u2500\u2500\u2500\u2500 {.\u22c5 \u272f \u22c5.} \u2500\u2500\u2500\u2500\u2500 \u22b0"),
        ANGEL("\ua4b0\u0d2a \u2606 \u0ed2\ua4b1"),
        ANGEL_LONG("\u02da\u208a\u2027\ua4b0\u0d2a \u2606 \u0ed2\ua4b1 \u2027\u208a\u02da"),
        CHEER("\u2661\u301c\u0669( \u02c3\u25bf\u02c2 )\u06f6\u301c\u2661"),
        SPARKLE("\u2727\u02da \u00b7 . \u22b9 . \u00b7 \u02da\u2727");

        private final String text;

        SeparatorStyle(String text) {
            this.text = text;
        }

        public SeparatorStyle next() {
            SeparatorStyle[] values = SeparatorStyle.values();
            return values[(ordinal() + 1) % values.length];
        }

        public String text() {
            return text;
        }
    }

    public enum SeparatorColor {
        ROSE,
        MINT,
        GOLD,
        ICE,
        AURORA,
        LAVENDER,
        CANDY,
        EMERALD,
        SUNSET,
        SAKURA,
        OCEAN,
        AMETHYST,
        LIME,
        PEACH,
        SKY,
        FLAME,
        PEARL;

        public SeparatorColor next() {
            SeparatorColor[] values = SeparatorColor.values();
            return values[(ordinal() + 1) % values.length];
        }
    }
}
