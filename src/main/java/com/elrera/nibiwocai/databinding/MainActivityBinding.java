/*
 * Binds the main_activity layout: a ConstraintLayout root with two image views, a RecyclerView, a
 * toolbar and a ViewPager2. inflate creates the tree and hands it to bind. bind looks up the five
 * children by id in a fixed order and throws with the resource name of the first one that is
 * absent. Otherwise it passes all five to the private constructor, so a built binding has no null
 * field.
 */
package com.elrera.nibiwocai.databinding;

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

  /**
   * setting and vip are bound to iv_setting and iv_vip.
   */
  @NonNull
  public final AppCompatImageView setting;

  @NonNull
  public final AppCompatImageView vip;

  /**
   * Bound to rv_ci. No adapter or layout manager is set here, so the caller must supply both
   * before the list shows items.
   */
  @NonNull
  public final RecyclerView ciList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound to vp_banner. No adapter is attached here.
   */
  @NonNull
  public final ViewPager2 banner;

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and parent only supplies layout parameters.
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // The checks run in the order iv_setting, iv_vip, rv_ci, toolbar, vp_banner. For example, if
    // rv_ci and vp_banner are both absent, id stays at R.id.rv_ci and that name appears in the
    // error.
    missingId: {
      id = R.id.iv_setting;
      AppCompatImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      AppCompatImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.rv_ci;
      RecyclerView ciList = ViewBindings.findChildViewById(rootView, id);
      if (ciList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      ViewPager2 banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MainActivityBinding((ConstraintLayout) rootView, setting, vip, ciList, toolbar,
          banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private MainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView setting, @NonNull AppCompatImageView vip,
      @NonNull RecyclerView ciList, @NonNull Toolbar toolbar, @NonNull ViewPager2 banner) {
    this.rootView = rootView;
    this.setting = setting;
    this.vip = vip;
    this.ciList = ciList;
    this.toolbar = toolbar;
    this.banner = banner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
