/* Stand-in for the game's Score: a name's points in one objective. */
package net.minecraft.scoreboard;

import java.util.Comparator;

public class Score {
    public static final Comparator<Score> field_96658_a = new Comparator<Score>() {
        @Override
        public int compare(Score a, Score b) {
            return Integer.compare(a.points, b.points);
        }
    };

    final ScoreObjective objective;
    private final String name;
    private int points;

    Score(ScoreObjective objective, String name) {
        this.objective = objective;
        this.name = name;
    }

    public String func_96653_e() {
        return name;
    }

    public int func_96652_c() {
        return points;
    }

    /**
     * Only stores the points; the game's setter also tells its scoreboard that the score changed.
     */
    public void func_96647_c(int points) {
        this.points = points;
    }
}
