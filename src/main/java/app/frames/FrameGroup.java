/*
 * Serializable named group of layout items; its frames list is replaced in place by filtering.
 */
package app.frames;

import java.io.Serializable;
import java.util.ArrayList;

public class FrameGroup implements Serializable {
    public ArrayList frames;
    public String name;

    public FrameGroup(String name, ArrayList frames) {
        this.name = name;
        this.frames = frames;
    }
}
