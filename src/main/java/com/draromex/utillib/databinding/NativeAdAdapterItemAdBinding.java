/*
 * View binding for native_ad_adapter_item_ad, the layout NativeAdAdapter uses by default for ad
 * rows: a ConstraintLayout root with a FrameLayout, layout_ad, that receives the rendered ad view.
 * bind resolves layout_ad and throws NullPointerException with its resource name when it is
 * absent.
 */
package com.draromex.utillib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draromex.utillib.R;

public final class NativeAdAdapterItemAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutAd;

  private NativeAdAdapterItemAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutAd) {
    this.rootView = rootView;
    this.layoutAd = layoutAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdAdapterItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdAdapterItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; with attachToParent true it must be
    // non-null, since it is added to by hand.
    View root = inflater.inflate(R.layout.native_ad_adapter_item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdAdapterItemAdBinding bind(@NonNull View rootView) {
    int id;
    // A missing layout_ad breaks out of this block so the shared error path below can report it.
    missingId: {
      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new NativeAdAdapterItemAdBinding((ConstraintLayout) rootView, layoutAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
