/*
 * Binds the caici_activity layout to typed fields. inflate builds the layout, attaches it to the
 * parent only on request, and passes the root to bind. bind looks up all ten child views by id in
 * a fixed order and builds the binding through the private constructor. The first id whose lookup
 * returns null stops the search, and bind throws a NullPointerException naming that resource, so a
 * binding never holds a missing view.
 */
package com.draromex.caicilib.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draromex.caicilib.R;

/**
 * Each field is final and set once by the constructor, so the views held cannot be swapped after
 * binding.
 */
public final class CaiciActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivOrientation;

  @NonNull
  public final ProgressBar pbTime;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvSingleText1;

  @NonNull
  public final AppCompatTextView tvSingleText2;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final View vBg;

  /**
   * Private so the only way in is through bind, after every lookup has succeeded.
   */
  private CaiciActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivOrientation,
      @NonNull ProgressBar pbTime, @NonNull TextureView textureView,
      @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvSingleText1,
      @NonNull AppCompatTextView tvSingleText2, @NonNull AppCompatTextView tvText,
      @NonNull AppCompatTextView tvTime, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivOrientation = ivOrientation;
    this.pbTime = pbTime;
    this.textureView = textureView;
    this.tvInfo = tvInfo;
    this.tvSingleText1 = tvSingleText1;
    this.tvSingleText2 = tvSingleText2;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaiciActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the root itself, for example
    // with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaiciActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only supplies layout params,
    // and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.caici_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaiciActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // 背景和摄像画面先找，布局按此顺序生成，二者在最底层
      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.texture_view;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_orientation;
      AppCompatImageView ivOrientation = ViewBindings.findChildViewById(rootView, id);
      if (ivOrientation == null) {
        break missingId;
      }

      id = R.id.pb_time;
      ProgressBar pbTime = ViewBindings.findChildViewById(rootView, id);
      if (pbTime == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_single_text1;
      AppCompatTextView tvSingleText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleText1 == null) {
        break missingId;
      }

      id = R.id.tv_single_text2;
      AppCompatTextView tvSingleText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleText2 == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root fails here
      // with ClassCastException instead of the missing-view error.
      return new CaiciActivityBinding((ConstraintLayout) rootView, ivClose, ivOrientation,
          pbTime, textureView, tvInfo, tvSingleText1, tvSingleText2, tvText, tvTime, vBg);
    }
    // Reached only through a break; getResourceName turns the failed id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks one of these ids fail at bind time, not at the first
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
