/*
 * Connects MainFrag to its inflated layout. The parent binding fills the two frame fields, then
 * this one fills four view fields and attaches a click listener to ten buttons, each forwarding to
 * MainFrag.onClick. findRequiredView throws if the layout lacks any listed id, so the layout has
 * to contain all of them. unbind undoes this: it clears the fields, detaches the listeners, then
 * lets the parent clear its own fields.
 */
package com.BribeNor.FaceBlemishesRemoval.fragments;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.BribeNor.FaceBlemishesRemoval.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainFrag_ViewBinding extends PhotoCameraFrag_ViewBinding {
  /**
   * Kept apart from the parent's private target. It becomes null after unbind.
   */
  private MainFrag target2;

  /**
   * The button references are held only so unbind can detach their listeners.
   */
  private View ivGoToEditButton;

  private View shareButton;

  private View shareInstaButton;

  private View shareWhatsappButton;

  private View shareFacebookButton;

  private View shareTwitterButton;

  private View ivBackShareButton;

  private View shareWithButton;

  private View saveButton;

  private View crossButton;

  public MainFrag_ViewBinding(final MainFrag target, View source) {
    // The parent binds frameLayout and frameLayoutCollage first.
    super(target, source);

    this.target2 = target;

    target.contShare = Utils.findRequiredView(source, R.id.contShare, "field 'contShare'");
    target.ivGoToMain = Utils.findRequiredView(source, R.id.ivGoToMain, "field 'ivGoToMain'");
    target.hsv = Utils.findRequiredViewAsType(source, R.id.bottomlayout, "field 'hsv'", HorizontalScrollView.class);
    target.tvSaved = Utils.findRequiredViewAsType(source, R.id.tvSaved, "field 'tvSaved'", TextView.class);
    // Reused for each button in turn.
    View view;
    view = Utils.findRequiredView(source, R.id.ivGoToEdit, "method 'onClick'");
    ivGoToEditButton = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // next main-thread pass. This works alongside MainFrag's own ClickGuard check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    shareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareInsta, "method 'onClick'");
    shareInstaButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sharewhatsapp, "method 'onClick'");
    shareWhatsappButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareFacebook, "method 'onClick'");
    shareFacebookButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareTwitter, "method 'onClick'");
    shareTwitterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBackShare, "method 'onClick'");
    ivBackShareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_with, "method 'onClick'");
    shareWithButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cross, "method 'onClick'");
    crossButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFrag target = this.target2;
    // Throws on a second call because target2 is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    // Nulling the fields lets the fragment drop its view references once unbound.
    target.contShare = null;
    target.ivGoToMain = null;
    target.hsv = null;
    target.tvSaved = null;

    // Each listener holds the target, so each is detached before its view reference is dropped.
    ivGoToEditButton.setOnClickListener(null);
    ivGoToEditButton = null;
    shareButton.setOnClickListener(null);
    shareButton = null;
    shareInstaButton.setOnClickListener(null);
    shareInstaButton = null;
    shareWhatsappButton.setOnClickListener(null);
    shareWhatsappButton = null;
    shareFacebookButton.setOnClickListener(null);
    shareFacebookButton = null;
    shareTwitterButton.setOnClickListener(null);
    shareTwitterButton = null;
    ivBackShareButton.setOnClickListener(null);
    ivBackShareButton = null;
    shareWithButton.setOnClickListener(null);
    shareWithButton = null;
    saveButton.setOnClickListener(null);
    saveButton = null;
    crossButton.setOnClickListener(null);
    crossButton = null;

    // The parent clears its fields last, and it requires overrides to make this call.
    super.unbind();
  }
}
