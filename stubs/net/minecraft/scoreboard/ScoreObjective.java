/* Stand-in for the game's ScoreObjective: its display name is the name it was made with. */
package net.minecraft.scoreboard;

public class ScoreObjective {
    private final String displayName;

    ScoreObjective(String displayName) {
        this.displayName = displayName;
    }

    public String func_96678_d() {
        return displayName;
    }
}
