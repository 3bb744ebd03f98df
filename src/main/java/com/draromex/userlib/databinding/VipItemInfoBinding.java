/*
 * Gives typed access to the two required children of the vip_item_info layout, an image view and a
 * StrokeTextView. inflate creates the layout and passes it to bind, which throws if either child
 * is absent.
 */
package com.draromex.userlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draromex.userlib.R;
import com.draromex.utillib.widget.StrokeTextView;

public final class VipItemInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final StrokeTextView tvTitle;

  private VipItemInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull StrokeTextView tvTitle) {
    // Both children have already been found by bind before this runs.
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_item_info, parent, false);
    // When true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemInfoBinding bind(@NonNull View rootView) {
    // Holds the ID being resolved, so the throw can name it.
    int id;
    missingId: {
      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The view with this ID must be a StrokeTextView; another class fails the assignment with
      // ClassCastException rather than reaching the throw.
      StrokeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups found a view.
      return new VipItemInfoBinding((ConstraintLayout) rootView, ivImage, tvTitle);
    }
    // getResourceName gives the full resource name, so a missing tv_title is reported by that
    // entry name, not by its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
