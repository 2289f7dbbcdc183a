package model;

/** Whether the camera should still open its filter panel by itself, as it does the first time. */
public class StickerSettings {
    private static final StickerSettings instance = new StickerSettings();
    /**
     * Starts true, so the panel opens by itself until something sets this false.
     */
    private boolean shown = true;

    public static StickerSettings getInstance() {
        return instance;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }
}
