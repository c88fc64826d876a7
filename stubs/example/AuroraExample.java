/*
 * The start: Aurora Scoreboard loaded as Forge loads it, on the stand-in game of stubs/. It does the
 * game's part: a world with a sidebar, one HUD frame, G pressed, one toggle clicked, Escape.
 * Usage: AuroraExample [settings folder]; without one, a new temporary folder.
 */
package example;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraftforge.fml.common.Loader;

public class AuroraExample {
    public static void main(String[] args) throws Exception {
        File configDir = args.length > 0 ? new File(args[0]) : Files.createTempDirectory("aurora").toFile();
        Loader.loadMods(configDir);

        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71441_e = new WorldClient();
        mc.field_71439_g = new EntityPlayerSP();
        Scoreboard scoreboard = mc.field_71441_e.func_96441_U();
        ScoreObjective objective = scoreboard.func_96535_a("\u00a7d\u00a7lAURORA");
        scoreboard.func_96530_a(1, objective);
        scoreboard.func_96529_a("Steve", objective).func_96647_c(12);
        scoreboard.func_96529_a("Alex", objective).func_96647_c(7);
        scoreboard.func_96529_a("#hidden", objective).func_96647_c(20);
        scoreboard.func_96529_a("Coins: 5030", objective).func_96647_c(3);
        scoreboard.func_96529_a("\u00a7eplay.aurora.net", objective).func_96647_c(0);
        scoreboard.func_96527_f("red").func_96666_b("\u00a7c[Red] ");
        scoreboard.func_151392_a("Steve", "red");

        System.out.println("== HUD frame: strings drawn ==");
        // renderFrame and pressKey exist only on this stub Minecraft, which draws the HUD and then
        // any open screen; the real client has neither and runs frames and input itself.
        mc.renderFrame(0, 0);
        printDrawn(mc.field_71466_p);

        System.out.println("== G pressed ==");
        mc.pressKey(34, 'g');
        GuiScreen screen = mc.field_71462_r;
        System.out.println("screen: " + screen.getClass().getName() + ", drawn:");
        mc.renderFrame(0, 0);
        printDrawn(mc.field_71466_p);
        GuiButton toggle = screen.buttons().get(0);
        int x = toggle.field_146128_h + toggle.field_146120_f / 2;
        int y = toggle.field_146129_i + toggle.field_146121_g / 2;
        screen.mouseDown(x, y, 0);
        screen.mouseUp(x, y, 0);
        System.out.println("clicked: [" + toggle.field_146126_j + "]");

        mc.pressKey(1, (char) 27);
        System.out.println("== Escape: screen " + mc.field_71462_r + "; settings file ==");
        File file = new File(configDir, "aurorascoreboard.cfg");
        System.out.println(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private static void printDrawn(FontRenderer font) {
        for (FontRenderer.DrawnString drawn : font.drawn) {
            System.out.println("  " + drawn);
        }
        font.drawn.clear();
    }
}
