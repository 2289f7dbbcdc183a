/*
 * Serializable top-level list of frame groups, written to and read from storage.
 */
package app.frames;

import java.io.Serializable;
import java.util.ArrayList;

public class FrameGroupList implements Serializable {
    public ArrayList frames;

    public FrameGroupList(ArrayList frames) {
        this.frames = frames;
    }
}
