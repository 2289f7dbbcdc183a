package crop;

/** Whether the editor's photo is out at the crop screen, so the editor reloads it on return. */
public class CropState {
    private static final CropState instance = new CropState();
    /**
     * Lives only as long as the process and starts false.
     */
    private boolean cropOpened;

    public static CropState getInstance() {
        return instance;
    }

    public boolean isCropOpened() {
        return cropOpened;
    }

    public void setCropOpened(boolean cropOpened) {
        this.cropOpened = cropOpened;
    }
}
