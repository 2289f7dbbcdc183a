/*
 * Keeps the list of frame groups in a private app file using Java serialization, and merges the
 * stored groups with built-in default layouts on every load. load reads the file, or builds
 * defaults when reading fails, merges the result with fresh defaults, writes it back and returns
 * it. loadFiltered then narrows that result to a single category. load and save are synchronized
 * on the shared instance, so a load and its save-back do not interleave with another save.
 */
package app.frames;

import android.content.Context;
import android.text.TextUtils;

import app.sticker.StickerModel;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class FrameStorage {
    /**
     * Created lazily on first getInstance call and kept for the life of the process.
     */
    private static FrameStorage instance = null;
    private final String fileName = "FramesListCamera";

    private FrameStorage() {
    }

    private void filterByCategory(FrameGroupList frameGroupList, int category) {
        // Mutates the list in place: each group's frames are replaced by its matching items.
        // Example: category 1 keeps all three default items, while category 2 empties the default
        // group, which is then dropped.
        ArrayList filteredGroups = new ArrayList();
        for (int i = 0; i < frameGroupList.frames.size(); i++) {
            FrameGroup frameGroup = (FrameGroup) frameGroupList.frames.get(i);
            ArrayList items = frameGroup.frames;
            ArrayList matchingItems = new ArrayList();
            for (int j = 0; j < items.size(); j++) {
                LayoutDefItem layoutDefItem = (LayoutDefItem) items.get(j);
                if (layoutDefItem.category.intValue() == category) {
                    matchingItems.add(layoutDefItem);
                }
            }
            frameGroup.frames = matchingItems;
            if (matchingItems.size() > 0) {
                filteredGroups.add(frameGroup);
            }
        }
        frameGroupList.frames = filteredGroups;
    }

    public static FrameStorage getInstance() {
        // The instance is created without locking, unlike load and save.
        if (instance == null) {
            instance = new FrameStorage();
        }
        return instance;
    }

    private void addDefaultFrames(ArrayList items, ArrayList groups) {
        ArrayList squareRegions = new ArrayList();
        squareRegions.add(new StickerModel(0.0f, 0.0f, 450.00f, 450.00f, 0));
        // Three built-in items share category 1: a 450x450 square, a 450x600 portrait and a
        // zero-size item, each with one full-size region. Their path is null, so loadBitmap
        // returns null for them.
        items.add(new LayoutDefItem(2, squareRegions, null, "2131231123", 450.00f, 450.00f, 1));
        ArrayList portraitRegions = new ArrayList();
        portraitRegions.add(new StickerModel(0.0f, 0.0f, 450.00f, 600.00f, 0));
        items.add(new LayoutDefItem(1, portraitRegions, null, "2131231127", 450.00f, 600.00f, 1));
        ArrayList emptyRegions = new ArrayList();
        emptyRegions.add(new StickerModel(0.0f, 0.0f, 0.0f, 0.0f, 0));
        items.add(new LayoutDefItem(0, emptyRegions, null, "2131231128", 0.0f, 0.0f, 1));
        groups.add(new FrameGroup("Grid", items));
    }

    /**
     * Builds a new list on every call, so merging can add items to it without touching an earlier
     * result; context is not used.
     */
    private FrameGroupList defaultFrames(Context context) {
        ArrayList groups = new ArrayList();
        addDefaultFrames(new ArrayList(), groups);
        return new FrameGroupList(groups);
    }

    /**
     * Starts from fresh defaults and inserts stored items ahead of the items of the default group
     * with the same name. Stored built-in items, whose resourceId is a resource number, are
     * dropped, since the defaults add them again. Stored groups that match no default name are not
     * carried over.
     */
    private FrameGroupList mergeWithDefaults(Context context, FrameGroupList frameGroupList) {
        FrameGroupList defaultFrames = defaultFrames(context);
        ArrayList keptItems = new ArrayList();
        ArrayList storedGroups = frameGroupList.frames;
        for (int i = 0; i < storedGroups.size(); i++) {
            ArrayList items = ((FrameGroup) storedGroups.get(i)).frames;
            keptItems.addAll(items);
            for (int j = 0; j < items.size(); j++) {
                LayoutDefItem layoutDefItem = (LayoutDefItem) items.get(j);
                if (TextUtils.isDigitsOnly(layoutDefItem.resourceId)) {
                    keptItems.remove(layoutDefItem);
                }
            }
            for (int k = 0; k < defaultFrames.frames.size(); k++) {
                // Groups match by exact name, and only the first default group with that name
                // receives the items.
                if (((FrameGroup) defaultFrames.frames.get(k)).name.equals(((FrameGroup) storedGroups.get(i)).name)) {
                    ((FrameGroup) defaultFrames.frames.get(k)).frames.addAll(0, keptItems);
                    break;
                }
            }
        }
        return defaultFrames;
    }

    public synchronized FrameGroupList load(Context context) {
        FrameGroupList frameGroupList = null;
        // try-with-resources closes both streams; a missing file or an unreadable object is
        // printed and leaves frameGroupList null.
        try (FileInputStream openFileInput = context.openFileInput(fileName);
             ObjectInputStream objectInputStream = new ObjectInputStream(openFileInput)) {
            frameGroupList = (FrameGroupList) objectInputStream.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        // A null result means nothing usable was read, so defaults alone are used; a non-null list
        // is merged with defaults instead.
        if (frameGroupList == null) {
            frameGroupList = defaultFrames(context);
        } else {
            frameGroupList = mergeWithDefaults(context, frameGroupList);
        }
        // The merged list is written back on every load, so the file exists after the first
        // successful save.
        save(context, frameGroupList);
        return frameGroupList;
    }

    public FrameGroupList loadFiltered(Context context, int category) {
        FrameGroupList groupList = load(context);
        // Only categories 1 to 9 filter; 0, negatives and 10 or more return every group unchanged.
        if (category > 0 && category < 10) {
            filterByCategory(groupList, category);
        }
        return groupList;
    }

    public synchronized void save(Context context, FrameGroupList frameGroupList) {
        try {
            // Private mode overwrites the whole file on each save.
            FileOutputStream openFileOutput = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(openFileOutput);
            objectOutputStream.writeObject(frameGroupList);
            objectOutputStream.close();
            openFileOutput.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
