/*
 * Checks what mod loading leaves behind: a version 4 settings file with defaults and one key
 * binding, and that its key opens the settings screen when no screen is open.
 */
package com.example.examplemod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.settings.KeyBinding;

import org.junit.Before;
import org.junit.Test;

public class StartTest {
    @Before
    public void setUp() {
        GameHost.reset();
    }

    @Test
    public void startCreatesSettingsFileAndRegistersKey() {
        // Read in GameHost's static block, before any reset deleted the file.
        assertNotNull("pre-init wrote the settings file", GameHost.settingsAtStart);
        assertTrue(GameHost.settingsAtStart.contains("configVersion=4"));
        assertTrue(GameHost.settingsAtStart.contains("smoothEdges=true"));

        KeyBinding[] bindings = GameHost.mc.field_71474_y.field_74324_K;
        assertEquals(1, bindings.length);
        assertEquals("Open Aurora Scoreboard", bindings[0].func_151464_g());
        assertEquals(34, bindings[0].func_151463_i());
        assertEquals("Aurora Client", bindings[0].func_151466_e());
    }

    @Test
    public void pressingGOpensSettingsScreen() throws Exception {
        // Another key opens nothing; with no screen open, a press goes to the bindings.
        GameHost.mc.pressKey(35, 'h');
        assertNull(GameHost.mc.field_71462_r);

        GameHost.mc.pressKey(34, 'g');
        assertTrue(GameHost.mc.field_71462_r instanceof GuiScoreboardConfig);
        assertEquals("Rounded: ON", GameHost.button(1).field_146126_j);
    }
}
