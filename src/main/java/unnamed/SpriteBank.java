package unnamed;

import java.io.IOException;
import java.util.Hashtable;
import javax.microedition.lcdui.Image;

/**
 * The sprites by id, each loaded from the resource /spriteID.png when first asked for.
 */
public final class SpriteBank {
    private final Hashtable loaded = new Hashtable();

    public final SpriteFrame get(int id) {
        SpriteFrame sprite = (SpriteFrame) this.loaded.get(new Integer(id));
        if (sprite == null) {
            try {
                sprite = new SpriteFrame(Image.createImage("/sprite" + id + ".png"));
            } catch (IOException e) {
                throw new RuntimeException(e.toString());
            }

            this.loaded.put(new Integer(id), sprite);
        }

        return sprite;
    }
}
