package utils;

/** Names of the files the app keeps among the saved photos. */
public class MediaFiles {
    /** The copy made for sharing, which is removed once the user goes home. */
    public static String getFileName() {
        // A fixed name, so each share overwrites the previous copy.
        return "share_temp.jpg";
    }
}
