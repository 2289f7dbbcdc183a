package app.bitmap;

/** Hands back the position of the entry picked in a menu of colours or tools. */
public interface ColorListener {
    /**
     * The meaning of the position depends on the menu's own list.
     */
    void onColorSelected(int position);
}
