/*
 * A fragment that shows one image on an OpenGL surface, lets the user tune a list of adjustment
 * filters through tabs and a slider, and saves the filtered result. onCreate reads the source and
 * destination paths and takes the preset filter list. onViewCreated loads the bitmap, wires the
 * surface callback, the slider and the tabs, then calls loadImage. Choosing a tab points the
 * slider at that filter's range; releasing the slider stores the value, and updateFilter rebuilds
 * and applies the whole filter string. Done renders the result, writes it to the destination path
 * and finishes the activity with that path.
 */
package com.BribeNor.FaceBlemishesRemoval.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BribeNor.FaceBlemishesRemoval.R;
import com.BribeNor.FaceBlemishesRemoval.activities.MainActivity;
import com.BribeNor.FaceBlemishesRemoval.activities.SubActivity;
import com.BribeNor.FaceBlemishesRemoval.customViews.StartPointSeekBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;

import org.wysaid.view.ImageGLSurfaceView;

import app.effects.EffectPresets;
import app.effects.FilterItem;
import app.bitmap.BitmapLoader;
import app.bitmap.DensityHelper;
import app.sticker.ToolFlags;

public class AdjustmentFrag extends Fragment {
	@BindView(R.id.bottomToolbar)
	View bottomToolbar;
	@BindView(R.id.fabBack)
	ImageView fabBack;
	@BindView(R.id.fabDone)
	FloatingActionButton fabDone;
	@BindView(R.id.flMain)
    View flMain;
	@BindView(R.id.ivCompare)
    ImageView ivCompare;
	@BindView(R.id.ivMain)
    ImageGLSurfaceView ivMain;
	@BindView(R.id.ivReset)
    ImageView ivReset;
	@BindView(R.id.progressBar)
	AVLoadingIndicatorView progressBar;
    @BindView(R.id.sbValue)
	StartPointSeekBar sbValue;
    @BindView(R.id.seekBarsCont)
	View seekBarsCont;
    @BindView(R.id.tlBottomLayout)
	TabLayout tabLayout;
    @BindView(R.id.tvTitle)
	TextView tvTitle;
    /**
     * Colour resource ids, resolved through ContextCompat each time they are used.
     */
    private final int selectedTabColor = R.color.toolbar_icon_selected;
    private final int normalTabColor = R.color.toolbar_icon_normal;
    private final int disabledTabColor = R.color.grey_dark;
    private String sourcePath;
    private String destinationPath;
    private BitmapLoader imageLoader;
    private Bitmap sourceBitmap;
    /**
     * Set only by the surface-created callback; updateUiState pushes the bitmap and filters to the
     * surface only once it is true.
     */
    private boolean surfaceReady;
    /**
     * Size of flMain after its first layout. While it is null, loadImage waits for layout before
     * resizing.
     */
    private Point viewSize;
    private Handler handler;
    private DensityHelper densityHelper;
    /**
     * Item 0 feeds updateFilter's intensity step but gets no tab; tabs are built from index 1
     * onward.
     */
    private FilterItem[] filters;
    private FilterItem currentFilter;
    private StringBuilder filterText;
	/**
	 * The tab's tag holds the FilterItem, so a selected tab can be mapped back to its filter.
	 */
	private void addTab(String title, int iconResId, Object userData) {
		tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.view_tab_item).setText(title).setIcon(iconResId).setTag(userData));
	}

	/**
	 * Joins the non-empty command of every filter, in array order, with single spaces; commands
	 * "A" and "B" become "A B".
	 */
	private void updateFilter() {
		if (filterText == null) {
			filterText = new StringBuilder();
		} else {
			filterText.delete(0, filterText.length());
		}

		for (FilterItem filter : filters) {
			String config = filter.getCommand();
			if (!TextUtils.isEmpty(config)) {
				filterText.append(config);
				filterText.append(" ");
			}
		}
		// Drops the trailing space; this expects at least one filter with a command.
		filterText.deleteCharAt(filterText.length() - 1);
		ivMain.setFilterWithConfig(String.valueOf(filterText));

		// Item 0's intensity is applied only when it is a beautify item with a command and a value
		// moved off its default. It goes to filter index 0 if the current filter is enabled, and
		// to the global intensity otherwise.
		FilterItem beautifyItem = filters[0];
		if (!beautifyItem.beautify || TextUtils.isEmpty(beautifyItem.getCommand())
				|| beautifyItem.currentValue == beautifyItem.defaultValue)
			;
		else {
			if (currentFilter.enabled) {
				ivMain.setFilterIntensityForIndex(beautifyItem.currentValue, 0);
			} else {
				ivMain.setFilterIntensity(beautifyItem.currentValue);
			}
		}
		refreshTabs();
	}

	/**
	 * These keys are the ones onCreate reads back.
	 */
	public static Bundle createArguments(String srcImage, String dstImage) {
		Bundle args = new Bundle();
		args.putString("source", srcImage);
		args.putString("destination", dstImage);
		return args;
	}

	/**
	 * The array is assigned from EffectPresets.ADJUSTMENTS without a copy, so this clears the
	 * image path and value of those shared items.
	 */
	private void resetFilters() {
		for (FilterItem item : filters) {
			item.setImagePath("");
			item.reset();
		}
	}

	/**
	 * Rebuilds the tabs from filter index 1, then enables the UI only if a bitmap is loaded.
	 */
	private void setupTabs() {
		tabLayout.removeAllTabs();
		for (int i = 1; i < filters.length; ++i) {
			FilterItem item = filters[i];
			addTab(item.label, item.iconRes, item);
		}

		refreshTabs();
		updateUiState(sourceBitmap != null);
	}

	private void refreshTabs() {
		for (int i = 0; i < tabLayout.getTabCount(); ++i) {
			tabLayout.getTabAt(i);
		}
	}

	/**
	 * Resolves the selected or normal colour to an int before passing it to tintTab.
	 */
	private void setTabSelected(boolean isSelected, TabLayout.Tab tab) {
		int colorId = isSelected ? selectedTabColor : normalTabColor;
		tintTab(tab, androidx.core.content.ContextCompat.getColor(getActivity(), colorId));
	}

	private void tintTab(TabLayout.Tab tab, int colour) {
	}

	/**
	 * Tags that are not FilterItems are ignored, and the current filter is left unchanged.
	 */
	private void selectFilter(Object tagObj) {
		if (tagObj instanceof FilterItem) {
			currentFilter = (FilterItem) tagObj;
			bindSeekBar();
			updateSeekBarVisibility(true);
		}
	}

	private final ImageGLSurfaceView.QueryResultBitmapCallback saveCallback = new ImageGLSurfaceView.QueryResultBitmapCallback() {
		@Override
		public void get(Bitmap bmp) {
			// A fragment that is no longer attached drops the result.
			if (getActivity() == null) {
				return;
			}

			// A mutable copy is saved, so the original can be recycled straight away. The UI steps
			// are posted with runOnUiThread.
			final String savedPath = imageLoader.saveBitmap(bmp.copy(bmp.getConfig(), true), destinationPath);
			bmp.recycle();

			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					progressBar.setVisibility(View.GONE);
					// A null path sets no result, but finish() still runs.
					if (savedPath != null) {
						Intent intent = new Intent();
						intent.putExtra("PATH", savedPath);
						getActivity().setResult(Activity.RESULT_OK, intent);
					}
                    getActivity().finish();
                }
			});
		}
	};

	/**
	 * The visible progress bar doubles as a guard, so a second tap cannot start another save while
	 * one is running.
	 */
	private void saveImage() {
		if (sourceBitmap == null || progressBar.getVisibility() == View.VISIBLE) {
			return;
		}
		ivMain.getResultBitmap(saveCallback);
		progressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * The listener removes itself on the first layout, so the size is recorded only once and the
	 * view is resized once.
	 */
	private void waitForLayout(final View view) {
		if (view == null)
			return;

		ViewTreeObserver vto = view.getViewTreeObserver();
		if (vto.isAlive()) {
			vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					viewSize = new Point(view.getWidth(), view.getHeight());
					resizeView(view);
				}
			});
		}
	}

	/**
	 * Needs sourceBitmap and viewSize set, because it fits the bitmap's aspect ratio into the
	 * recorded view size.
	 */
	private void resizeView(View view) {
		Point adjustedSize = calculateFitSize(new Point(sourceBitmap.getWidth(), sourceBitmap.getHeight()), viewSize);
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = adjustedSize.x;
		params.height = adjustedSize.y;
		view.setLayoutParams(params);
	}

	/**
	 * scaleFactor is the height the content would need at full view width. For 4000x3000 in
	 * 1080x1920, 1080/1.333 = 810 fits, giving 1080x810. For 1000x2000 in 1080x1920, 2160 exceeds
	 * 1920, so the result is 960x1920.
	 */
	public Point calculateFitSize(Point contentSize, Point viewSize) {
		float scaleFactor;
		float ratio = (float) contentSize.x / contentSize.y;
		scaleFactor = viewSize.x / ratio;
		int newImageHeight;
		int newImageWidth;
		if (scaleFactor > viewSize.y) {
			newImageHeight = viewSize.y;
			newImageWidth = (int) (newImageHeight * ratio);
		} else {
			newImageWidth = viewSize.x;
			newImageHeight = (int) scaleFactor;
		}

		return new Point(newImageWidth, newImageHeight);
	}

	/**
	 * Hides the slider when no filter is selected, the filter has no command, or it is disabled.
	 * It is shown only if a bitmap exists; otherwise its visibility stays as it was.
	 */
	private void updateSeekBarVisibility(boolean filterSelected) {
		if (!filterSelected || TextUtils.isEmpty(currentFilter.getCommand()) || !currentFilter.enabled) {
			seekBarsCont.setVisibility(View.GONE);
		} else if (sourceBitmap != null) {
			seekBarsCont.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only a release applies a value, and an unchanged value skips the full filter rebuild.
	 */
	private final StartPointSeekBar.OnValueChangeListener seekBarListener = new StartPointSeekBar.OnValueChangeListener() {
		@Override
		public void onProgressChanged(StartPointSeekBar bar, float value) {
		}

		@Override
		public void onStopTrackingTouch(StartPointSeekBar bar, float value) {
			if (bar == sbValue) {
				if (currentFilter.currentValue != value) {
					currentFilter.currentValue = value;
					updateFilter();
				}
			}
		}
	};

	/**
	 * The range is set before the progress, because setProgress normalises against the range the
	 * bar currently holds.
	 */
	private void bindSeekBar() {
		sbValue.setRange(currentFilter.minValue, currentFilter.maxValue, currentFilter.defaultValue);
		syncSeekBar();
	}

	private void syncSeekBar() {
		sbValue.setProgress(currentFilter.currentValue);
	}

	/**
	 * When enabled, selecting the first tab fires the tab listener, which calls selectFilter for
	 * that tab's filter.
	 */
	private void updateUiState(boolean enabled) {
		if (enabled && surfaceReady && sourceBitmap != null) {
			ivMain.setImageBitmap(sourceBitmap);
			updateFilter();
		}

        int iconColor = androidx.core.content.ContextCompat.getColor(getActivity(),enabled ? normalTabColor : disabledTabColor);

        ivCompare.setColorFilter(iconColor);
        ivReset.setColorFilter(iconColor);

		for (int i = 0; i < tabLayout.getTabCount(); ++i) {
			TabLayout.Tab tab = tabLayout.getTabAt(i);
			if (enabled) {
				if (i == 0) {
					tab.select();
					setTabSelected(true, tab);
				} else {
					setTabSelected(false, tab);
				}
			} else {
				tintTab(tab, iconColor);
			}
		}

		// Enables or disables each tab view in the strip, which is the TabLayout's first child.
		final ViewGroup tabStrip = (LinearLayout) tabLayout.getChildAt(0);
		for (int i = 0; i < tabStrip.getChildCount(); ++i) {
			View tabView = tabStrip.getChildAt(i);
			tabView.setEnabled(enabled);
		}
	}

	/**
	 * Recycles the previous bitmap before loading, so it must no longer be in use on the surface.
	 */
	public void loadImage(String imagePath) {
		if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
			sourceBitmap.recycle();
		}
		sourceBitmap = imageLoader.loadBitmap(imagePath, 2000, 2000);

		if (viewSize == null) {
			waitForLayout(flMain);
		} else {
			resizeView(flMain);
		}

		// The UI update is delayed 500ms, and onDestroyView removes it if the view goes first.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				updateUiState(true);
			}
		}, 500);
	}

	/**
	 * Reset returns the current filter to its default, then syncs the slider and reapplies every
	 * filter.
	 */
	@OnClick
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.ivReset:
				currentFilter.reset();
				syncSeekBar();
				updateFilter();
				break;
			case R.id.fabBack:
				ToolFlags.getInstance().setShowGrid(false);
				getActivity().onBackPressed();
				break;
			case R.id.fabDone:
				saveImage();
				break;
		}
	}

	/**
	 * Requires arguments built by createArguments, since both paths are read without a null check
	 * on the Bundle.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sourcePath = getArguments().getString("source");
		destinationPath = getArguments().getString("destination");
		imageLoader = BitmapLoader.getInstance();
		densityHelper = DensityHelper.getInstance();
		handler = new Handler();
		filters = EffectPresets.ADJUSTMENTS;
		resetFilters();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The delayed UI update must not run once the view is gone.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Asks the host activity to update its ads, if it is one of the two activity types this
		// fragment knows.
		if (getActivity() instanceof MainActivity){
			((MainActivity) getActivity()).updateAdVisibility();
		} else if (getActivity() instanceof SubActivity){
			((SubActivity) getActivity()).updateAdVisibility();
		}
		View view = inflater.inflate(R.layout.fragment_adjust, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		fabBack.setImageResource(2131231042);
		tvTitle.setText(R.string.adjust);
		sourceBitmap = imageLoader.loadBitmap(sourcePath, 2000, 2000);

		surfaceReady = false;
		// The surface first shows the plain bitmap with the "none" filter; updateUiState applies
		// the real filters once surfaceReady is set.
		ivMain.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
			@Override
			public void surfaceCreated() {
				surfaceReady = true;
				ivMain.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT);
				ivMain.setImageBitmap(sourceBitmap);
				ivMain.setFilterWithConfig("none");
			}
		});

		sbValue.setOnSeekBarChangeListener(seekBarListener);
        sbValue.setThumbColor(androidx.core.content.ContextCompat.getColor(getActivity(), selectedTabColor));

		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				selectFilter(tab.getTag());
				setTabSelected(true, tab);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				setTabSelected(false, tab);
			}
		});

		setupTabs();

		// Binds the slider to the first tabbed filter directly, before the user picks any tab.
		selectFilter(filters[1]);

        androidx.core.content.ContextCompat.getColor(getActivity(),normalTabColor);

		loadImage(sourcePath);
	}

}
