/*
 * Shows one centred string from the string table on a black 352 by 416 screen and counts key
 * presses since reset. From the third press on, each key asks the screen manager to show
 * targetState.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class SplashScreen extends Screen {
    private int pressCount = 0;
    public int targetState = -1;

    public final int reset() {
        super.reset();
        this.pressCount = 0;
        return 0;
    }

    public final int onKey(int keyCode) {
        super.onKey(keyCode);
        ++this.pressCount;
        if (this.pressCount >= 3) {
            Game.getInstance().screens.show(this.targetState);
        }

        return 0;
    }

    public final int drawTitle(Graphics g) {
        StringTable strings = Game.getInstance().strings;
        String splash = strings.get('\u0132')[0];
        int width = Game.getInstance().fonts.stringWidth(0, splash);
        int height = Game.getInstance().fonts.lineHeight(0);
        Game.getInstance().fonts.drawString(g, 0, splash,
                352 - width >> 1, 416 - height >> 1, 1);
        return 0;
    }

    public final int drawBackground(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, 352, 416);
        return 0;
    }

    public final int getMode() {
        return 0;
    }
}
