/*
 * A plain rectangle, only a position and a size.
 */
package unnamed;

public final class Rect {
    public int x;
    public int y;
    public int width;
    public int height;
}
