/*
 * Drives a RaceDisplay over its own RaceState, passing button bits straight to update. Each start
 * slides in over eight updates, rests until a press sends it off, and slides out over eight more
 * updates. The last of these returns the mode's code and leaves the display inactive. The tests
 * also check texts built from the string table, the time format and what render draws.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import org.junit.Test;

public class RaceDisplayTest {
    private final Game game = Emulator.start();
    private final RaceState state = new RaceState();
    private final RaceDisplay display = new RaceDisplay(this.state);

    /**
     * During the slide-in the offset stays above zero for seven updates and reaches 0 on the
     * eighth.
     */
    private void comeToRest() {
        for (int i = 0; i < 7; ++i) {
            assertEquals(0, this.display.update(0, 0));
            assertTrue(this.display.offset > 0);
        }

        assertEquals(0, this.display.update(0, 0));
        assertEquals(0, this.display.offset);
    }

    /**
     * After a dismissing press, seven updates return 0 and the eighth gives the code.
     */
    private int slideOut() {
        for (int i = 0; i < 7; ++i) {
            assertEquals(0, this.display.update(0, 0));
        }

        int code = this.display.update(0, 0);
        assertFalse(this.display.isActive());
        return code;
    }

    private String text(char id, String value) {
        return this.game.strings.get(id)[0] + value + this.game.strings.get(id)[1];
    }

    @Test
    public void eachModeRestsUntilDismissedThenLeavesWithItsCode() {
        // Expected codes for modes 1 to 10. mode % 3 picks FIRE (16), key 5 (1 << 10) or a soft
        // key (1 << 21) to send the display off, and mode % 2 keeps the layout at 0 or 1.
        int[] codes = {6, 1, 6, 2, 3, 3, 4, 0, 7, 0};
        int[] dismiss = {16, 1024, 1 << 21};
        for (int mode = 1; mode <= 10; ++mode) {
            this.display.start(mode, 1, 0, null, mode % 2);
            this.comeToRest();
            // Keys 4, 6 and 0 (bits 512, 2048 and 32) do not send it off in these layouts; for
            // mode 7 the match is not over here.
            assertEquals(0, this.display.update(0, 512 | 2048 | 32));
            assertEquals(0, this.display.update(0, dismiss[mode % 3]));
            assertEquals(codes[mode - 1], this.slideOut());
        }

        // Mode 5 starts sound 7's player, and the test expects it to stop once the slide-out ends.
        Player victory = this.game.audio.players[this.game.soundBank.soundHandles[7]];
        this.display.start(5, 1, 0, null, 0);
        assertEquals(Player.STARTED, victory.getState());
        this.comeToRest();
        this.display.update(0, 16);
        this.slideOut();
        assertFalse(victory.getState() == Player.STARTED);
    }

    @Test
    public void layoutTwoLeavesOnlyOnceBothSidesPressedOnSeparatePresses() {
        this.display.start(1, 1, 0, null, 2);
        this.comeToRest();
        // In layout 2, FIRE, 5 and a soft key pressed together do not start the slide-out.
        this.display.update(0, 16 | 1024 | 1 << 21);
        this.display.update(0, 512);
        assertEquals(this.text('\u00c1', this.game.strings.get('a')[0]), this.display.texts[4]);
        this.display.update(0, 512);
        // After a second press of key 4, the test expects a negative speed.
        assertTrue(this.display.speed < 0);
        this.display.update(0, 2048);
        // After key 6, the slide-out gives code 6.
        assertEquals(6, this.slideOut());
    }

    @Test
    public void keyZeroEndsModeSevenEarlyOnlyOnceTheMatchIsOver() {
        this.display.start(7, 1, 0, null, 2);
        this.comeToRest();
        this.display.update(0, 32);
        // Before the match is over, the test expects key 0 to leave a negative speed.
        assertTrue(this.display.speed < 0);
        this.state.teams[1].score = 6;
        this.display.update(0, 32);
        // With team 1 at 6 points the match is over, and the slide-out gives 5 instead of mode 7's
        // usual 4.
        assertEquals(5, this.slideOut());
    }

    @Test
    public void modeTenNamesTheWinnerOrADraw() {
        this.state.teams[1].score = 6;
        this.state.teams[2].score = 4;
        this.display.start(10, 1, 0, null, 0);
        assertEquals(this.text('\u00c4', this.game.strings.get('g')[0]), this.display.texts[0]);
        this.state.teams[1].score = 4;
        this.display.start(10, 1, 0, null, 0);
        assertEquals(this.game.strings.get('\u00c5')[0], this.display.texts[0]);
    }

    @Test
    public void raceTimeReadsInMinutesAndPaddedSeconds() {
        this.state.elapsedMillis = 125000;
        this.display.start(2, 1, 0, null, 0);
        // 125000 ms is 125 s, or 2 minutes and 5 seconds, so the seconds show as two digits:
        // "2:05".
        assertEquals("2:05 " + this.game.strings.get('k')[0], this.display.texts[3]);
    }

    @Test
    public void rendersThePromptOnlyAtRestAndLayoutTwoAlongBothEdges() {
        int height = this.game.fonts.lineHeight(0);
        this.display.start(2, 1, 0, null, 0);
        this.display.update(0, 0);
        Image image = Emulator.screen();
        this.display.render(image.getGraphics());
        // After one update the display is still sliding, and the bottom line is empty.
        assertNull(Emulator.ink(image, 0, 416 - height, 352, height));
        for (int i = 0; i < 7; ++i) {
            this.display.update(0, 0);
        }

        this.display.render(image.getGraphics());
        // Eight updates in all bring it to rest, and then the bottom line has ink.
        assertNotNull(Emulator.ink(image, 0, 416 - height, 352, height));

        this.display.start(2, 1, 0, null, 2);
        this.comeToRest();
        image = Emulator.screen();
        this.display.render(image.getGraphics());
        // Layout 2 draws along both edges; each strip is one line height wide.
        int[] left = Emulator.ink(image, 0, 0, height, 416);
        int[] right = Emulator.ink(image, 352 - height, 0, height, 416);
        // Top plus bottom within 4 of 416 means the ink is centred on the height.
        assertTrue(Math.abs(left[1] + left[3] - 416) <= 4);
        assertTrue(Math.abs(right[1] + right[3] - 416) <= 4);
        // Fewer lit pixels than half the bounding box shows text rather than a filled bar.
        assertTrue(left[4] < (left[2] - left[0]) * (left[3] - left[1]) / 2);
    }
}
