package data;

import com.BribeNor.FaceBlemishesRemoval.R;

import java.util.Arrays;
import java.util.List;

/** The editor's brushes: the stamp each one paints, and the picture shown for it in the list. */
public class BrushData {
    /**
     * A fixed-size list shared by both getters; add or remove throws
     * UnsupportedOperationException.
     */
    private static final List<Integer> BRUSHES = Arrays.asList(R.drawable.brush1, R.drawable.brush2, R.drawable.brush3, R.drawable.brush4);

    public static List<Integer> getBrushResources() {
        return BRUSHES;
    }

    public static List<Integer> getBrushItems() {
        return BRUSHES;
    }
}
