/*
 * Binds the zc_feedback_list_activity layout: a SwipeRefreshLayout, a RecyclerView, an image view
 * at iv_nodata, a toolbar and a top text view. inflate builds the tree and bind looks up these
 * five IDs under the root. bind then either returns them with the ConstraintLayout root or throws
 * with the name of the first ID not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.draromex.zcpagelib.R;

public final class ZcFeedbackListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * From iv_nodata; bind only requires it to exist and leaves its visibility to the caller.
   */
  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final RecyclerView feedbackList;

  /**
   * Declared after feedbackList but passed before it in the constructor; the two have different
   * types, so a swapped argument fails to compile.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView topText;

  private ZcFeedbackListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView emptyIcon, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView feedbackList, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView topText) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.refreshLayout = refreshLayout;
    this.feedbackList = feedbackList;
    this.toolbar = toolbar;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZcFeedbackListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent because the root is added with parent.addView.
   * parent otherwise only shapes the root's layout params.
   */
  @NonNull
  public static ZcFeedbackListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zc_feedback_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZcFeedbackListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_nodata;
      AppCompatImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      // The lookup searches the whole subtree under rootView, so rv_feedback is found whether or
      // not it sits inside this SwipeRefreshLayout.
      id = R.id.layout_sr;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_feedback;
      RecyclerView feedbackList = ViewBindings.findChildViewById(rootView, id);
      if (feedbackList == null) {
        break missingId;
      }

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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ZcFeedbackListActivityBinding((ConstraintLayout) rootView, emptyIcon,
          refreshLayout, feedbackList, toolbar, topText);
    }
    // id is left at the first failed lookup, so with both iv_nodata and tv_top missing the message
    // names iv_nodata.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
