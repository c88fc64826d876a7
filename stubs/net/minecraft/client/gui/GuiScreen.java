/*
 * Stand-in for the game's GuiScreen: buttons drawn and pressed as the game does it, and the
 * host's part that hands the screen the mouse and the keys.
 */
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
    protected Minecraft field_146297_k;
    protected FontRenderer field_146289_q;
    public int field_146294_l;
    public int field_146295_m;
    protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
    private GuiButton selectedButton;

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : field_146292_n) {
            button.func_146112_a(field_146297_k, mouseX, mouseY);
        }
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton != 0) {
            return;
        }
        for (GuiButton button : field_146292_n) {
            if (button.func_146116_c(field_146297_k, mouseX, mouseY)) {
                selectedButton = button;
                // Plays no button press sound here, which the game's GuiScreen does before calling
                // actionPerformed.
                func_146284_a(button);
                return;
            }
        }
    }

    protected void func_146286_b(int mouseX, int mouseY, int state) {
        if (selectedButton != null && state == 0) {
            selectedButton.func_146118_a(mouseX, mouseY);
            selectedButton = null;
        }
    }

    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
    }

    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) {
            field_146297_k.func_147108_a(null);
        }
    }

    protected void func_146284_a(GuiButton button) throws IOException {
    }

    /**
     * Draws nothing here, where the game darkens the screen with a gradient or, with no world
     * loaded, draws the dirt background.
     */
    public void func_146276_q_() {
    }

    public void func_146281_b() {
    }

    public boolean func_73868_f() {
        return true;
    }

    public List<GuiButton> buttons() {
        return field_146292_n;
    }

    public void mouseDown(int mouseX, int mouseY, int button) throws IOException {
        func_73864_a(mouseX, mouseY, button);
    }

    public void mouseDrag(int mouseX, int mouseY, int button) {
        // Always passes 0 as the time since the click, where the game passes the milliseconds
        // since the press.
        func_146273_a(mouseX, mouseY, button, 0L);
    }

    public void mouseUp(int mouseX, int mouseY, int button) {
        func_146286_b(mouseX, mouseY, button);
    }

    public void keyDown(char typedChar, int keyCode) throws IOException {
        func_73869_a(typedChar, keyCode);
    }
}
