/*
 * A single full-screen canvas, made on the first getInstance call, holds the fonts, sprites,
 * strings, screens and sound that every other class reaches through it. The loop in run, on its
 * own thread, updates the current screen under the canvas lock unless paused, clears the button
 * bits, then repaints and waits for the paint before sleeping. keyPressed takes the same lock, so
 * bits from presses made between frames build up until the next update reads them. soundBank must
 * be set before the platform hides the canvas, because hideNotify uses it.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game's full-screen canvas and the parts that every screen shares. Its loop updates and
 * paints the current screen about 20 times a second.
 */
public final class Game extends Canvas implements Runnable {
    private static Game instance;
    public Fonts fonts = new Fonts();
    public SpriteBank sprites = new SpriteBank();
    public StringTable strings = new StringTable("/strings.txt");
    public ScreenManager screens = new ScreenManager();
    public Audio audio = new Audio();
    /**
     * The constructor leaves this null; GameMIDlet sets it while loading.
     */
    public SoundBank soundBank;
    /**
     * While set, the loop skips update but still paints and still clears the button bits, so
     * presses made during a pause are dropped.
     */
    public boolean paused;
    public boolean busy;
    /**
     * Button bits pressed since the last frame: digit d is 1 << (5 + d), FIRE is 16 and a soft
     * key 1 << 21.
     */
    public int buttons;

    private Game() {
        this.setFullScreenMode(true);
    }

    public static Game getInstance() {
        if (instance == null) {
            instance = new Game();
        }

        return instance;
    }

    public final void run() {
        while (true) {
            synchronized (this) {
                // Update and the reset below share one lock with keyPressed, so each press is
                // either seen by this update or kept for the next one.
                if (!this.paused) {
                    this.screens.current.update();
                }

                this.buttons = 0;
            }

            this.repaint();
            // This blocks until paint has run, so frames never stack up faster than they can be
            // drawn.
            this.serviceRepaints();
            try {
                Thread.sleep(50L);
            } catch (InterruptedException e) {
            }
        }
    }

    protected final synchronized void paint(Graphics g) {
        Screen screen = this.screens.current;
        screen.drawBackground(g);
        // The colour is set between the two calls, so drawTitle draws in white unless it sets a
        // colour of its own.
        g.setColor(0xFFFFFF);
        screen.drawTitle(g);
    }

    protected final synchronized void keyPressed(int keyCode) {
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            // For example, KEY_NUM4 is 52 and KEY_NUM0 is 48, so 4 is added to 5 and the bit is 1
            // << 9 = 512.
            this.buttons |= 1 << (5 + keyCode - KEY_NUM0);
        } else if (keyCode == -6 || keyCode == -7) {
            // Key codes -6 and -7 set the same bit, so a screen reading the bits cannot tell the
            // two soft keys apart.
            this.buttons |= 1 << 21;
        } else if (this.getGameAction(keyCode) == FIRE) {
            // FIRE is tested last, so a digit key that the device maps to FIRE sets only its digit
            // bit.
            this.buttons |= 16;
        }

        // The raw key code also reaches the screen while paused, and its return value is ignored.
        this.screens.current.onKey(keyCode);
    }

    protected final void hideNotify() {
        this.paused = true;
        this.soundBank.stop(0);
    }

    protected final void showNotify() {
        this.paused = false;
    }
}
