/*
 * Checks of app helpers that the screens call, run under Robolectric so Bitmap, BitmapFactory and
 * Context work without a device; no activity is started. Tests build their inputs in code and
 * compare against exact expected values.
 */
package com.BribeNor.FaceBlemishesRemoval;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.content.Context;

import app.bitmap.BitmapLoader;
import app.bitmap.LayoutSizer;
import app.effects.EffectPresets;
import app.effects.FilterItem;
import app.frames.FrameGroup;
import app.frames.FrameGroupList;
import app.frames.FrameStorage;
import app.frames.LayoutDefItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;


/** The rules the screens rest on: sizes, sampling, stored frames and filter commands. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void aBitmapIsFittedByWidthOrHeightAndFillsABoxOfItsOwnAspect() {
        // 400 by 200 is limited by width: 300 wide and 300·200/400 = 150 high; 200 by 400 mirrors
        // that; a 100 square grows to fill 300 by 300.
        assertEquals(new Point(300, 150), LayoutSizer.computeScaledSize(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888), 300, 300));
        assertEquals(new Point(150, 300), LayoutSizer.computeScaledSize(Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888), 300, 300));
        assertEquals(new Point(300, 300), LayoutSizer.computeScaledSize(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), 300, 300));
    }

    @Test
    public void decodingKeepsBothSidesAtLeastTheRequestedSize() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 4000;
        options.outHeight = 3000;
        // A sample size of 2 gives 2000 by 1500, both at least 1000, while 4 would give a 750
        // height, so 2 is expected; with height 1200, 2 would give 600, so 1.
        assertEquals(2, BitmapLoader.calculateInSampleSize(options, 1000, 1000));
        assertEquals(1, BitmapLoader.calculateInSampleSize(options, 4000, 3000));
        options.outHeight = 1200;
        assertEquals(1, BitmapLoader.calculateInSampleSize(options, 1000, 1000));
    }

    @Test
    public void storedFramesKeepUserItemsOnceAndLoadTheirFiles() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File picture = File.createTempFile("frame", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FrameGroupList stored = FrameStorage.getInstance().load(context);
        FrameGroup grid = (FrameGroup) stored.frames.get(0);
        int defaults = grid.frames.size();
        grid.frames.add(new LayoutDefItem(9, new ArrayList(), picture.getPath(), "user", 30f, 20f, 1));
        FrameStorage.getInstance().save(context, stored);

        // Loading twice before checking shows a repeated load does not add the user item again;
        // index 0 shows user items come ahead of the defaults.
        FrameStorage.getInstance().load(context);
        ArrayList items = ((FrameGroup) FrameStorage.getInstance().load(context).frames.get(0)).frames;
        assertEquals(defaults + 1, items.size());
        LayoutDefItem user = (LayoutDefItem) items.get(0);
        assertEquals(Integer.valueOf(9), user.id);
        // loadBitmap decodes the stored path, so the 30-pixel width of the written PNG comes back.
        assertEquals(30, user.loadBitmap(context.getResources()).getWidth());
    }

    @Test
    public void filterCommandsFormatTheirValue() {
        // ADJUSTMENTS holds shared static presets, so values changed here are reset afterwards to
        // keep other tests unaffected.
        FilterItem brightness = EffectPresets.ADJUSTMENTS[9];
        brightness.currentValue = 0.25f;
        // Values are formatted with six decimals.
        assertEquals("@adjust brightness 0.250000", brightness.getCommand());
        brightness.reset();
        assertEquals("@adjust brightness 0.000000", brightness.getCommand());

        FilterItem vignette = EffectPresets.ADJUSTMENTS[6];
        assertEquals("@vignette 1.000000 1.000000", vignette.getCommand());
        vignette.currentValue = 0.5f;
        assertEquals("@vignette 0.300000 0.500000", vignette.getCommand());
        vignette.reset();

        assertEquals(EffectPresets.FILTERS[2].getCommand(), "@curve R(0, 4)(255, 244)G(0, 0)(255, 255)B(0, 84)(255, 194)");
        FilterItem beautify = EffectPresets.ADJUSTMENTS[0];
        // beautify yields an empty command until an image path is set, and again once the path is
        // set to empty.
        assertEquals("", beautify.getCommand());
        beautify.setImagePath("mask.png");
        assertEquals("@beautify face 1 480 640 mask.png", beautify.getCommand());
        beautify.setImagePath("");
        assertEquals("", beautify.getCommand());
    }
}
