/*
 * Holds typed references to the ConstraintLayout root of the zc_image_activity layout and its
 * three required children: an image, a toolbar and a text view. inflate creates the tree and hands
 * it to bind. bind looks up each child by id in a fixed order, stops at the first one that is
 * absent and reports its resource name. The private constructor runs only after every lookup has
 * succeeded, so no public field is ever null.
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

public final class ZcImageActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound to the view with id tv_top; no id named title is looked up.
   */
  @NonNull
  public final MaterialTextView title;

  @NonNull
  public static ZcImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZcImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand, so both overloads share one path. A null
    // parent together with attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.zc_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZcImageActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // The lookups run in the order iv_image, toolbar, tv_top, so the error names the first absent
    // view. For example, if toolbar and tv_top are both missing, id stays at R.id.toolbar and that
    // name is reported.
    missingId: {
      id = R.id.iv_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ZcImageActivityBinding((ConstraintLayout) rootView, image, toolbar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ZcImageActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull Toolbar toolbar, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.toolbar = toolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
