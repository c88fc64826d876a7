/* Stand-in for the game's Scoreboard: objectives in display slots, scores and teams, as a server sets them. */
package net.minecraft.scoreboard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Scoreboard {
    private final ScoreObjective[] displaySlots = new ScoreObjective[19];
    private final List<Score> scores = new ArrayList<Score>();
    private final Map<String, ScorePlayerTeam> teams = new HashMap<String, ScorePlayerTeam>();
    private final Map<String, ScorePlayerTeam> playerTeams = new HashMap<String, ScorePlayerTeam>();

    public ScoreObjective func_96535_a(String name) {
        // Each call makes a new objective with no criteria and no check on its name, where the
        // game throws for a name already in use.
        return new ScoreObjective(name);
    }

    public void func_96530_a(int slot, ScoreObjective objective) {
        displaySlots[slot] = objective;
    }

    public ScoreObjective func_96539_a(int slot) {
        return displaySlots[slot];
    }

    public Score func_96529_a(String name, ScoreObjective objective) {
        for (Score score : scores) {
            if (score.objective == objective && score.func_96653_e().equals(name)) {
                return score;
            }
        }
        Score score = new Score(objective, name);
        scores.add(score);
        return score;
    }

    public Collection<Score> func_96534_i(ScoreObjective objective) {
        List<Score> sorted = new ArrayList<Score>();
        for (Score score : scores) {
            if (score.objective == objective) {
                sorted.add(score);
            }
        }
        Collections.sort(sorted, Score.field_96658_a);
        return sorted;
    }

    public ScorePlayerTeam func_96527_f(String name) {
        // A team name already taken is replaced without a word here; the game throws instead.
        ScorePlayerTeam team = new ScorePlayerTeam();
        teams.put(name, team);
        return team;
    }

    public boolean func_151392_a(String player, String teamName) {
        ScorePlayerTeam team = teams.get(teamName);
        if (team == null) {
            return false;
        }
        playerTeams.put(player, team);
        return true;
    }

    public ScorePlayerTeam func_96509_i(String player) {
        return playerTeams.get(player);
    }
}
