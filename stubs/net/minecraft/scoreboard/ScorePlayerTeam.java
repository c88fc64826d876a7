/* Stand-in for the game's ScorePlayerTeam: the prefix and suffix drawn around its names. */
package net.minecraft.scoreboard;

public class ScorePlayerTeam {
    private String prefix = "";
    private String suffix = "";

    public void func_96666_b(String prefix) {
        this.prefix = prefix;
    }

    public void func_96662_c(String suffix) {
        this.suffix = suffix;
    }

    public static String func_96667_a(ScorePlayerTeam team, String name) {
        return team == null ? name : team.prefix + name + team.suffix;
    }
}
