package app.bitmap;

/**
 * One-method callback that hands a picked item (a filter, colour, font, frame, sticker or clicked
 * view) back to its screen.
 */
public interface FilterListener {
    /**
     * The item's type depends on the caller, so receivers cast it; loadBitmapAsync can pass null.
     */
    void onItemSelected(Object item);
}
