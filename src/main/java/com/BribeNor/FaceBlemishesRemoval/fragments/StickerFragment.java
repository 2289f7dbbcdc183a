/*
 * Lets the user place image stickers and text over a blurred copy of the photo. Category tabs
 * drive a ViewPager of sticker pages, and a picked item comes back through addSticker, which
 * returns to canvas mode and adds a DrawableSticker to the StickerView. The StickerView's
 * operation listener shows or hides the opacity bar and tool bars. The opacity bar writes its
 * value into the current sticker's alpha when the user releases it. Typed text is drawn with the
 * picked font and colour into a bitmap and added as one more sticker. onCreate must run before
 * onViewCreated, because tab setup and text drawing use the DensityHelper fetched there.
 */
package com.BribeNor.FaceBlemishesRemoval.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.bitmap.BitmapLoader;
import app.bitmap.DensityHelper;
import app.bitmap.FilterListener;
import app.image.BitmapBlur;
import app.ui.StickerPagerAdapter;

import butterknife.BindView;

import com.BribeNor.FaceBlemishesRemoval.R;
import com.BribeNor.FaceBlemishesRemoval.adapters.ColorsListAdapter;
import com.BribeNor.FaceBlemishesRemoval.adapters.FontListAdapter;
import com.BribeNor.FaceBlemishesRemoval.customViews.StartPointSeekBar;
import com.google.android.material.tabs.TabLayout;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import app.sticker.FaceSticker;
import app.sticker.StickerItem;

public class StickerFragment extends Fragment {
    @BindView(R.id.stickerView)
    StickerView stickerView;
    @BindView(R.id.vpSticker)
    ViewPager vpSticker;

    /**
     * Set true by setStickerBackground and false by showTextEditor; showCurrentPanel reads it to
     * reopen either the sticker picker or the text editor.
     */
    protected boolean stickerSelected;

    @BindView(R.id.ivStickerBg)
    ImageView ivStickerBg;

    @BindView(R.id.tlStickerCat)
    TabLayout tlStickerCat;


    @BindView(R.id.contSticker)
    View contSticker;
    @BindView(R.id.contStickerTools)
    View contStickerTools;

    @BindView(R.id.contSbStickerOpacity)
    View contSbStickerOpacity;
    @BindView(R.id.sbStickerOpacity)
    StartPointSeekBar sbStickerOpacity;

    @BindView(R.id.fabDone)
    ImageView fabDone;
    @BindView(R.id.contText)
    View contText;
    @BindView(R.id.textSelected)
    EditText textSelected;
    @BindView(R.id.ivTextBG)
    ImageView ivTextBG;
    @BindView(R.id.ivEdit)
    ImageView ivEdit;
    @BindView(R.id.rvFonts)
    RecyclerView rvFonts;
    @BindView(R.id.rvColors)
    RecyclerView rvColors;

    /**
     * Both hold colour resource ids, not ARGB values, so every use resolves them through
     * ContextCompat.getColor with the activity.
     */
    protected final int accentColor;
    protected final int blackColor;

    private boolean addingText;
    /** The font file and colour picked for new text. */
    private String textFont;
    /**
     * Starts as white until an entry of R.array.rainbow is picked in the colour list;
     * addTextSticker paints with it.
     */
    private int textColor = Color.WHITE;
    private Bitmap textBgBitmap;
    /**
     * Both singletons are fetched in onCreate and stay null until then.
     */
    protected BitmapLoader bitmapLoader;
    protected DensityHelper utilsHelper;

    @BindView(R.id.contTextTools)
    View contTextTools;
    @BindView(R.id.contTextToolsBar)
    View contTextToolsBar;
    @BindView(R.id.ivFonts)
    ImageView ivFonts;
    @BindView(R.id.ivColors)
    ImageView ivColors;

    @BindView(R.id.ivShadow)
    ImageView ivShadow;

    @BindView(R.id.ivTexture)
    ImageView ivTexture;
    @BindView(R.id.ivAddSticker)
    ImageView ivAddSticker;
    /**
     * The tool icon last passed to setSelectedToolIcon, or null.
     */
    private ImageView selectedToolIcon;


    /**
     * Only resource ids are stored here, because no context is available yet to resolve them into
     * colours; Android needs this public no-argument constructor to recreate the fragment.
     */
    public StickerFragment() {
        accentColor = R.color.colorAccent;
        blackColor = R.color.black;
    }


    /**
     * Moves the bar only; a sticker's alpha changes only when opacityListener sees tracking stop.
     */
    private void setOpacityProgress(int progress) {
        sbStickerOpacity.setProgress(progress);
    }

    /**
     * The three tool icons are reset to the accent tint before the chosen one is tinted, so the
     * chosen icon, which may be one of the three, keeps the selected colour. A null argument
     * leaves all three in accent.
     */
    private void setSelectedToolIcon(ImageView imageView) {
        selectedToolIcon = imageView;

        ivFonts.setColorFilter(ContextCompat.getColor(getActivity(), accentColor));
        ivColors.setColorFilter(ContextCompat.getColor(getActivity(),accentColor));
        ivShadow.setColorFilter(ContextCompat.getColor(getActivity(),accentColor));

        if (selectedToolIcon != null) {
            selectedToolIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.toolbar_icon_selected));
        }
    }

    /**
     * The adapter must be set before setupWithViewPager, and populateCategoryTabs must run after
     * it, because it expects one tab per entry in FaceSticker.categories and dereferences getTabAt(i) without
     * a null check.
     */
    private void setupTabs() {
        StickerPagerAdapter adapter = new StickerPagerAdapter(getChildFragmentManager(), getActivity(), FaceSticker.categories);
        vpSticker.setAdapter(adapter);
        tlStickerCat.setupWithViewPager(vpSticker);
        populateCategoryTabs();
        // The listener is added after populateCategoryTabs, so the first tab's select() during
        // setup does not reach it; that tab is coloured directly instead.
        tlStickerCat.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting or reselecting a tab shows the pager again if it was hidden.
                if (vpSticker.getVisibility() != View.VISIBLE) {
                    vpSticker.setVisibility(View.VISIBLE);
                }
                updateTabColor(true, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabColor(false, tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (vpSticker.getVisibility() != View.VISIBLE) {
                    vpSticker.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Needs the custom view that populateCategoryTabs installs, because getCustomView() is null on
     * a plain tab; only the label text is recoloured.
     */
    private void setTabTextColor(TabLayout.Tab tab, int color) {
        ImageView ivTab = tab.getCustomView().findViewById(R.id.ivTab);
        TextView tvTab = tab.getCustomView().findViewById(R.id.tvTab);
        tvTab.setTextColor(color);
    }

    /**
     * The selected tab's label gets the accent colour, all others black.
     */
    private void updateTabColor(boolean selectedTab, TabLayout.Tab tab) {
        setTabTextColor(tab, selectedTab ? ContextCompat.getColor(getActivity(),accentColor) : ContextCompat.getColor(getActivity(), blackColor));
    }

    /**
     * One tab per category, each with that category's icon and name. With three categories, tab 0
     * is selected and accent-coloured, and tabs 1 and 2 are black.
     */
    private void populateCategoryTabs() {
        utilsHelper.initDensity(getActivity());
        utilsHelper.dpToPx(getActivity(), 2.0f);
        for (int i = 0; i < FaceSticker.categories.length; i++) {
            TabLayout.Tab tab = tlStickerCat.getTabAt(i);
            StickerItem item = FaceSticker.categories[i];
            // Inflated without a parent, so the root layout attributes of the row are not applied
            // at this point.
            View tabLayout = LayoutInflater.from(getActivity()).inflate(R.layout.row_sticker_cat, null);
            ImageView ivTab = tabLayout.findViewById(R.id.ivTab);
            TextView tvTab = tabLayout.findViewById(R.id.tvTab);
            tab.setCustomView(tabLayout);
            ivTab.setImageResource(item.iconRes);
            tvTab.setText(item.name);
            if (i == 0) {
                tab.select();
                updateTabColor(true, tab);
            } else {
                updateTabColor(false, tab);
            }
        }
    }



    /**
     * Callbacks from the sticker view: deleted and touched outside hide the sticker tools; added,
     * clicked, drag and zoom finished show them; double tap, flip and touch down do nothing.
     */
    private StickerView.OnStickerOperationListener stickerListener = new StickerView.OnStickerOperationListener() {
        @Override
        public void onStickerDeleted(Sticker sticker) {
            setStickerToolsVisible(false);
        }

        @Override
        public void onStickerTouchedOutside() {
            setStickerToolsVisible(false);
        }

        @Override
        public void onStickerDoubleTapped(Sticker sticker) {

        }

        @Override
        public void onStickerAdded(Sticker sticker) {
            setStickerToolsVisible(true);
        }

        @Override
        public void onStickerClicked(Sticker sticker) {
            setStickerToolsVisible(true);
        }

        @Override
        public void onStickerDragFinished(Sticker sticker) {
            setStickerToolsVisible(true);
        }

        @Override
        public void onStickerFlipped(Sticker sticker) {

        }

        @Override
        public void onStickerTouchedDown(Sticker sticker) {

        }

        @Override
        public void onStickerZoomFinished(Sticker sticker) {
            setStickerToolsVisible(true);
        }
    };

    /**
     * Dragging does nothing; the alpha is applied once, when the thumb is released.
     */
    private StartPointSeekBar.OnValueChangeListener opacityListener = new StartPointSeekBar.OnValueChangeListener(){
        @Override
        public void onProgressChanged(StartPointSeekBar seekBar, float progress) {

        }
        @Override
        public void onStopTrackingTouch(StartPointSeekBar seekBar, float progress) {
            // The bar's float value is truncated to an int alpha, in the same 0 to 255 scale that
            // setStickerMode uses when it resets the bar to 255.
            if (seekBar == sbStickerOpacity) {
                Sticker currentSticker = stickerView.getCurrentSticker();
                if (currentSticker != null) {
                    // apply the opacity to the selected sticker
                    currentSticker.setAlpha((int)progress);
                    // The same sticker object is handed back to replace so the view takes up the
                    // changed alpha.
                    stickerView.replace(currentSticker);
                }
            }
        }
    };

    /**
     * Showing syncs the opacity bar to the current sticker's alpha, when there is one, and hides
     * the text tool bars. Hiding removes the opacity bar and both text tool bars.
     */
    private void setStickerToolsVisible(boolean visible) {
        if (visible) {
            if (contSbStickerOpacity.getVisibility() != View.VISIBLE) {
                contSbStickerOpacity.setVisibility(View.VISIBLE);
            }

            if (stickerView.getCurrentSticker() != null) {
                setOpacityProgress(stickerView.getCurrentSticker().getAlpha());

                stickerView.getCurrentSticker();
                contTextTools.setVisibility(View.GONE);
                contTextToolsBar.setVisibility(View.GONE);
                ivAddSticker.setImageDrawable(getActivity().getResources().getDrawable(2131231242));
            }
        } else {
            if (contSbStickerOpacity.getVisibility() != View.GONE) {
                contSbStickerOpacity.setVisibility(View.GONE);
            }
            if (contTextTools.getVisibility() != View.GONE) {
                contTextTools.setVisibility(View.GONE);
            }
            if (contTextToolsBar.getVisibility() != View.GONE) {
                contTextToolsBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * true opens the sticker picker over the canvas tools. false returns to the canvas tools,
     * closes both the picker and the text editor, unlocks the sticker view and resets the opacity
     * bar to 255, fully opaque, without touching any sticker.
     */
    private void setStickerMode(boolean stickerEditing) {
        if (stickerEditing) {
            contSticker.setVisibility(View.VISIBLE);
            contStickerTools.setVisibility(View.GONE);
            fabDone.setImageDrawable(getActivity().getResources().getDrawable(2131230906));
        }
        else {
            fabDone.setImageDrawable(getActivity().getResources().getDrawable(2131230930));
            stickerView.setLocked(false);
            contSticker.setVisibility(View.GONE);
            contText.setVisibility(View.GONE);
            contStickerTools.setVisibility(View.VISIBLE);
            setOpacityProgress(255);
        }
    }


    /**
     * Clears stickerSelected so that showCurrentPanel later reopens the text editor.
     */
    private void showTextEditor(boolean addNewText) {
        stickerSelected = false;
        addingText = addNewText;

        // The panel is switched only when the editor is closed, so a second call while it is open
        // leaves the typed text alone.
        if (contText.getVisibility() != View.VISIBLE) {
            contText.setVisibility(View.VISIBLE);
            contStickerTools.setVisibility(View.GONE);

            if (addNewText) {
                textSelected.setText("");
            } else {
                stickerView.getCurrentSticker();
            }
        }
    }

    /**
     * The tabs are built first, then the sticker callbacks are wired, and the tools start hidden
     * until a sticker is added or touched.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupTabs();

        stickerView.setOnStickerOperationListener(stickerListener);
        sbStickerOpacity.setOnSeekBarChangeListener(opacityListener);
        sbStickerOpacity.setThumbColor(ContextCompat.getColor(getActivity(), accentColor));
        setStickerToolsVisible(false);

        // Font and colour lists are one-row horizontal grids.
        rvFonts.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false));
        FontListAdapter fontListAdapter = new FontListAdapter(getActivity(), new FilterListener() {
            @Override
            public void onItemSelected(Object font) {
                // Cast to String because addTextSticker passes it to Typeface.createFromAsset as
                // an asset path.
                textFont = (String) font;
            }
        });
        rvFonts.setAdapter(fontListAdapter);

        rvColors.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false));
        ColorsListAdapter colorListAdapter = new ColorsListAdapter(getActivity(),
                getActivity().getResources().getIntArray(R.array.rainbow), new FilterListener() {
            @Override
            public void onItemSelected(Object color) {
                // The adapter is given the int array from R.array.rainbow, so each picked item is
                // cast back to Integer.
                textColor = (Integer) color;
            }
        });
        rvColors.setAdapter(colorListAdapter);

        // Both lists overscroll horizontally, matching their one-row horizontal grids.
        OverScrollDecoratorHelper.setUpOverScroll(rvFonts, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        OverScrollDecoratorHelper.setUpOverScroll(rvColors, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);

        // The font list is the panel shown first.
        showToolPanel(ivFonts, rvFonts);

        stickerView.setConstrained(true);
    }


    /**
     * Called by StickerItemFragment when an item is picked. Canvas mode is set first, so the
     * picker closes before the sticker appears.
     */
    public void addSticker(FaceSticker sticker) {
        setStickerMode(false);
        Drawable drawable;
        drawable = ContextCompat.getDrawable(getActivity(), sticker.resId);
        DrawableSticker drawableSticker = new DrawableSticker(drawable);
        stickerView.addSticker(drawableSticker, 1);
    }


    /**
     * Puts the typed text on the photo, in the picked font and colour, as a sticker that Done
     * composes like the others, and returns to the sticker tools.
     */
    protected void addTextSticker() {
        String text = textSelected.getText().toString();
        // Empty text returns early and leaves every panel as it was.
        if (text.isEmpty()) return;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        // The text is 32dp tall, converted to pixels for the current screen. The default typeface
        // is used until a font is picked.
        paint.setTextSize(utilsHelper.dpToPx(getActivity(), 32));
        if (textFont != null) paint.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), textFont));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The width is the measured text width and the height is descent minus ascent, both
        // rounded up. With ascent -30.4 and descent 8.2 the height is ceil(38.6) = 39.
        Bitmap textBitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)),
                (int) Math.ceil(metrics.descent - metrics.ascent), Bitmap.Config.ARGB_8888);
        // Ascent is negative, so a baseline at -ascent (30.4 in the example) puts the top of the
        // tallest glyph at y = 0 and the descenders within the bitmap.
        new Canvas(textBitmap).drawText(text, 0, -metrics.ascent, paint);
        stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), textBitmap)), 1);
        setStickerMode(false);
        fabDone.setVisibility(View.VISIBLE);
    }

    /**
     * Returns false only when a picker or text panel was open and the sticker view's isNoneSticker() check is
     * false; it then returns to canvas mode and the caller should treat the press as handled.
     * Otherwise it closes those panels and the canvas tools and returns true.
     */
    protected boolean handleBackPressed() {
        // The keyboard is hidden on every path, before any panel check.
        utilsHelper.hideKeyboard(getActivity(), textSelected);

        if (contText.getVisibility() == View.VISIBLE || contSticker.getVisibility() == View.VISIBLE) {
            // With no sticker on the view, the open panels are closed and the method falls through
            // to return true.
            if (stickerView.isNoneSticker()) {
                contSticker.setVisibility(View.GONE);
                contText.setVisibility(View.GONE);
            } else {
                setStickerMode(false);
                return false;
            }
        }
        // Reached when no panel was open, or after the panels were closed because no sticker was
        // on the view.
        contStickerTools.setVisibility(View.GONE);
        return true;
    }

    /**
     * Reopens the panel last set up: the picker after setStickerBackground, or an empty text
     * editor after showTextEditor.
     */
    protected void showCurrentPanel() {
        if (stickerSelected) {
            setStickerMode(true);
        } else {
            showTextEditor(true);
        }
    }

    protected void setStickerBackground(Bitmap bmp, Object background) {
        // The caller's bitmap is copied as a mutable bitmap first, so it is never the one passed
        // to BitmapBlur. The copy is blurred with radius 25 and shown behind the picker.
        Bitmap bgBmp = bmp.copy(bmp.getConfig(), true);
        Bitmap blurred = BitmapBlur.blur(getActivity(), bgBmp, 25);
        ivStickerBg.setImageBitmap(blurred);
        stickerSelected = true;
        if (contSticker.getVisibility() != View.VISIBLE) {
            contSticker.setVisibility(View.VISIBLE);
        }
        setStickerMode(true);
    }

    protected void setTextBackground(Bitmap bmp, boolean addNewText) {
        if (textBgBitmap != null && !textBgBitmap.isRecycled()) {
            textBgBitmap.recycle();
            textBgBitmap = null;
        }
        // Same mutable copy and radius 25 blur as setStickerBackground, shown behind the text
        // editor before it opens.
        Bitmap bgBmp = bmp.copy(bmp.getConfig(), true);
        Bitmap blurred = BitmapBlur.blur(getActivity(), bgBmp, 25);
        ivTextBG.setImageBitmap(blurred);
        showTextEditor(addNewText);
    }

    /**
     * Both lists are hidden before contentView is shown, so contentView may be either list. For
     * example, showToolPanel(ivColors, rvColors) hides the font list and leaves only the colour
     * list visible.
     */
    protected void showToolPanel(ImageView selectedImageView, View contentView) {
        setSelectedToolIcon(selectedImageView);
        rvFonts.setVisibility(View.GONE);
        rvColors.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched here so both helpers exist before onViewCreated uses them.
        bitmapLoader = BitmapLoader.getInstance();
        utilsHelper = DensityHelper.getInstance();
    }
}
