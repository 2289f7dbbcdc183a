package app.bitmap;

/** Taps on the saved-photo grid: a tile opened, or the selection changed. */
public interface GalleryListener {
    /**
     * Both callbacks get the tile's item as an Object.
     */
    void onSelectionChanged(Object item);

    void onItemClick(Object item);
}
