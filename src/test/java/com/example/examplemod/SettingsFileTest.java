/*
 * Checks the settings file: saved values come back when pre-init loads the file again, bad values
 * are clamped or fall back, and an older file loses some visual values and is rewritten at version
 * 4.
 */
package com.example.examplemod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.junit.Before;
import org.junit.Test;

public class SettingsFileTest {
    @Before
    public void setUp() {
        GameHost.reset();
    }

    @Test
    public void savedSettingsComeBackOnTheNextStart() {
        ScoreboardConfig.fontMode = ScoreboardConfig.FontMode.BOLD;
        ScoreboardConfig.separatorColor = ScoreboardConfig.SeparatorColor.SUNSET;
        ScoreboardConfig.scoreboardX = 42;
        ScoreboardConfig.hideServerShortcut = true;
        ScoreboardConfig.save();
        // Changed after saving so the assertions can tell values read from the file from ones left
        // in memory.
        ScoreboardConfig.fontMode = ScoreboardConfig.FontMode.MINECRAFT;
        ScoreboardConfig.separatorColor = ScoreboardConfig.SeparatorColor.ROSE;
        ScoreboardConfig.scoreboardX = 10;
        ScoreboardConfig.hideServerShortcut = false;

        new ExampleMod().preInit(new FMLPreInitializationEvent(GameHost.configFile));

        assertEquals(ScoreboardConfig.FontMode.BOLD, ScoreboardConfig.fontMode);
        assertEquals(ScoreboardConfig.SeparatorColor.SUNSET, ScoreboardConfig.separatorColor);
        assertEquals(42, ScoreboardConfig.scoreboardX, 0);
        assertTrue(ScoreboardConfig.hideServerShortcut);
    }

    @Test
    public void outOfRangeNumbersAreClampedAndUnknownNamesFallBack() throws Exception {
        // A hand-written file with an alpha, a scale and two names out of range, and a colour with
        // no alpha byte.
        GameHost.writeSettings("general {\nconfigVersion=4\n}\nrender {\nbackgroundAlpha=999\nscoreboardScale=10\n"
                + "separatorStyle=NOPE\nfontMode=COMIC\n}\nshortcut {\nserverShortcutColor=" + 0x123456 + "\n}\n");
        ScoreboardConfig.load(GameHost.configFile);

        // 999 is clamped down to 220 and 10 up to 70; unknown names fall back to HEART and
        // MINECRAFT.
        assertEquals(220, ScoreboardConfig.backgroundAlpha);
        assertEquals(70, ScoreboardConfig.scoreboardScale);
        assertEquals(ScoreboardConfig.SeparatorStyle.HEART, ScoreboardConfig.separatorStyle);
        assertEquals(ScoreboardConfig.FontMode.MINECRAFT, ScoreboardConfig.fontMode);
        // The colour gains an opaque alpha byte: 0x123456 becomes 0xFF123456.
        assertEquals(0xFF123456, ScoreboardConfig.serverShortcutColor);
        assertEquals(0x12, ScoreboardConfig.getShortcutRed());
        assertEquals(0x34, ScoreboardConfig.getShortcutGreen());
        assertEquals(0x56, ScoreboardConfig.getShortcutBlue());
        // 300 is past a channel's range, so green is stored as 0xFF in place of 0x34.
        ScoreboardConfig.setShortcutGreen(300);
        assertEquals(0xFF12FF56, ScoreboardConfig.serverShortcutColor);
    }

    @Test
    public void olderFileGetsCurrentVisualDefaultsAndIsWrittenAgain() throws Exception {
        GameHost.writeSettings("general {\nconfigVersion=3\n}\nlayout {\nscoreboardX=55.0\n}\n"
                + "render {\nsmoothEdges=false\nfontMode=BOLD\n}\n");
        ScoreboardConfig.load(GameHost.configFile);

        // At version 3, smoothEdges and fontMode are replaced by current defaults while the
        // position is kept, and the file is written again at version 4 without the old font.
        assertTrue(ScoreboardConfig.smoothEdges);
        assertEquals(ScoreboardConfig.FontMode.MINECRAFT, ScoreboardConfig.fontMode);
        assertEquals(55, ScoreboardConfig.scoreboardX, 0);
        GameHost.assertSaved("configVersion=4", "smoothEdges=true", "scoreboardX=55.0");
        assertFalse(GameHost.settings().contains("fontMode=BOLD"));
    }
}
