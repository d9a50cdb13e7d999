/*
 * Lays out and draws a scrolling text box. setup sizes a TextBlock to whole lines inside the given
 * bounds and works out where the two scroll arrows go. render paints the body, the optional
 * captions and the arrows, and handleInput turns input flags into result codes while scrolling the
 * body. While body is null, as before setup or after clear, render draws nothing and handleInput
 * returns 0.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class MessageBox {
    private int fontId;
    public Rect bounds;
    public int midX;
    public int topY;
    public int bottomX;
    public int bottomY;
    public String rightCaption;
    public String leftCaption;
    public int variant;
    public int phase;
    public TextBlock body = null;

    public MessageBox() {
        this.bounds = new Rect();
    }

    public final void clear() {
        this.body = null;
    }

    public final void setup(int boxX, int boxY, int boxW, int boxH,
                          String text, int fontId, int variant,
                          String rightCaption, String leftCaption, boolean flag) {
        this.body = new TextBlock();
        this.fontId = fontId;
        this.variant = variant;
        this.rightCaption = rightCaption;
        this.leftCaption = leftCaption;
        this.phase = 0;

        int charWidth = Game.getInstance().fonts.charWidth(this.fontId);
        int lineHeight = Game.getInstance().fonts.lineHeight(this.fontId);

        this.bounds.x = boxX;
        this.bounds.y = boxY;
        this.bounds.width = boxW;
        this.bounds.height = boxH;

        // body height is rounded down to whole lines
        int bodyHeight = this.bounds.height - 2 * lineHeight - 4;
        // With lineHeight 16 and a box 200 high, 200 - 32 - 4 = 164 holds 10 whole lines, so
        // bodyHeight becomes 160. A box shorter than two lines plus 4 gives a zero or negative
        // height, because Java division truncates toward zero.
        int lines = bodyHeight / lineHeight;
        bodyHeight = lines * lineHeight;

        // bottomX equals midX, so both arrows share the box's centre column. One arrow sits 9
        // pixels below the top and the other one line minus 3 above the bottom.
        this.midX = this.bounds.x + (this.bounds.width >> 1);
        this.topY = this.bounds.y + 9;
        this.bottomX = this.midX;
        this.bottomY = this.bounds.y + this.bounds.height - lineHeight + 3;

        // + binds tighter than >>, so the body is centred vertically. A box 200 high with a body
        // 160 high puts it at y + (200 - 160) / 2 = y + 20.
        this.body.setText(text,
                this.bounds.width - charWidth,
                bodyHeight,
                this.bounds.x + (charWidth >> 1),
                this.bounds.y + (this.bounds.height - bodyHeight >> 1),
                this.fontId, this.variant);
    }

    public final void render(Graphics g) {
        if (this.body != null) {
            this.body.paint(g);
            if (this.leftCaption != null) {
                int width = Game.getInstance().fonts.charWidth(this.fontId);
                int height = Game.getInstance().fonts.lineHeight(this.fontId);
                // The captions are placed against the 352 by 416 screen, half a character in from
                // each side edge and one line up from the bottom, not against bounds.
                Game.getInstance().fonts.drawString(g, 0, this.leftCaption, width >> 1,
                        416 - height, 1);
            }

            if (this.rightCaption != null) {
                int width = Game.getInstance().fonts.charWidth(this.fontId);
                int height = Game.getInstance().fonts.lineHeight(this.fontId);
                Game.getInstance().fonts.drawString(g, 0, this.rightCaption, 352 - (width >> 1),
                        416 - height, 4);
            }

            // phase moves 239 steps per render and is masked to 0..4095, about 17 renders per
            // cycle. It advances even while the game is paused or busy, when the arrows are
            // hidden. sway is added at the top and subtracted at the bottom, so the two arrows
            // move in opposite directions.
            this.phase += 239;
            this.phase &= 4095;
            int sway = SineTable.sin(this.phase) >> 11;
            if (!Game.getInstance().paused && !Game.getInstance().busy) {
                if (this.body.scrollOffset() != 0) {
                    SpriteFrame up = Game.getInstance().sprites.get(0);
                    FrameRenderer.draw(g, up,
                            this.midX - up.pivotX(0), this.topY + sway, 0);
                }

                if (!this.body.isAtEnd()) {
                    SpriteFrame down = Game.getInstance().sprites.get(0);
                    FrameRenderer.draw(g, down,
                            this.bottomX - down.pivotX(1),
                            this.bottomY - sway, 1);
                }

            }
        }
    }

    /**
     * Flags are tested in priority order, so onBack wins over onNext. Only onBack and onNext
     * scroll the body; scrollDown and scrollUp just return 3 and 4.
     */
    public final int handleInput(int taps, boolean onBack, boolean onNext, boolean onSpecial, boolean scrollUp, boolean scrollDown) {
        if (this.body == null) {
            return 0;
        } else if (onBack) {
            this.body.scrollUp();
            return 1;
        } else if (onNext) {
            this.body.scrollDown();
            return 2;
        } else if (onSpecial || scrollDown) {
            return 3;
        } else {
            return scrollUp ? 4 : 0;
        }
    }
}
