/*
 * Binds the zc_contract_activity layout. inflate builds the tree and hands it to bind, which finds
 * the toolbar, tv_top and wv views under the root. It returns them in one instance, or throws
 * naming the first ID it could not find. The root must be a ConstraintLayout, because bind casts
 * it.
 */
package com.draromex.zcpagelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.draromex.zcpagelib.R;

public final class ZcContractActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView topText;

  /**
   * The WebView found at wv; this binding only holds the reference and sets nothing on it.
   */
  @NonNull
  public final WebView webView;

  private ZcContractActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView topText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.topText = topText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZcContractActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation, and it must be non-null when
   * attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ZcContractActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zc_contract_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZcContractActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order toolbar, tv_top, wv decides which ID is reported when more than one is
    // missing.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.wv;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ZcContractActivityBinding((ConstraintLayout) rootView, toolbar, topText, webView);
    }
    // id still holds the ID of the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
