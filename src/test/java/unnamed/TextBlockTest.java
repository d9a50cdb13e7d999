/*
 * Checks TextBlock's wrapping on a box ten digit widths wide, and its scrolling limits with two
 * rows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TextBlockTest {
    private final Game game = Emulator.start();
    private final TextBlock block = new TextBlock();

    @Test
    public void wrapsAtSpacesAndNewlinesAndCutsWordsWiderThanTheBox() {
        // The monospace font makes this ten characters per line, so "abcdefghijkl", which has no
        // space, is cut after 'j'.
        this.block.setText("one two three\nfour abcdefghijkl", 10 * this.game.fonts.charWidth(0), 416,
                0, 0, 0, 0);
        String[] lines = {"one two", "three", "four", "abcdefghij", "kl"};
        assertEquals(lines.length, this.block.lines.size());
        for (int i = 0; i < lines.length; ++i) {
            assertEquals(lines[i], this.block.lines.elementAt(i));
        }
    }

    @Test
    public void scrollsOnlyWithinTheText() {
        int height = this.game.fonts.lineHeight(0);
        // At one character wide each letter takes its own line: 5 lines in 2 rows, so the scroll
        // ends at 3.
        this.block.setText("a b c d e", this.game.fonts.charWidth(0), 2 * height, 0, 0, 0, 0);
        this.block.scrollUp();
        assertEquals(0, this.block.scrollOffset());
        for (int i = 0; i < 3; ++i) {
            assertFalse(this.block.isAtEnd());
            this.block.scrollDown();
        }

        assertTrue(this.block.isAtEnd());
        this.block.scrollDown();
        assertEquals(3, this.block.scrollOffset());
        // One line in two rows already counts as the end.
        this.block.setText("a", 352, 2 * height, 0, 0, 0, 0);
        assertTrue(this.block.isAtEnd());
    }
}
