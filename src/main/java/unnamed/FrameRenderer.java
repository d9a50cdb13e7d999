package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class FrameRenderer {
    /**
     * Draws that frame of the sprite with its top left corner at x, y.
     */
    public static void draw(Graphics g, SpriteFrame sprite, int x, int y, int frame) {
        int size = sprite.image.getHeight();
        g.drawRegion(sprite.image, frame * size, 0, size, size, Sprite.TRANS_NONE, x, y,
                Graphics.LEFT | Graphics.TOP);
    }
}
