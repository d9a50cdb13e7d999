package unnamed;

/**
 * The race's score and clock. Team 1 is the left side, team 2 the right; a match is won at 6
 * points.
 */
public final class RaceState {
    public Team[] teams = {null, new Team(), new Team()};
    public int elapsedMillis;

    public final boolean isMatchOver() {
        return this.teams[1].score >= 6 || this.teams[2].score >= 6;
    }

    public static final class Team {
        public int score;
    }
}
