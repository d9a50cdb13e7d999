/*
 * setText wraps the text into lines using the font widths from the Game singleton and stores the
 * position and the number of whole rows that fit. paint draws up to that many rows starting from
 * the line at the scroll position. scrollUp and scrollDown keep that position between 0 and the
 * line count minus the rows.
 */
package unnamed;

import java.util.Vector;
import javax.microedition.lcdui.Graphics;

/**
 * A text wrapped into lines no wider than a width, of which those that fit in a height show from
 * the scroll position on.
 */
public final class TextBlock {
    /**
     * Package-visible so tests can read the wrapped lines.
     */
    Vector lines = new Vector();
    private int x;
    private int y;
    private int rows;
    private int fontId;
    private int top;

    /**
     * Breaks at spaces and newlines; a word wider than the width is cut.
     */
    public final void setText(String text, int width, int height, int x, int y, int fontId, int variant) {
        Fonts fonts = Game.getInstance().fonts;
        this.lines.removeAllElements();
        this.x = x;
        this.y = y;
        // Integer division drops a partial row, so a height below one line height gives zero rows.
        this.rows = height / fonts.lineHeight(fontId);
        this.fontId = fontId;
        this.top = 0;
        int length = text.length();
        int start = 0;
        while (start < length) {
            int end = start;
            int space = -1;
            // The scan grows the line one character at a time while it still fits, remembering the
            // last space it passed.
            while (end < length && text.charAt(end) != '\n'
                    && fonts.stringWidth(fontId, text.substring(start, end + 1)) <= width) {
                if (text.charAt(end) == ' ') {
                    space = end;
                }
                ++end;
            }

            int next;
            // Ending at a newline or a space drops that character, because next skips past it. At
            // the end of the text, next is one past the length, which ends the loop.
            if (end == length || text.charAt(end) == '\n' || text.charAt(end) == ' ') {
                next = end + 1;
            } else if (space > start) {
                // For example, at ten characters wide, "one two three" stops on the 'r' at index
                // 10, so the line goes back to the space at 7 and becomes "one two".
                end = space;
                next = space + 1;
            } else {
                // A word with no earlier space is cut where it stops fitting. At least one
                // character is taken, so the loop still advances when a single character is wider
                // than the width.
                end = Math.max(end, start + 1);
                next = end;
            }

            this.lines.addElement(text.substring(start, end));
            start = next;
        }
    }

    public final void paint(Graphics g) {
        Fonts fonts = Game.getInstance().fonts;
        // Stops at the row count or at the last line, whichever comes first.
        for (int row = 0; row < this.rows && this.top + row < this.lines.size(); ++row) {
            fonts.drawString(g, this.fontId, (String) this.lines.elementAt(this.top + row),
                    this.x, this.y + row * fonts.lineHeight(this.fontId), 1);
        }
    }

    public final int scrollOffset() {
        return this.top;
    }

    public final boolean isAtEnd() {
        // This is also true when the whole text fits, so scrollDown then does nothing.
        return this.top + this.rows >= this.lines.size();
    }

    public final void scrollUp() {
        if (this.top > 0) {
            --this.top;
        }
    }

    public final void scrollDown() {
        if (!this.isAtEnd()) {
            ++this.top;
        }
    }
}
