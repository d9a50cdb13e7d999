package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A screen of the game. The game's loop calls update once a frame, then paints the background
 * and, in white, the title; key presses go to onKey.
 */
public abstract class Screen {
    public int reset() {
        return 0;
    }

    public int onKey(int keyCode) {
        return 0;
    }

    public int update() {
        return 0;
    }

    public abstract int drawTitle(Graphics g);

    public abstract int drawBackground(Graphics g);

    public int getMode() {
        return 0;
    }
}
