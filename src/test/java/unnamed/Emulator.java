package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.microemu.app.Headless;

/**
 * Starts the game's MIDlet in the emulator's headless device, once a test JVM, and hands on its
 * Game; and reads what was drawn.
 */
final class Emulator {
    private static boolean started = false;

    static synchronized Game start() {
        if (!started) {
            Headless.main(new String[] {"--appclassloader", "system", "unnamed.GameMIDlet"});
            started = true;
        }

        return Game.getInstance();
    }

    /**
     * A black screen-sized image to draw on.
     */
    static Image screen() {
        Image image = Image.createImage(352, 416);
        Graphics g = image.getGraphics();
        g.setColor(0);
        g.fillRect(0, 0, 352, 416);
        return image;
    }

    /**
     * The bounds (left, top, right, bottom) of what is not black in that area and how many pixels
     * that is, or null.
     */
    static int[] ink(Image image, int x, int y, int width, int height) {
        int[] pixels = new int[width * height];
        image.getRGB(pixels, 0, width, x, y, width, height);
        int[] bounds = null;
        for (int i = 0; i < pixels.length; ++i) {
            if ((pixels[i] & 0xFFFFFF) != 0) {
                int px = x + i % width;
                int py = y + i / width;
                if (bounds == null) {
                    bounds = new int[] {px, py, px, py, 0};
                }
                bounds[0] = Math.min(bounds[0], px);
                bounds[1] = Math.min(bounds[1], py);
                bounds[2] = Math.max(bounds[2], px);
                bounds[3] = Math.max(bounds[3], py);
                ++bounds[4];
            }
        }

        return bounds;
    }
}
