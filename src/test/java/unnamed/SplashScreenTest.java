/*
 * Paints the game's current screen, expected to be the splash, onto a 352 × 416 image and checks
 * the title is centred on black. It also checks that the splash moves to its target on the third
 * key press since its last reset.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;
import org.junit.Test;

public class SplashScreenTest {
    private final Game game = Emulator.start();

    @Test
    public void paintsTheTitleCentredOnBlack() {
        Image image = Image.createImage(352, 416);
        this.game.paint(image.getGraphics());
        int[] corner = new int[1];
        image.getRGB(corner, 0, 1, 0, 0, 1, 1);
        assertEquals(0, corner[0] & 0xFFFFFF);
        int[] title = Emulator.ink(image, 0, 0, 352, 416);
        // A centred span has left plus right near 351, the last pixel column, within 3; top plus
        // bottom must be within 8 of 415.
        assertTrue(Math.abs(title[0] + title[2] - 351) <= 3);
        assertTrue(Math.abs(title[1] + title[3] - 415) <= 8);
    }

    @Test
    public void everyPressFromTheThirdSinceResetShowsTheTarget() {
        Screen splash = this.game.screens.current;
        splash.onKey(1);
        splash.onKey(1);
        // Showing state 0 again resets the splash, so the two earlier presses no longer count.
        this.game.screens.show(0);
        splash.onKey(1);
        splash.onKey(1);
        assertTrue(this.game.screens.current instanceof SplashScreen);
        splash.onKey(1);
        assertTrue(this.game.screens.current instanceof RaceScreen);
    }
}
