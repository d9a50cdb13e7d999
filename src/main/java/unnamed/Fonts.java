package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The game's three fonts, all the same monospace font. Font 0 is upright; fonts 1 and 2 are
 * turned a quarter turn to face a player at the right and at the left edge: their lines run along
 * y, x is the edge of the line nearest that player and the anchor measures along y. Anchors are
 * 1 (start at x), 2 (centred on x) and 4 (end at x); y is the top. Text takes the current colour.
 */
public final class Fonts {
    private final Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

    public final int charWidth(int fontId) {
        return this.font.charWidth('0');
    }

    public final int lineHeight(int fontId) {
        return this.font.getHeight();
    }

    public final int stringWidth(int fontId, String text) {
        return this.font.stringWidth(text);
    }

    public final void drawString(Graphics g, int fontId, String text, int x, int y, int anchor) {
        int width = this.stringWidth(fontId, text);
        int start = anchor == 2 ? width >> 1 : anchor == 4 ? width : 0;
        if (fontId == 0) {
            g.setFont(this.font);
            g.drawString(text, x - start, y, Graphics.LEFT | Graphics.TOP);
        } else if (width > 0) {
            // Drawn white on black, then turned, with the brightness as the alpha of the colour.
            int height = this.lineHeight(fontId);
            Image image = Image.createImage(width, height);
            Graphics ig = image.getGraphics();
            ig.setColor(0);
            ig.fillRect(0, 0, width, height);
            ig.setColor(0xFFFFFF);
            ig.setFont(this.font);
            ig.drawString(text, 0, 0, Graphics.LEFT | Graphics.TOP);
            int[] line = new int[width * height];
            image.getRGB(line, 0, width, 0, 0, width, height);
            int colour = g.getColor() & 0xFFFFFF;
            for (int i = 0; i < line.length; ++i) {
                line[i] = (line[i] & 0xFF) << 24 | colour;
            }

            image = Image.createRGBImage(line, width, height, true);
            if (fontId == 1) {
                g.drawRegion(image, 0, 0, width, height, Sprite.TRANS_ROT270, x - height,
                        y - width + start, Graphics.LEFT | Graphics.TOP);
            } else {
                g.drawRegion(image, 0, 0, width, height, Sprite.TRANS_ROT90, x, y - start,
                        Graphics.LEFT | Graphics.TOP);
            }
        }
    }
}
