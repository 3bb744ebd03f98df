/*
 * Holds typed references to the views of the zc_about_activity layout so callers can reach them
 * without repeated ID lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up fifteen child IDs in a fixed order and stops at the first one that is absent,
 * throwing with that ID's name. If all are found, it wraps the root and every found view in one
 * instance whose fields never change. The layout's root must be a ConstraintLayout, because bind
 * casts it to one.
 */
package com.draromex.zcpagelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.draromex.zcpagelib.R;

public final class ZcAboutActivityBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView agreementText;

  @NonNull
  public final MaterialTextView checkVersionText;

  @NonNull
  public final MaterialTextView companyText;

  @NonNull
  public final AppCompatImageView feedbackIcon;

  @NonNull
  public final MaterialTextView feedbackText;

  /**
   * Found at v_feedback and typed only as View, so any widget class placed at that ID satisfies
   * the binding.
   */
  @NonNull
  public final View feedbackView;

  @NonNull
  public final MaterialTextView icpText;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final MaterialTextView pingText;

  @NonNull
  public final MaterialTextView privacyText;

  @NonNull
  public final MaterialTextView qqText;

  @NonNull
  public final MaterialTextView qqValueText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView topText;

  @NonNull
  public final MaterialTextView versionText;

  /**
   * Private, so instances come only from bind after every view has been found. Many parameters
   * share the MaterialTextView type, so the compiler will not catch two of them passed in swapped
   * positions; the call in bind must keep this exact order.
   */
  private ZcAboutActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView agreementText, @NonNull MaterialTextView checkVersionText,
      @NonNull MaterialTextView companyText, @NonNull AppCompatImageView feedbackIcon,
      @NonNull MaterialTextView feedbackText, @NonNull View feedbackView,
      @NonNull MaterialTextView icpText, @NonNull AppCompatImageView logoImage,
      @NonNull MaterialTextView pingText, @NonNull MaterialTextView privacyText,
      @NonNull MaterialTextView qqText, @NonNull MaterialTextView qqValueText,
      @NonNull Toolbar toolbar, @NonNull MaterialTextView topText,
      @NonNull MaterialTextView versionText) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.checkVersionText = checkVersionText;
    this.companyText = companyText;
    this.feedbackIcon = feedbackIcon;
    this.feedbackText = feedbackText;
    this.feedbackView = feedbackView;
    this.icpText = icpText;
    this.logoImage = logoImage;
    this.pingText = pingText;
    this.privacyText = privacyText;
    this.qqText = qqText;
    this.qqValueText = qqValueText;
    this.toolbar = toolbar;
    this.topText = topText;
    this.versionText = versionText;
  }

  /**
   * Returns the ConstraintLayout that bind was given, which is the top of the inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller has to place it, for example with setContentView.
   */
  @NonNull
  public static ZcAboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so that parent, when given, only supplies layout params,
   * then adds the root by hand if asked. attachToParent true with a null parent throws from
   * parent.addView. bind runs on the root in both cases, so a layout missing an ID fails here.
   */
  @NonNull
  public static ZcAboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zc_about_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before every lookup, so when a lookup returns null the break leaves the block
   * with id naming exactly that view.
   */
  @NonNull
  public static ZcAboutActivityBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and falls through to the throw below; the block itself always
    // ends in the return when nothing is missing.
    missingId: {
      // The first ID missing in this lookup order is the one reported. For example, with both
      // tv_icp and tv_version absent, only tv_icp appears in the message.
      id = R.id.iv_feedback;
      AppCompatImageView feedbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackIcon == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      MaterialTextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.tv_check_version;
      MaterialTextView checkVersionText = ViewBindings.findChildViewById(rootView, id);
      if (checkVersionText == null) {
        break missingId;
      }

      id = R.id.tv_company;
      MaterialTextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      MaterialTextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.tv_icp;
      MaterialTextView icpText = ViewBindings.findChildViewById(rootView, id);
      if (icpText == null) {
        break missingId;
      }

      id = R.id.tv_ping;
      MaterialTextView pingText = ViewBindings.findChildViewById(rootView, id);
      if (pingText == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      MaterialTextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      MaterialTextView qqText = ViewBindings.findChildViewById(rootView, id);
      if (qqText == null) {
        break missingId;
      }

      id = R.id.tv_qq_value;
      MaterialTextView qqValueText = ViewBindings.findChildViewById(rootView, id);
      if (qqValueText == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.tv_version;
      MaterialTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.v_feedback;
      View feedbackView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      // Arguments follow constructor order, not lookup order.
      return new ZcAboutActivityBinding((ConstraintLayout) rootView, agreementText,
          checkVersionText, companyText, feedbackIcon, feedbackText, feedbackView, icpText,
          logoImage, pingText, privacyText, qqText, qqValueText, toolbar, topText, versionText);
    }
    // getResourceName gives the full package:type/entry form, such as a name ending in id/tv_icp
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
