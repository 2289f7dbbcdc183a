package session;

/** Whether the user came into editing through the camera or the device gallery. */
public class EditSession {
    private static final EditSession instance = new EditSession();
    /**
     * Both start false and are set separately, so both can be true until reset.
     */
    private boolean gallerySelected;
    private boolean cameraSelected;

    public static EditSession getInstance() {
        return instance;
    }

    /**
     * Clears both flags, so neither path counts as chosen.
     */
    public void reset() {
        gallerySelected = false;
        cameraSelected = false;
    }

    public void setGallerySelected(boolean gallerySelected) {
        this.gallerySelected = gallerySelected;
    }

    public void setCameraSelected(boolean cameraSelected) {
        this.cameraSelected = cameraSelected;
    }
}
