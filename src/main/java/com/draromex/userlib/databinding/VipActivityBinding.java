/*
 * Gives typed access to the views of the vip_activity layout. inflate creates the layout,
 * optionally adds it to a parent, and passes the root to bind. bind resolves twelve required
 * children, including two FrameLayouts and two RecyclerViews, in a fixed order. The first one
 * missing aborts with that ID's resource name, so a returned binding always has every field set.
 */
package com.draromex.userlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draromex.userlib.R;

public final class VipActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final FrameLayout layoutWx;

  @NonNull
  public final FrameLayout layoutZfb;

  @NonNull
  public final RecyclerView rvGood;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tvHyxy;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTop;

  /**
   * Only bind calls this, once all twelve views are found, so no field is ever null.
   */
  private VipActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBanner, @NonNull FrameLayout layoutWx,
      @NonNull FrameLayout layoutZfb, @NonNull RecyclerView rvGood, @NonNull RecyclerView rvInfo,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv3, @NonNull AppCompatTextView tvHyxy,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTop) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.layoutWx = layoutWx;
    this.layoutZfb = layoutZfb;
    this.rvGood = rvGood;
    this.rvInfo = rvInfo;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvHyxy = tvHyxy;
    this.tvTip = tvTip;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent, and the root's layout params come from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params; attaching is controlled by
    // attachToParent.
    View root = inflater.inflate(R.layout.vip_activity, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path reports the exact ID that failed.
    int id;
    missingId: {
      id = R.id.iv_banner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.layout_wx;
      // findChildViewById returns a generic type that is assigned here as FrameLayout; a view of
      // another class under this ID would throw ClassCastException, not take the missing-view
      // path.
      FrameLayout layoutWx = ViewBindings.findChildViewById(rootView, id);
      if (layoutWx == null) {
        break missingId;
      }

      id = R.id.layout_zfb;
      FrameLayout layoutZfb = ViewBindings.findChildViewById(rootView, id);
      if (layoutZfb == null) {
        break missingId;
      }

      id = R.id.rv_good;
      RecyclerView rvGood = ViewBindings.findChildViewById(rootView, id);
      if (rvGood == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_hyxy;
      AppCompatTextView tvHyxy = ViewBindings.findChildViewById(rootView, id);
      if (tvHyxy == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_top;
      AppCompatTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new VipActivityBinding((ConstraintLayout) rootView, ivBanner, layoutWx, layoutZfb,
          rvGood, rvInfo, toolbar, tv1, tv2, tv3, tvHyxy, tvTip, tvTop);
    }
    // Reached only through a break, with id still set to the failed lookup. For example, if
    // rv_info is absent, the first four lookups succeed and the message names rv_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
