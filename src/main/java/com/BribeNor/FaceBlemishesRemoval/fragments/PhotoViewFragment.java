/*
 * Shows a list of photos in a swipeable pager with a "current/total" counter, toolbars that slide
 * away on a tap, and buttons to go back, share, delete or edit the current photo. onCreate reads
 * the start index and the photo list from the arguments, onCreateView inflates and binds the
 * views, and onViewCreated attaches the adapter, the page listener and a page transformer whose
 * style is picked at random. The page listener keeps currentPos in step with the pager, and each
 * button action and the counter read the photo at that index from the list the adapter was built
 * with. Deleting a photo removes its file and its list entry, then refreshes the pager and the
 * counter.
 */
package com.BribeNor.FaceBlemishesRemoval.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BribeNor.FaceBlemishesRemoval.R;
import com.BribeNor.FaceBlemishesRemoval.activities.MainActivity;
import com.BribeNor.FaceBlemishesRemoval.activities.SubActivity;

import java.io.File;
import java.util.ArrayList;

import app.bitmap.BitmapLoader;
import app.bitmap.DensityHelper;
import app.ui.PhotoPagerAdapter;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;
import base.NavigationHost;
import app.sticker.ImageItem;

public class PhotoViewFragment extends Fragment {

    @BindView(R.id.pager)
    ViewPager mPager;

    @BindView(R.id.toolbar)
    View toolbar;

    @BindView(R.id.toolbarBottom)
    View toolbarBottom;

    @BindView(R.id.txtPhotoPos)
    TextView txtPhotoPos;


    /**
     * Created only while null and kept across view recreation; onDestroyView detaches it from the
     * pager, and the next onViewCreated reuses it.
     */
    private PhotoPagerAdapter adapter;
    /**
     * Index of the first photo to show, read from the "pos" argument and applied once the pager
     * exists.
     */
    private int startPos;
    /**
     * Index of the photo that the counter, share, edit and delete act on; written by the page
     * listener and set to startPos in onViewCreated.
     */
    private int currentPos;
    /**
     * Holds ImageItem entries from the "list" argument, cast on each read; the adapter is built
     * from this list and the delete action removes from it, so currentPos indexes into it.
     */
    private ArrayList photos;
    private DensityHelper densityHelper;
    /**
     * One buffer reused for the counter text; it is emptied on each update rather than built anew.
     */
    private StringBuffer positionBuilder;
    /**
     * Chooses the branch run in AnimatedPageTransformer, whose switches handle the values 1, 2 and
     * 3.
     */
    private int transitionType;

    /**
     * Both callbacks write the page index into currentPos and redraw the counter. During a drag
     * onPageScrolled reports the leftmost page still on screen, so the counter can change before
     * the swipe settles.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
            currentPos = i;
            updatePosText();
        }

        @Override
        public void onPageSelected(int i) {
            currentPos = i;
            updatePosText();
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Writes the one-based index over the list size: currentPos 2 with five photos gives "3/5".
     */
    private void updatePosText() {
        if (positionBuilder.length() > 0) {
            positionBuilder.delete(0, positionBuilder.length());
        }

        positionBuilder.append(currentPos + 1);
        positionBuilder.append("/");
        positionBuilder.append(photos.size());
        txtPhotoPos.setText(new String(positionBuilder));
    }

    private void showDeleteDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());

        dialog.setTitle(getString(R.string.do_you_want_to_delete));
        dialog.setMessage(getString(R.string.this_photo_will_deleted_permanently));
        dialog.setNegativeButton(getString(R.string.cancel), null);
        // On confirm the file is deleted and its entry removed from the list, then the adapter is
        // notified so pages are rebuilt from the shorter list, and the counter is redrawn with the
        // new size; the media scanner is told about the path last. Cancel has no listener, so it
        // only closes the dialog.
        dialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                ImageItem image = (ImageItem) photos.get(currentPos);
                BitmapLoader.getInstance().deleteFile(image.getPath());
                photos.remove(image);
                mPager.getAdapter().notifyDataSetChanged();
                updatePosText();
                BitmapLoader.getInstance().notifyMediaScanner(getActivity().getContentResolver(), new File(image.getPath()));
            }
        });
        dialog.show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Initialised with the current activity before randomInRange here and shareGeneric in
        // onClick are called on it.
        densityHelper.initDensity(getActivity());
        // A new style is drawn each time the view is created, so it can change after returning to
        // this screen.
        transitionType = densityHelper.randomInRange(1, 3);
        if (adapter == null) {
            adapter = new PhotoPagerAdapter(getActivity(), photos, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap toggles both bars: when the top bar rests at 0 it slides up by its own
                    // height and the bottom bar slides down by its height (56 px bars move to -56
                    // and 56); otherwise both animate back to 0.
                    float toolbarY = 0;
                    if (toolbar.getTranslationY() == 0) {
                        toolbar.animate().translationY(-toolbar.getHeight());
                        toolbarY = toolbarBottom.getHeight();
                    } else {
                        toolbar.animate().translationY(0);
                    }
                    toolbarBottom.animate().translationY(toolbarY);
                }
            });
        }

        mPager.setAdapter(adapter);
        mPager.addOnPageChangeListener(pageChangeListener);
        // Keeps up to three pages on each side of the current one alive, so nearby photos stay
        // loaded while swiping.
        mPager.setOffscreenPageLimit(3);
        // Jumps straight to the start index with no smooth scroll.
        mPager.setCurrentItem(startPos, false);
        mPager.setPageTransformer(false, new AnimatedPageTransformer());
        // Set directly as well, so the starting index does not rely on a listener callback from
        // setCurrentItem.
        currentPos = startPos;
        // Adds the library's over-scroll bounce at both ends of the pager.
        OverScrollDecoratorHelper.setUpOverScroll(mPager);
    }

    @OnClick
    protected void onClick(View v) {
        ImageItem image = null;
        switch (v.getId()) {
            case R.id.btnBack:
                getActivity().onBackPressed();
                break;
            case R.id.btnDelete:
                showDeleteDialog();
                break;

            case R.id.btnShare:
                image = (ImageItem) photos.get(currentPos);
                densityHelper.shareGeneric(getActivity(), image.getPath(), null);
                break;

            case R.id.btnEdit:
                image = (ImageItem) photos.get(currentPos);

                ((NavigationHost) getActivity()).showFragment(StaticImageEditFrag.class.getName(),
                        HomeFrag.class.getName(),
                        StaticImageEditFrag.createArgs(image.getPath(), null));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments need the start index under "pos" and the photo list under "list".
        startPos = getArguments().getInt("pos");
        photos = getArguments().getParcelableArrayList("list");
        densityHelper = DensityHelper.getInstance();
        positionBuilder = new StringBuffer();
    }

    /**
     * Needs a host activity that implements NavigationHost; before inflating, it asks the host's
     * ad controller to load and, for either of the two activity types, refreshes ad visibility.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ((NavigationHost) getActivity()).getAdController().load();

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).updateAdVisibility();
        } else if (getActivity() instanceof SubActivity) {
            ((SubActivity) getActivity()).updateAdVisibility();
        }

        View v = inflater.inflate(R.layout.frag_photo_view, container, false);
        // Binding fills the annotated view fields and the button clicks; onViewCreated relies on
        // these fields being set.
        ButterKnife.bind(this, v);
        return v;


    }

    @Override
    public void onDestroyView() {
        // Detaches the kept adapter before the view is torn down, so it is no longer attached to
        // the destroyed pager.
        mPager.setAdapter(null);
        super.onDestroyView();
    }

    /**
     * Alpha transition.
     */
    public class AnimatedPageTransformer implements ViewPager.PageTransformer {

        /**
         * position is the page's offset from the centre in page widths: 0 is fully shown, while -1
         * and 1 are one page off to either side. The outer branches split off-screen, centred and
         * partly visible pages, and each switch on transitionType sets alpha and offset for that
         * state.
         */
        @Override
        public void transformPage(View page, float position) {
            if (position <= -1.0F || position >= 1.0F) {
                switch (transitionType) {
                    // Style 1 is a plain cross-fade: hidden off-screen, opaque when centred, and
                    // alpha 1 - |position| in between, so 0.25 and -0.25 both give 0.75.
                    case 1:
                        page.setAlpha(0.0F);
                        break;
                    // Style 2 fades by 1 - |position| and scrolls the page content by width *
                    // position; both ternary arms reduce to that product, so width 1080 at
                    // position -0.5 gives scrollX -540 and alpha 0.5.
                    case 2:
                        page.setAlpha(1.0F - Math.abs(position));
                        page.setScrollX(position < 0 ? -(int) (page.getWidth() * -position) : (position > 0 ? (int) (page.getWidth() * position) : 0));
                        break;
                    // Off-screen pages in style 3 are hidden and shifted by width * position, one
                    // full width at position 1.
                    case 3:
                        page.setTranslationX(page.getWidth() * position);
                        page.setAlpha(0.0F);
                }
            } else if (position == 0.0F) {
                switch (transitionType) {
                    case 1:
                        page.setAlpha(1.0F);
                        break;
                    case 2:
                        page.setAlpha(1.0F - Math.abs(position));
                        page.setScrollX(0);
                        break;
                    case 3:
                        page.setTranslationX(page.getWidth() * position);
                        page.setAlpha(1.0F);
                }

            } else {
                switch (transitionType) {
                    case 1:
                        if (position > 0.0F && position <= 1.0F) {
                            page.setAlpha(1.0F - position);
                        } else if (position <= 0.0F) {
                            page.setAlpha(1.0F + position);
                        }
                        break;
                    case 2:
                        page.setAlpha(1.0F - Math.abs(position));
                        page.setScrollX(position < 0 ? -(int) (page.getWidth() * -position) : (position > 0 ? (int) (page.getWidth() * position) : 0));
                        break;
                    // Style 3 shifts the page by width * -position, cancelling the pager's own
                    // slide so the page stays in place while it fades: width 1000 at position 0.3
                    // gives translationX -300 and alpha 0.7.
                    case 3:
                        page.setTranslationX(page.getWidth() * -position);
                        page.setAlpha(1.0F - Math.abs(position));
                }
            }

        }
    }
}
