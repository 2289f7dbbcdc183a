/*
 * Fills each @BindView field of StickerFragment by looking up its id in the source view and
 * casting to the field's type. unbind sets all of those fields back to null. It can run only once,
 * because the cleared target acts as the marker that the bindings are gone.
 */
package com.BribeNor.FaceBlemishesRemoval.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.BribeNor.FaceBlemishesRemoval.R;
import com.BribeNor.FaceBlemishesRemoval.customViews.StartPointSeekBar;
import com.google.android.material.tabs.TabLayout;
import com.xiaopo.flying.sticker.StickerView;

import butterknife.internal.Utils;

public class StickerFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings were already cleared.
     */
    private StickerFragment target;

    public StickerFragment_ViewBinding(StickerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted string names the field in that error.
        target.stickerView = Utils.findRequiredViewAsType(source, R.id.stickerView, "field 'stickerView'", StickerView.class);
        target.vpSticker = Utils.findRequiredViewAsType(source, R.id.vpSticker, "field 'vpSticker'", ViewPager.class);
        target.ivStickerBg = Utils.findRequiredViewAsType(source, R.id.ivStickerBg, "field 'ivStickerBg'", ImageView.class);
        target.tlStickerCat = Utils.findRequiredViewAsType(source, R.id.tlStickerCat, "field 'tlStickerCat'", TabLayout.class);
        // Fields typed as plain View use findRequiredView, which does no cast.
        target.contSticker = Utils.findRequiredView(source, R.id.contSticker, "field 'contSticker'");
        target.contStickerTools = Utils.findRequiredView(source, R.id.contStickerTools, "field 'contStickerTools'");
        target.contSbStickerOpacity = Utils.findRequiredView(source, R.id.contSbStickerOpacity, "field 'contSbStickerOpacity'");
        target.sbStickerOpacity = Utils.findRequiredViewAsType(source, R.id.sbStickerOpacity, "field 'sbStickerOpacity'", StartPointSeekBar.class);
        target.fabDone = Utils.findRequiredViewAsType(source, R.id.fabDone, "field 'fabDone'", ImageView.class);
        target.contText = Utils.findRequiredView(source, R.id.contText, "field 'contText'");
        target.textSelected = Utils.findRequiredViewAsType(source, R.id.textSelected, "field 'textSelected'", EditText.class);
        target.ivTextBG = Utils.findRequiredViewAsType(source, R.id.ivTextBG, "field 'ivTextBG'", ImageView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
        target.rvFonts = Utils.findRequiredViewAsType(source, R.id.rvFonts, "field 'rvFonts'", RecyclerView.class);
        target.rvColors = Utils.findRequiredViewAsType(source, R.id.rvColors, "field 'rvColors'", RecyclerView.class);
        target.contTextTools = Utils.findRequiredView(source, R.id.contTextTools, "field 'contTextTools'");
        target.contTextToolsBar = Utils.findRequiredView(source, R.id.contTextToolsBar, "field 'contTextToolsBar'");
        target.ivFonts = Utils.findRequiredViewAsType(source, R.id.ivFonts, "field 'ivFonts'", ImageView.class);
        target.ivColors = Utils.findRequiredViewAsType(source, R.id.ivColors, "field 'ivColors'", ImageView.class);
        target.ivShadow = Utils.findRequiredViewAsType(source, R.id.ivShadow, "field 'ivShadow'", ImageView.class);
        target.ivTexture = Utils.findRequiredViewAsType(source, R.id.ivTexture, "field 'ivTexture'", ImageView.class);
        target.ivAddSticker = Utils.findRequiredViewAsType(source, R.id.ivAddSticker, "field 'ivAddSticker'", ImageView.class);
    }

    @Override
    public void unbind() {
        StickerFragment target = this.target;
        // A second call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references lets the old view hierarchy be released while the fragment
        // object lives on.
        target.stickerView = null;
        target.vpSticker = null;
        target.ivStickerBg = null;
        target.tlStickerCat = null;
        target.contSticker = null;
        target.contStickerTools = null;
        target.contSbStickerOpacity = null;
        target.sbStickerOpacity = null;
        target.fabDone = null;
        target.contText = null;
        target.textSelected = null;
        target.ivTextBG = null;
        target.ivEdit = null;
        target.rvFonts = null;
        target.rvColors = null;
        target.contTextTools = null;
        target.contTextToolsBar = null;
        target.ivFonts = null;
        target.ivColors = null;
        target.ivShadow = null;
        target.ivTexture = null;
        target.ivAddSticker = null;
    }
}
