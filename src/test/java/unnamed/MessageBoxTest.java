/*
 * Sets up a MessageBox with a body, two captions and a width of 352. The first test checks the
 * codes handleInput returns for each mix of flags and how each one moves the body's scroll. The
 * second test checks that render draws a caption in each bottom corner and draws nothing after
 * clear.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.Test;

public class MessageBoxTest {
    private final Game game = Emulator.start();
    private final MessageBox box = new MessageBox();

    @Test
    public void onlyNextAndBackScrollTheBody() {
        // Before setup, handleInput returns 0 even with every flag set.
        assertEquals(0, this.box.handleInput(1, true, true, true, true, true));
        this.box.setup(0, 0, 352, 60, "A text of more lines than the box can show at once, so that next and"
                + " back have a body to scroll through.", 0, 0, "Next", "Back", false);
        // The flags come in the order RaceScreen passes them: left soft key, right soft key, fire,
        // up, down. The right soft key alone gives 2 and scrolls down one line.
        assertEquals(2, this.box.handleInput(1, false, true, false, false, false));
        assertEquals(1, this.box.body.scrollOffset());
        // With every flag set, the result is 1 and the body scrolls back, so here the left-soft
        // flag wins over the others.
        assertEquals(1, this.box.handleInput(1, true, true, true, true, true));
        assertEquals(0, this.box.body.scrollOffset());
        // Fire gives 3, as do up and down together, and up alone gives 4; the final check shows
        // that none of these moves the body.
        assertEquals(3, this.box.handleInput(1, false, false, true, false, false));
        assertEquals(3, this.box.handleInput(1, false, false, false, true, true));
        assertEquals(4, this.box.handleInput(1, false, false, false, true, false));
        assertEquals(0, this.box.body.scrollOffset());
    }

    @Test
    public void rendersBothCaptionsAtTheBottomAndNothingOnceCleared() {
        // One line high, matching where the captions sit at the bottom of the 416-pixel box.
        int height = this.game.fonts.lineHeight(0);
        this.box.setup(0, 0, 352, 416, "Hi", 0, 0, "Next", "Back", false);
        Image image = Emulator.screen();
        Graphics g = image.getGraphics();
        g.setColor(0xFFFFFF);
        this.box.render(g);
        // Each strip is 100 pixels wide, one at the left edge and one at the right edge of the
        // last line.
        assertNotNull(Emulator.ink(image, 0, 416 - height, 100, height));
        assertNotNull(Emulator.ink(image, 252, 416 - height, 100, height));
        this.box.clear();
        image = Emulator.screen();
        g = image.getGraphics();
        g.setColor(0xFFFFFF);
        this.box.render(g);
        // After clear, not a single pixel of the screen is drawn.
        assertNull(Emulator.ink(image, 0, 0, 352, 416));
    }
}
