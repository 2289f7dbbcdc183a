/*
 * Keeps thirteen font asset paths in one shared list, in a fixed order.
 */
package app.sticker;

import java.util.ArrayList;

public interface FontRegistry {

/**
 * As an interface field, this is implicitly public, static and final. The reference is fixed, but
 * the anonymous ArrayList can still be changed.
 */
ArrayList fontPaths = new ArrayList<String>(){{

        add("fonts/HelveticaNeueLTStd-Lt.otf");
        add("fonts/Abel-Regular.ttf");
        add("fonts/ComicSansMS3.ttf");
        add("fonts/Constantia Bold Italic.ttf");
        add("fonts/CooperHewitt-Book.otf");
        add("fonts/DancingScript-Regular.ttf");
        add("fonts/Monotype Corsiva.ttf");
        add("fonts/GreatVibes-Regular.ttf");
        add("fonts/BebasNeue Regular.otf");
        add("fonts/Lobster_1.3.otf");
        add("fonts/Lucian Schoenschrift CAT.ttf");
        add("fonts/PoetsenOne-Regular.otf");
        add("fonts/Courgette-Regular.ttf");

    }};

}
