/*
 * Starts the game's MIDlet in the emulator and checks that it opens on the splash screen. The test
 * also checks that three key presses switch it to the race, that those presses add up to button
 * bits, and that hiding the canvas pauses the game and stops a sound that is playing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;
import org.junit.Test;

public class GameMIDletTest {
    @Test
    public void startsOnTheSplashAndThreePressesBringTheRaceAndBecomeButtonBits() {
        Game game = Emulator.start();
        assertTrue(game.screens.current instanceof SplashScreen);
        // Holding the game's lock keeps the loop from clearing the bits between these presses.
        synchronized (game) {
            game.buttons = 0;
            game.keyPressed(Canvas.KEY_NUM4);
            game.keyPressed(-7);
            // Two presses leave the splash showing; the third switches to the race screen.
            assertTrue(game.screens.current instanceof SplashScreen);
            game.keyPressed(-5);
            // 512 comes from KEY_NUM4, 1 << 21 from -7, and 16 from -5, which the test expects the
            // emulator to map to FIRE.
            assertEquals(512 | 1 << 21 | 16, game.buttons);
        }

        assertTrue(game.screens.current instanceof RaceScreen);
    }

    @Test
    public void pausingStopsTheSoundUntilShownAgain() {
        Game game = Emulator.start();
        game.soundBank.play(7, false);
        game.hideNotify();
        assertTrue(game.paused);
        // The player is looked up through soundHandles, because Audio's handles differ from the
        // sound ids.
        assertFalse(game.audio.players[game.soundBank.soundHandles[7]].getState() == Player.STARTED);
        game.showNotify();
        assertFalse(game.paused);
    }
}
