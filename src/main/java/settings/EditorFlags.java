/*
 * Holds the beauty screen's switches in one shared instance, so every caller reads and writes the
 * same values. Four flags choose the tools that run by themselves and each has a getter and a
 * setter. resultUpdated can only be read here, while editPending and savePending can only be set.
 * Every flag starts false.
 */
package settings;

/** The beauty screen's switches: which tools run by themselves, and what is left to save. */
public class EditorFlags {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final EditorFlags instance = new EditorFlags();
    private boolean autoMakeup;
    private boolean autoHairDye;
    private boolean autoAcne;
    private boolean autoSlim;
    private boolean resultUpdated;
    private boolean editPending;
    private boolean savePending;

    public static EditorFlags getInstance() {
        return instance;
    }

    public boolean isAutoMakeup() {
        return autoMakeup;
    }

    public void setAutoMakeup(boolean autoMakeup) {
        this.autoMakeup = autoMakeup;
    }

    public boolean isAutoHairDye() {
        return autoHairDye;
    }

    public void setAutoHairDye(boolean autoHairDye) {
        this.autoHairDye = autoHairDye;
    }

    public boolean isAutoAcne() {
        return autoAcne;
    }

    public void setAutoAcne(boolean autoAcne) {
        this.autoAcne = autoAcne;
    }

    public boolean isAutoSlim() {
        return autoSlim;
    }

    public void setAutoSlim(boolean autoSlim) {
        this.autoSlim = autoSlim;
    }

    public boolean isResultUpdated() {
        return resultUpdated;
    }

    public void setEditPending(boolean editPending) {
        this.editPending = editPending;
    }

    public void setSavePending(boolean savePending) {
        this.savePending = savePending;
    }
}
