/*
 * Keeps sixteen on/off tool settings in one process-wide instance, read and written through plain
 * getters and setters. Because every caller shares the same object, a flag set on one screen is
 * seen everywhere until it is changed again or cleared by resetAll.
 */
package app.sticker;

public class ToolFlags {

    /**
     * Every flag starts false, since boolean fields default to false and the constructor sets none
     * of them.
     */
    private boolean showGrid;
    private boolean showLandmarks;
    private boolean showOutline;
    private boolean enableUndo;
    private boolean showHandles;
    private boolean autoAlign;
    private boolean showTooltips;
    private boolean snapToGrid;
    private boolean lockAspect;
    private boolean smoothEdges;
    private boolean flipVertical;
    private boolean flipHorizontal;
    private boolean invertColors;
    private boolean hideOverlay;
    private boolean useFrontCamera;
    private boolean showFaceMesh;

    /**
     * Created eagerly when the class is initialized, so getInstance always returns this same
     * object and never returns null.
     */
    private static final ToolFlags instance = new ToolFlags();

    /**
     * A private constructor keeps other code from making a second instance.
     */
    private ToolFlags() {}

    public static ToolFlags getInstance() {
        return instance;
    }

    public boolean isShowGrid() {
        return showGrid;
    }


    public void setShowGrid(boolean showGrid) {
        this.showGrid = showGrid;
    }

    public boolean isShowLandmarks() {
        return showLandmarks;
    }

    public void setShowLandmarks(boolean showLandmarks) {
        this.showLandmarks = showLandmarks;
    }

    public boolean isShowOutline() {
        return showOutline;
    }

    public boolean isFlipVertical() {
        return flipVertical;
    }



    public boolean isFlipHorizontal() {
        return flipHorizontal;
    }

    public void setShowOutline(boolean showOutline) {
        this.showOutline = showOutline;
    }

    public boolean isEnableUndo() {
        return enableUndo;
    }

    public void setEnableUndo(boolean enableUndo) {
        this.enableUndo = enableUndo;
    }

    public boolean isShowHandles() {
        return showHandles;
    }

    public void setShowHandles(boolean showHandles) {
        this.showHandles = showHandles;
    }

    public boolean isAutoAlign() {
        return autoAlign;
    }

    public void setAutoAlign(boolean autoAlign) {
        this.autoAlign = autoAlign;
    }

    public void setShowFaceMesh(boolean showFaceMesh) {
        this.showFaceMesh = showFaceMesh;
    }
    public void setShowTooltips(boolean showTooltips) {
        this.showTooltips = showTooltips;
    }

    public void setLockAspect(boolean lockAspect) {
        this.lockAspect = lockAspect;
    }


    public void setSmoothEdges(boolean smoothEdges) {
        this.smoothEdges = smoothEdges;
    }

    public void setFlipVertical(boolean flipVertical) {
        this.flipVertical = flipVertical;
    }

    public void setFlipHorizontal(boolean flipHorizontal) {
        this.flipHorizontal = flipHorizontal;
    }

    public void setInvertColors(boolean invertColors) {
        this.invertColors = invertColors;
    }

    public void setHideOverlay(boolean hideOverlay) {
        this.hideOverlay = hideOverlay;
    }

    public void setSnapToGrid(boolean snapToGrid) {
        this.snapToGrid = snapToGrid;
    }

    public void setUseFrontCamera(boolean useFrontCamera) {
        this.useFrontCamera = useFrontCamera;
    }

    public boolean isHideOverlay() {
        return hideOverlay;
    }

    public boolean isInvertColors() {
        return invertColors;
    }
    public boolean isShowFaceMesh() {
        return showFaceMesh;
    }
    // Resets every flag except showGrid and showLandmarks
    public void resetAll() {
        // Each setter writes one independent field, so the order of these calls has no effect on
        // the result.
        setShowOutline(false);
        setShowHandles(false);
        setAutoAlign(false);
        setShowTooltips(false);
        setSnapToGrid(false);
        setLockAspect(false);
        setUseFrontCamera(false);
        setHideOverlay(false);
        setFlipVertical(false);
        setFlipHorizontal(false);
        setSmoothEdges(false);
        setInvertColors(false);
        setShowFaceMesh(false);
        setEnableUndo(false);
    }
}
