package unnamed;

import javax.microedition.lcdui.Image;

/**
 * A sprite's frames, side by side in one image, each as wide as the image is high. A frame's pivot
 * is its middle.
 */
public final class SpriteFrame {
    public Image image;

    public SpriteFrame(Image image) {
        this.image = image;
    }

    public final int pivotX(int frame) {
        return this.image.getHeight() >> 1;
    }
}
