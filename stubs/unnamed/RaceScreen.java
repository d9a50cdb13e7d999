package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Stand-in for the race, which is not in the source: a plain screen that keeps the race clock,
 * scores points and starts RaceDisplay's modes from the keys, over a MessageBox that lists them.
 */
public final class RaceScreen extends Screen {
    public static final int STATE = 1;
    private static final String KEYS = "Keys 1 to 9 and 0 start the race overlay in modes 1 to 10."
            + " Modes 1 and 2 score a point for the right side, 3 and 4 for the left.\n"
            + "* steps the layout (0, 1, 2), # the kind of point (1 to 6).\n"
            + "While the overlay shows, 5 or a soft key sends it off; in layout 2, 4 and 6 do,"
            + " and 0 once the match is over in mode 7.\n"
            + "Right soft key: next line. Left soft key: back.";
    private final MessageBox box = new MessageBox();
    private RaceState state;
    private RaceDisplay display;
    private int layout = 0;
    private int kind = 1;
    private int code = 0;

    public final int reset() {
        super.reset();
        this.state = new RaceState();
        this.display = new RaceDisplay(this.state);
        this.box.setup(0, 24, 352, 392, KEYS, 0, 0, "Next", "Back", false);
        return 0;
    }

    public final int onKey(int keyCode) {
        super.onKey(keyCode);
        Game game = Game.getInstance();
        if (this.display.isActive()) {
            return 0;
        }

        if (keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9) {
            int mode = keyCode == Canvas.KEY_NUM0 ? 10 : keyCode - Canvas.KEY_NUM0;
            if (mode == 1 || mode == 2) {
                ++this.state.teams[2].score;
            } else if (mode == 3 || mode == 4) {
                ++this.state.teams[1].score;
            }

            this.display.start(mode, this.kind, 0, game.sprites.get(0), this.layout);
        } else if (keyCode == Canvas.KEY_STAR) {
            this.layout = (this.layout + 1) % 3;
        } else if (keyCode == Canvas.KEY_POUND) {
            this.kind = this.kind % 6 + 1;
        } else {
            int action = game.getGameAction(keyCode);
            this.box.handleInput(1, keyCode == -6, keyCode == -7, action == Canvas.FIRE,
                    action == Canvas.UP, action == Canvas.DOWN);
        }

        return 0;
    }

    public final int update() {
        this.state.elapsedMillis += 50;
        if (this.display.isActive()) {
            int result = this.display.update(0, Game.getInstance().buttons);
            if (result != 0) {
                this.code = result;
            }
        }

        return 0;
    }

    public final int drawBackground(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, 352, 416);
        return 0;
    }

    public final int drawTitle(Graphics g) {
        Game.getInstance().fonts.drawString(g, 0, "layout " + this.layout + "  kind " + this.kind
                + "  score " + this.state.teams[1].score + ":" + this.state.teams[2].score
                + "  code " + this.code, 176, 4, 2);
        this.box.render(g);
        this.display.render(g);
        return 0;
    }
}
