/*
 * Binds the main_activity layout to typed references for its five required child views. The
 * inflate methods build the view tree from the layout and pass it to bind, and bind also accepts a
 * tree that already exists. bind looks the views up by id in a fixed order and throws
 * NullPointerException naming the first one that is absent. A holder is built only when every
 * lookup succeeds, and its getRoot returns the top ConstraintLayout.
 */
package com.draromex.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elrera.nibiwocai.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final RecyclerView rvCi;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vpBanner;

  private MainActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivSetting,
      @NonNull AppCompatImageView ivVip, @NonNull RecyclerView rvCi, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 vpBanner) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
    this.ivVip = ivVip;
    this.rvCi = rvCi;
    this.toolbar = toolbar;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, and the false flag keeps
    // addView from being called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so a given parent only supplies layout params and
    // attaching is done by hand below. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A break skips the return and falls to the throw, with id still holding the failed lookup.
    // For example, if iv_vip and toolbar are both missing, iv_vip is checked first and its name is
    // the one reported.
    missingId: {
      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rv_ci;
      RecyclerView rvCi = ViewBindings.findChildViewById(rootView, id);
      if (rvCi == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      ViewPager2 vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new MainActivityBinding((ConstraintLayout) rootView, ivSetting, ivVip, rvCi, toolbar,
          vpBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
