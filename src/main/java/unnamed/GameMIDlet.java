/*
 * startApp builds the game only on its first call and starts the loop thread once; later calls,
 * such as a resume after pauseApp, only clear the pause.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Starts the game: loads it, shows the splash and runs the loop.
 */
public final class GameMIDlet extends MIDlet {
    private Game game;

    protected final void startApp() {
        if (this.game == null) {
            this.game = Game.getInstance();
            this.game.busy = true;
            this.game.soundBank = new SoundBank();
            SplashScreen splash = new SplashScreen();
            // The splash goes to the race state when it is done, so the race screen is registered
            // too before anything is shown.
            splash.targetState = RaceScreen.STATE;
            this.game.screens.register(0, splash);
            this.game.screens.register(RaceScreen.STATE, new RaceScreen());
            // show calls reset on whatever the lookup returns, so state 0 must already be
            // registered.
            this.game.screens.show(0);
            this.game.busy = false;
            Display.getDisplay(this).setCurrent(this.game);
            new Thread(this.game).start();
        }

        // This runs on every start, so a resume clears the pause that pauseApp set.
        this.game.showNotify();
    }

    protected final void pauseApp() {
        this.game.hideNotify();
    }

    protected final void destroyApp(boolean unconditional) {
    }
}
