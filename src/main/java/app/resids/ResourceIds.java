package app.resids;

// Android resource ids.
public abstract class ResourceIds {
    public static final int firstResId;
    public static final int secondResId;
    public static final int thirdResId;

    static {
        // The three ids are consecutive values, each one above the previous.
        firstResId = 2131165336;
        secondResId = 2131165337;
        thirdResId = 2131165338;
    }
}
