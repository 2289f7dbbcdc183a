/*
 * Drives the app's start screen. A tap on the camera or edit button clears the edit session, marks
 * the chosen photo source on it and asks MainActivity to open that screen. Two text views lead to
 * a privacy web page and to the consent options form. Ads are gated by ConsentManager, and two
 * atomic flags let the consent callback and the first layout pass of adContainerView come in
 * either order: Mobile Ads starts at most once per fragment, and the banner loads once the
 * container is laid out and ads are allowed. An exit dialog, built with each view, shows a native
 * ad and finishes the activity when confirmed; the host opens it through showExitDialog.
 */
package com.BribeNor.FaceBlemishesRemoval.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.bitmap.ClickGuard;
import app.bitmap.DensityHelper;

import base.NavigationHost;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BribeNor.FaceBlemishesRemoval.R;
import com.BribeNor.FaceBlemishesRemoval.activities.MainActivity;
import com.BribeNor.FaceBlemishesRemoval.activities.SubActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.ump.FormError;

import consent.ConsentManager;

import session.EditSession;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public class HomeFrag extends Fragment {

    @BindView(R.id.adContainerView)
    RelativeLayout adContainerView;

    @BindView(R.id.btnPrivacy)
    TextView btnPrivacy;

    @BindView(R.id.llaContinarView)
    RelativeLayout llaContinarView;
    /**
     * Handler bound to the looper of the thread that ran onCreate.
     */
    private Handler handler;
    private ClickGuard clickGuard;
    private ConsentManager consentManager;
    /**
     * Set when the container's first layout pass for the current view is seen, whether or not a
     * banner was loaded then; initMobileAds reads it to load the banner that the layout pass
     * skipped because ads were not yet allowed.
     */
    private AtomicBoolean bannerRequested = new AtomicBoolean(false);
    public int counter = 0;
    /**
     * Ad slot inside the exit dialog's layout, set by createExitDialog. The native ad callback
     * writes into it, so a dialog must be built before loadNativeAd runs.
     */
    RelativeLayout nativeAdContainer;
    AlertDialog exitDialog = null;
    @BindView(R.id.topView)
    ImageView topView;
    @BindView(R.id.tvCamera)
    TextView tvCamera;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.tvHeader1)
    TextView tvHeader1;
    @BindView(R.id.tvHeader2)
    TextView tvHeader2;
    @BindView(R.id.tvPrivacyOption)
    TextView tvPrivacyOption;
    /**
     * The native ad now shown in the exit dialog, or null. Replacing it in the load callback or
     * closing the dialog pauses a playing video and destroys it first.
     */
    NativeAd nativeAd;
    AdView bannerAdView;
    /**
     * This flag belongs to the fragment instance. Mobile Ads is started by whichever of
     * onCreateView and the consent callback first finds ads allowed, and later views of the same
     * fragment skip it.
     */
    private final AtomicBoolean mobileAdsStarted = new AtomicBoolean(false);

    @OnClick
    void onClick(View v) {
        // While the shared click guard is locked, taps are dropped; it is unlocked again in onResume.
        if (clickGuard.locked) return;
        handleClick(v);
    }

    /**
     * Every tap, including the privacy entries, first clears the edit session. The two photo
     * buttons then set one source flag on it before asking MainActivity for the matching screen,
     * so those buttons need a MainActivity host.
     */
    private void handleClick(View v) {
        EditSession.getInstance().reset();
        switch (v.getId()) {
            case R.id.btnEdit:
                EditSession.getInstance().setGallerySelected(true);
                ((MainActivity) getActivity()).openScreen("GALLERY");
                break;

            case R.id.btnCamera: {
                EditSession.getInstance().setCameraSelected(true);
                ((MainActivity) getActivity()).openScreen("CAMERA");
                break;
            }
            case R.id.btnPrivacy: {
                Uri webpage = Uri.parse("https://app-privacy.example/");
                Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                // resolveActivity guards startActivity, which would throw
                // ActivityNotFoundException if no app could open a web page; in that case the tap
                // does nothing.
                if (webIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(webIntent);
                }
                break;
            }
            // Reached only from the privacy options text, which showPrivacyOption makes visible.
            case R.id.tvPrivacyOption:
                showPrivacyForm();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clickGuard = ClickGuard.getInstance();
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((NavigationHost) getActivity()).getSupportActionBar().hide();
        ((NavigationHost) getActivity()).getSupportActionBar().setTitle(R.string.app_name);
        ((NavigationHost) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // Whichever of the two host activities holds this fragment hides its own ad area while the
        // home screen is up; any other host is left untouched.
        if (getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).setAdVisible(false);
        else if (getActivity() instanceof SubActivity)
            ((SubActivity) getActivity()).setAdVisible(false);
        View view = inflater.inflate(R.layout.fragment_home_new, container, false);
        // Bind before any annotated field is used; tvHeader1, adContainerView and the other view
        // fields stay null until this call.
        ButterKnife.bind(this, view);
        // A new view gets its own banner, so the flag of an earlier view is cleared.
        bannerRequested.set(false);
        // gatherConsent reports back through onConsentStatusChanged. The immediate canRequestAds
        // check lets ads start at once when the manager already allows them before that callback
        // comes.
        consentManager = ConsentManager.getInstance(getActivity());
        consentManager.gatherConsent(
                getActivity(),
                (FormError formError) -> onConsentStatusChanged(formError));
        if (consentManager.canRequestAds()) {
            initMobileAds();
        }
        // The banner waits until the container has been laid out; this listener is never removed,
        // so the bannerRequested flag makes every later layout pass of this view a no-op.
        adContainerView
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(() -> onAdContainerLaidOut());
        // Marks the device whose ID is stored in the deviceId string resource as a test device for
        // all later ad requests.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList(getString(R.string.deviceId)))
                .build();
        MobileAds.setRequestConfiguration(configuration);
        EditSession.getInstance().reset();
        // Each font is read from the app's assets on every view creation; createFromAsset throws
        // if a file cannot be loaded.
        Typeface gothicBold = Typeface.createFromAsset(getActivity().getAssets(), "gothicb.ttf");
        Typeface centuryGothic = Typeface.createFromAsset(getActivity().getAssets(), "centurygothic.ttf");
        Typeface futuraMedium = Typeface.createFromAsset(getActivity().getAssets(), "futura_pt_medium.otf");
        Typeface futuraBook = Typeface.createFromAsset(getActivity().getAssets(), "futura_book_font.ttf");
        tvHeader1.setTypeface(gothicBold);
        tvHeader2.setTypeface(centuryGothic);
        tvCamera.setTypeface(futuraMedium);
        tvEdit.setTypeface(futuraMedium);
        tvPrivacyOption.setTypeface(futuraBook);
        btnPrivacy.setTypeface(futuraBook);
        // Building the dialog here also starts loading its native ad, so an ad may be ready before
        // the user asks to leave.
        createExitDialog();
        return view;
    }

    /**
     * Only the first call per fragment does anything. If the container was already laid out while
     * ads were not allowed, the banner that onAdContainerLaidOut skipped is loaded here.
     */
    private void initMobileAds() {
        if (mobileAdsStarted.getAndSet(true)) {
            return;
        }

        // The completion listener is empty, so nothing here waits for initialization to finish
        // before a banner is requested.
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        if (bannerRequested.get()) {
            loadBanner();
        }
    }

    /**
     * Runs when consent gathering ends. A form error is only logged, and the checks below still
     * run, so ads and the privacy option follow whatever the manager reports afterwards.
     */
    private void onConsentStatusChanged(FormError formError) {
        if (formError != null) {
            Log.e("MyActivity", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }
        if (consentManager.canRequestAds()) {
            initMobileAds();
        }
        if (consentManager.isPrivacyOptionsRequired()) {
            showPrivacyOption();
        }
    }

    /**
     * The getAndSet makes the first layout pass of this view the only one that acts. Without
     * consent it just leaves the flag set for initMobileAds.
     */
    private void onAdContainerLaidOut() {
        if (bannerRequested.getAndSet(true)) {
            return;
        }
        if (consentManager.canRequestAds()) {
            loadBanner();
        }
    }

    /**
     * A null error means the privacy form closed without a problem, so no toast is shown.
     */
    private void showFormError(FormError formError) {
        if (formError != null) {
            Toast.makeText(getActivity(), formError.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When DensityHelper reports room for a banner, a fresh standard-size AdView replaces whatever
     * the container held, llaContinarView is shown and the header image switches to its plain
     * background. Otherwise llaContinarView is hidden and the first-page background is used.
     */
    private void loadBanner() {

        if (DensityHelper.getInstance().canShowBanner(getActivity())) {
            // Create a new ad view.
            bannerAdView = new AdView(getActivity());
            bannerAdView.setAdUnitId(getString(R.string.add_id));
            bannerAdView.setAdSize(AdSize.BANNER);

            // Replace ad container with new ad view.
            adContainerView.removeAllViews();
            adContainerView.addView(bannerAdView);

            // Start loading the ad in the background.
            final AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView.loadAd(adRequest);
            llaContinarView.setVisibility(View.VISIBLE);
            topView.setImageResource(R.drawable.plain_bg);
        } else {
            llaContinarView.setVisibility(View.GONE);
            topView.setImageResource(R.drawable.firstpage_bg);
        }
    }

    /**
     * Registers each asset view with the NativeAdView and fills it from the ad, then calls
     * setNativeAd last, once every view is registered. The casts assume the ad_unified1 layout
     * holds a MediaView, an ImageView, TextViews, a Button and a RatingBar under these IDs.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView adImage = adView.findViewById(R.id.ad_image);
        // With video content the media view is used; otherwise the first image is shown, if the
        // ad has one.
        if (nativeAd.getMediaContent().hasVideoContent()) {
            adView.setMediaView(mediaView);
            adImage.setVisibility(View.GONE);
        } else {
            adView.setImageView(adImage);
            mediaView.setVisibility(View.GONE);
            if (!nativeAd.getImages().isEmpty()) {
                adImage.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
            }
        }

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        TextView headlineView = (TextView) adView.getHeadlineView();
        headlineView.setText(nativeAd.getHeadline());

        TextView bodyView = (TextView) adView.getBodyView();
        bodyView.setText(nativeAd.getBody());

        Button callToActionView = (Button) adView.getCallToActionView();
        callToActionView.setText(nativeAd.getCallToAction());

        // A missing icon is GONE, so its space collapses. A missing price, store, rating or
        // advertiser is INVISIBLE and keeps its place in the layout.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Requests one native ad and puts the loaded ad into nativeAdContainer, so createExitDialog
     * must have set that field first. Load failures reach an empty AdListener and leave the
     * container as it was.
     */
    private void loadNativeAd() {

        AdLoader.Builder builder = new AdLoader.Builder(getActivity(), getString(R.string.nativeadd));

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // The ad can arrive after the fragment is detached; it is then dropped, since
                // inflating and showing it needs an activity.
                if (HomeFrag.this.getActivity() == null)
                    return;
                NativeAdView adView = (NativeAdView) HomeFrag.this.getLayoutInflater().inflate(R.layout.ad_unified1, null);
                // An earlier ad, for example from the load started by createExitDialog before a
                // reshow asked for another, is released before the new one takes its place.
                if (HomeFrag.this.nativeAd != null) {
                    // Pause a playing video before destroying the previous ad
                    if (HomeFrag.this.nativeAd.getMediaContent().getVideoController().hasVideoContent() && HomeFrag.this.nativeAd.getMediaContent().getVideoController().getPlaybackState() == VideoController.PLAYBACK_STATE_PLAYING) {
                        HomeFrag.this.nativeAd.getMediaContent().getVideoController().pause();
                    }
                    HomeFrag.this.nativeAd.destroy();
                    HomeFrag.this.nativeAd = null;
                }

                HomeFrag.this.nativeAd = nativeAd;
                populateNativeAdView(nativeAd, adView);
                // Clearing first keeps a single ad view in the container even when ads arrive one
                // after another.
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(adView);
            }
        });
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        // Video in the native ad starts with sound on.
        VideoOptions videoOptions
                = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions =
                new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The banner and the native ad belong to this view, so both are destroyed with it; the next
     * onCreateView builds a new exit dialog.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bannerAdView != null) bannerAdView.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    /**
     * Each return to the foreground unlocks the click guard checked in onClick, so the buttons
     * respond again.
     */
    @Override
    public void onResume() {
        super.onResume();
        clickGuard.locked = false;
    }

    /**
     * There are three cases. A built but hidden dialog first requests a fresh native ad and is
     * then shown. A missing dialog is built, which starts its own ad load, and is shown. A dialog
     * already on screen is left alone, so repeat calls do not stack loads.
     */
    public void showExitDialog() {
        if (exitDialog != null && !exitDialog.isShowing()) {
            loadNativeAd();
        } else if (exitDialog == null) {
            createExitDialog();
        } else {
            return;
        }
        exitDialog.show();
    }

    /**
     * Builds the exit dialog from the dialogexit layout and starts its native ad load. It is not
     * cancelable, so the back key and outside taps do not close it; only its two cards do. Both
     * cards release the current ad and empty the slot before dismissing, and the yes card then
     * finishes the host activity.
     */
    public void createExitDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        View dialogView = View.inflate(getActivity(), R.layout.dialogexit, null);
        builder.setView(dialogView);
        CardView exitButton = dialogView.findViewById(R.id.yes);
        CardView cancelButton = dialogView.findViewById(R.id.cancel);

        nativeAdContainer = dialogView.findViewById(R.id.adlayout);
        loadNativeAd();
        exitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (nativeAd != null) {
                    if (nativeAd.getMediaContent().getVideoController().hasVideoContent() && nativeAd.getMediaContent().getVideoController().getPlaybackState() == VideoController.PLAYBACK_STATE_PLAYING) {
                        nativeAd.getMediaContent().getVideoController().pause();
                    }
                    nativeAd.destroy();
                    nativeAd = null;
                }
                nativeAdContainer.removeAllViews();
                exitDialog.dismiss();
                getActivity().finish();
            }
        });
        // Cancel does the same cleanup but keeps the activity. The dialog object stays for the
        // next showExitDialog call, which loads a new ad.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (nativeAd != null) {
                    if (nativeAd.getMediaContent().getVideoController().hasVideoContent() && nativeAd.getMediaContent().getVideoController().getPlaybackState() == VideoController.PLAYBACK_STATE_PLAYING) {
                        nativeAd.getMediaContent().getVideoController().pause();
                    }
                    nativeAd.destroy();
                    nativeAd = null;
                }
                nativeAdContainer.removeAllViews();
                exitDialog.dismiss();
            }
        });
        exitDialog = builder.create();
    }

    /**
     * Only shows the privacy options entry; nothing in this class hides it again.
     */
    public void showPrivacyOption() {
        tvPrivacyOption.setVisibility(View.VISIBLE);
    }

    /**
     * Errors from the form come back through showFormError as a toast.
     */
    public void showPrivacyForm() {
        consentManager.showPrivacyOptionsForm(getActivity(), (FormError formError) -> showFormError(formError));
    }


}
