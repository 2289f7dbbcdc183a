package com.BribeNor.FaceBlemishesRemoval;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import app.bitmap.BitmapLoader2;
import app.bitmap.LayoutSizer;
import app.effects.EffectPresets;
import app.effects.FilterItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The rules the screens rest on: sizes, sampling and filter commands. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void aBitmapIsFittedByWidthOrHeightAndFillsABoxOfItsOwnAspect() {
        assertEquals(new Point(300, 150), LayoutSizer.computeScaledSize(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888), 300, 300));
        assertEquals(new Point(150, 300), LayoutSizer.computeScaledSize(Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888), 300, 300));
        assertEquals(new Point(300, 300), LayoutSizer.computeScaledSize(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), 300, 300));
    }

    @Test
    public void decodingKeepsBothSidesAtLeastTheRequestedSize() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 4000;
        options.outHeight = 3000;
        assertEquals(2, BitmapLoader2.calculateInSampleSize(options, 1000, 1000));
        assertEquals(1, BitmapLoader2.calculateInSampleSize(options, 4000, 3000));
    }

    @Test
    public void filterCommandsFormatTheirValue() {
        FilterItem brightness = EffectPresets.ADJUSTMENTS[9];
        brightness.currentValue = 0.25f;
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
        assertEquals("", beautify.getCommand());
        beautify.setImagePath("mask.png");
        assertEquals("@beautify face 1 480 640 mask.png", beautify.getCommand());
        beautify.setImagePath("");
        assertEquals("", beautify.getCommand());
    }
}
