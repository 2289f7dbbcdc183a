/*
 * Shows a finished image and offers ways to leave or share it. createArgs packs the image path
 * into the arguments. onCreate reads the path back and fetches the singleton share and click-guard
 * helpers. onCreateView hides the action bar, turns ads on for the two known host activities,
 * inflates the layout and binds views. onViewCreated then loads the bitmap and fills the image and
 * path text. Clicks pass through onClick, which skips them while the shared guard is locked, and
 * otherwise hands them to dispatchClick to be routed by view id.
 */
package com.BribeNor.FaceBlemishesRemoval.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BribeNor.FaceBlemishesRemoval.R;
import com.BribeNor.FaceBlemishesRemoval.activities.MainActivity;
import com.BribeNor.FaceBlemishesRemoval.activities.SubActivity;

import app.bitmap.BitmapLoader;
import app.bitmap.ClickGuard;
import app.bitmap.DensityHelper;
import app.bitmap.FilterListener;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;
import base.NavigationHost;

public class DoneFragment extends Fragment {
    private String imagePath;
    @BindView(R.id.bottomlayout)
    HorizontalScrollView bottomlayout;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tvPath)
    TextView tvPath;

    /**
     * Both helpers come from getInstance, so their state is shared with other users of the same
     * singletons, including the locked flag checked in onClick.
     */
    private ClickGuard clickHelper;
    private DensityHelper shareHelper;

    /**
     * The image path travels under the key "frameLayout"; onCreate reads the same key, so both must
     * change together.
     */
    public static Bundle createArgs(String text) {
        Bundle b = new Bundle();
        b.putString("frameLayout", text);
        return b;
    }

    /**
     * The callback ignores its Object argument and switches on the captured view's id. An id not
     * listed falls through and does nothing.
     */
    private void dispatchClick(View view){
        clickHelper.dispatch(view,new FilterListener(){
            @Override
            public  void onItemSelected(Object object){
                switch (view.getId()){
                    case R.id.fabHome:
                        // FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity and clears the
                        // activities above it.
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        getActivity().startActivity(intent);
                        return;

                    case R.id.fabBack:
                        getActivity().finish();
                        return;

                    // Generic share passes null as the third argument, while each app-specific
                    // share passes bottomlayout.
                    case R.id.share:
                        shareHelper.shareGeneric(getActivity(),imagePath,null);
                        return;

                    case R.id.shareFacebook:
                        shareHelper.shareFacebook(getActivity(),imagePath,bottomlayout);
                        return;

                    case R.id.shareInsta:
                        shareHelper.shareInstagram(getActivity(),imagePath,bottomlayout);
                        return;

                    case R.id.shareTwitter:
                        shareHelper.shareTwitter(getActivity(),imagePath,bottomlayout);
                        return;

                    case R.id.sharewhatsapp:
                        shareHelper.shareWhatsapp(getActivity(),imagePath,bottomlayout);
                        return;
                }
            }
        });
    }

    /**
     * Runs after onCreate has set imagePath and onCreateView has bound the views, which is the
     * order this method depends on.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requests the saved image with 1000 and 1000 as the size arguments.
        Bitmap bitmap = BitmapLoader.getInstance().loadBitmap(this.imagePath, 1000, 1000);
        this.imageView.setImageBitmap(bitmap);
        OverScrollDecoratorHelper.setUpOverScroll(this.bottomlayout);
        this.tvPath.setText(this.imagePath);
    }

    /**
     * While clickHelper.locked is true, taps are dropped before any routing happens.
     */
    @OnClick
    protected void onClick(View view) {
        if (clickHelper.locked) {
            return;
        }
        dispatchClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with arguments, for example from createArgs. Otherwise
        // getArguments returns null and this line throws.
        this.imagePath = getArguments().getString("frameLayout");
        this.shareHelper = DensityHelper.getInstance();
        this.clickHelper = ClickGuard.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((NavigationHost) getActivity()).getSupportActionBar().hide();
        // Only MainActivity and SubActivity hosts get ads turned on. Any other host skips this
        // step.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setAdVisible(true);
        } else if (getActivity() instanceof SubActivity) {
            ((SubActivity) getActivity()).setAdVisible(true);
        }
        View view = inflater.inflate(R.layout.frag_done, container, false);
        // Fills the @BindView fields through the generated DoneFragment_ViewBinding and wires its
        // click listeners. The fields stay null until this call.
        ButterKnife.bind(this, view);
        return view;
    }
}
