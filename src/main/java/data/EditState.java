/*
 * Holds process-wide flags in one shared instance that the editor and its tools set and read
 * across screens. There are two flags that mark a tool as opened and four that mark a tool as
 * pending, each with a plain getter and setter. Every flag starts false and keeps its value until
 * a caller sets it again.
 */
package data;

/**
 * Which tool the editor handed its photo to, so that the editor reloads the result when it comes
 * back, and which tool it opens by itself when it starts.
 */
public class EditState {
    /**
     * Created eagerly, so getInstance never returns null; the flags last only as long as the
     * process.
     */
    private static final EditState instance = new EditState();
    private boolean adjustOpened;
    private boolean beautyOpened;
    private boolean beautyPending;
    private boolean brushPending;
    private boolean stickerPending;
    private boolean bodyPending;

    public static EditState getInstance() {
        return instance;
    }

    public boolean isAdjustOpened() {
        return adjustOpened;
    }

    public void setAdjustOpened(boolean adjustOpened) {
        this.adjustOpened = adjustOpened;
    }

    public boolean isBeautyOpened() {
        return beautyOpened;
    }

    public void setBeautyOpened(boolean beautyOpened) {
        this.beautyOpened = beautyOpened;
    }

    public boolean isBeautyPending() {
        return beautyPending;
    }

    public void setBeautyPending(boolean beautyPending) {
        this.beautyPending = beautyPending;
    }

    public boolean isBrushPending() {
        return brushPending;
    }

    public void setBrushPending(boolean brushPending) {
        this.brushPending = brushPending;
    }

    public boolean isStickerPending() {
        return stickerPending;
    }

    public void setStickerPending(boolean stickerPending) {
        this.stickerPending = stickerPending;
    }

    public boolean isBodyPending() {
        return bodyPending;
    }

    public void setBodyPending(boolean bodyPending) {
        this.bodyPending = bodyPending;
    }
}
