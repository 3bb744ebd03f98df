/*
 * Wraps the views of the zuan_activity layout so callers reach them through typed final fields
 * instead of repeated id lookups. A caller either inflates the layout through one of the inflate
 * methods, which both end in bind, or passes an already inflated root to bind directly. bind looks
 * up twenty-six required descendants by id in a fixed order and hands them with the root to the
 * private constructor. The first lookup that returns null stops the walk and raises a
 * NullPointerException naming that id, so no half-filled binding is ever returned.
 */
package com.draromex.userlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draromex.userlib.R;
import com.draromex.utillib.widget.StrokeTextView;

/**
 * Every field is final and set once by the constructor, so all references stay tied to the one
 * view tree passed to bind.
 */
public final class ZuanActivityBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, the ViewBinding interface method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The jili, ling, sharePeng, shareQq, shareWx and zhu groups each have a layout field plus text
   * and count fields found by matching ids; all groups but zhu also have a vip field.
   */
  @NonNull
  public final LinearLayoutCompat jiliLayout;

  @NonNull
  public final LinearLayoutCompat lingLayout;

  @NonNull
  public final LinearLayoutCompat sharePengLayout;

  @NonNull
  public final LinearLayoutCompat shareQqLayout;

  @NonNull
  public final LinearLayoutCompat shareWxLayout;

  @NonNull
  public final LinearLayoutCompat zhuLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final StrokeTextView jiliText;

  @NonNull
  public final StrokeTextView jiliCount;

  @NonNull
  public final AppCompatTextView jiliVip;

  @NonNull
  public final StrokeTextView lingText;

  @NonNull
  public final StrokeTextView lingCount;

  @NonNull
  public final AppCompatTextView lingVip;

  @NonNull
  public final StrokeTextView sharePengText;

  @NonNull
  public final StrokeTextView sharePengCount;

  @NonNull
  public final AppCompatTextView sharePengVip;

  @NonNull
  public final StrokeTextView shareQqText;

  @NonNull
  public final StrokeTextView shareQqCount;

  @NonNull
  public final AppCompatTextView shareQqVip;

  @NonNull
  public final StrokeTextView shareWxText;

  @NonNull
  public final StrokeTextView shareWxCount;

  @NonNull
  public final AppCompatTextView shareWxVip;

  @NonNull
  public final AppCompatTextView topText;

  /**
   * Has no matching layout field; it is found by the tv_total_count id alone.
   */
  @NonNull
  public final StrokeTextView totalCount;

  @NonNull
  public final StrokeTextView zhuText;

  @NonNull
  public final StrokeTextView zhuCount;

  /**
   * Private so bind is the only way in; the argument order must match the call in bind exactly,
   * since many parameters share a type and a swap would still compile yet wire the wrong view.
   */
  private ZuanActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat jiliLayout, @NonNull LinearLayoutCompat lingLayout,
      @NonNull LinearLayoutCompat sharePengLayout, @NonNull LinearLayoutCompat shareQqLayout,
      @NonNull LinearLayoutCompat shareWxLayout, @NonNull LinearLayoutCompat zhuLayout,
      @NonNull Toolbar toolbar, @NonNull StrokeTextView jiliText, @NonNull StrokeTextView jiliCount,
      @NonNull AppCompatTextView jiliVip, @NonNull StrokeTextView lingText,
      @NonNull StrokeTextView lingCount, @NonNull AppCompatTextView lingVip,
      @NonNull StrokeTextView sharePengText, @NonNull StrokeTextView sharePengCount,
      @NonNull AppCompatTextView sharePengVip, @NonNull StrokeTextView shareQqText,
      @NonNull StrokeTextView shareQqCount, @NonNull AppCompatTextView shareQqVip,
      @NonNull StrokeTextView shareWxText, @NonNull StrokeTextView shareWxCount,
      @NonNull AppCompatTextView shareWxVip, @NonNull AppCompatTextView topText,
      @NonNull StrokeTextView totalCount, @NonNull StrokeTextView zhuText,
      @NonNull StrokeTextView zhuCount) {
    this.rootView = rootView;
    this.jiliLayout = jiliLayout;
    this.lingLayout = lingLayout;
    this.sharePengLayout = sharePengLayout;
    this.shareQqLayout = shareQqLayout;
    this.shareWxLayout = shareWxLayout;
    this.zhuLayout = zhuLayout;
    this.toolbar = toolbar;
    this.jiliText = jiliText;
    this.jiliCount = jiliCount;
    this.jiliVip = jiliVip;
    this.lingText = lingText;
    this.lingCount = lingCount;
    this.lingVip = lingVip;
    this.sharePengText = sharePengText;
    this.sharePengCount = sharePengCount;
    this.sharePengVip = sharePengVip;
    this.shareQqText = shareQqText;
    this.shareQqCount = shareQqCount;
    this.shareQqVip = shareQqVip;
    this.shareWxText = shareWxText;
    this.shareWxCount = shareWxCount;
    this.shareWxVip = shareWxVip;
    this.topText = topText;
    this.totalCount = totalCount;
    this.zhuText = zhuText;
    this.zhuCount = zhuCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, already typed as ConstraintLayout.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and its layout parameters from XML have
   * no parent to resolve against; use the three-argument form when the parent is known.
   */
  @NonNull
  public static ZuanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static ZuanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent serves only to build layout parameters;
    // attaching is done by hand below so the root is added once.
    View root = inflater.inflate(R.layout.zuan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from zuan_activity, inflated here or elsewhere; rootView must be
   * a ConstraintLayout or the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static ZuanActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the error path with id still holding the missing view's id.
    missingId: {
      // Lookups run in the same order as the constructor parameters; findChildViewById searches
      // beneath rootView and yields null when no view has that id.
      id = R.id.layout_jili;
      LinearLayoutCompat jiliLayout = ViewBindings.findChildViewById(rootView, id);
      if (jiliLayout == null) {
        break missingId;
      }

      id = R.id.layout_ling;
      LinearLayoutCompat lingLayout = ViewBindings.findChildViewById(rootView, id);
      if (lingLayout == null) {
        break missingId;
      }

      id = R.id.layout_share_peng;
      LinearLayoutCompat sharePengLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharePengLayout == null) {
        break missingId;
      }

      id = R.id.layout_share_qq;
      LinearLayoutCompat shareQqLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareQqLayout == null) {
        break missingId;
      }

      id = R.id.layout_share_wx;
      LinearLayoutCompat shareWxLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareWxLayout == null) {
        break missingId;
      }

      id = R.id.layout_zhu;
      LinearLayoutCompat zhuLayout = ViewBindings.findChildViewById(rootView, id);
      if (zhuLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_jili;
      StrokeTextView jiliText = ViewBindings.findChildViewById(rootView, id);
      if (jiliText == null) {
        break missingId;
      }

      id = R.id.tv_jili_count;
      StrokeTextView jiliCount = ViewBindings.findChildViewById(rootView, id);
      if (jiliCount == null) {
        break missingId;
      }

      id = R.id.tv_jili_vip;
      AppCompatTextView jiliVip = ViewBindings.findChildViewById(rootView, id);
      if (jiliVip == null) {
        break missingId;
      }

      id = R.id.tv_ling;
      StrokeTextView lingText = ViewBindings.findChildViewById(rootView, id);
      if (lingText == null) {
        break missingId;
      }

      id = R.id.tv_ling_count;
      StrokeTextView lingCount = ViewBindings.findChildViewById(rootView, id);
      if (lingCount == null) {
        break missingId;
      }

      id = R.id.tv_ling_vip;
      AppCompatTextView lingVip = ViewBindings.findChildViewById(rootView, id);
      if (lingVip == null) {
        break missingId;
      }

      id = R.id.tv_share_peng;
      StrokeTextView sharePengText = ViewBindings.findChildViewById(rootView, id);
      if (sharePengText == null) {
        break missingId;
      }

      id = R.id.tv_share_peng_count;
      StrokeTextView sharePengCount = ViewBindings.findChildViewById(rootView, id);
      if (sharePengCount == null) {
        break missingId;
      }

      id = R.id.tv_share_peng_vip;
      AppCompatTextView sharePengVip = ViewBindings.findChildViewById(rootView, id);
      if (sharePengVip == null) {
        break missingId;
      }

      id = R.id.tv_share_qq;
      StrokeTextView shareQqText = ViewBindings.findChildViewById(rootView, id);
      if (shareQqText == null) {
        break missingId;
      }

      id = R.id.tv_share_qq_count;
      StrokeTextView shareQqCount = ViewBindings.findChildViewById(rootView, id);
      if (shareQqCount == null) {
        break missingId;
      }

      id = R.id.tv_share_qq__vip;
      AppCompatTextView shareQqVip = ViewBindings.findChildViewById(rootView, id);
      if (shareQqVip == null) {
        break missingId;
      }

      id = R.id.tv_share_wx;
      StrokeTextView shareWxText = ViewBindings.findChildViewById(rootView, id);
      if (shareWxText == null) {
        break missingId;
      }

      id = R.id.tv_share_wx_count;
      StrokeTextView shareWxCount = ViewBindings.findChildViewById(rootView, id);
      if (shareWxCount == null) {
        break missingId;
      }

      id = R.id.tv_share_wx_vip;
      AppCompatTextView shareWxVip = ViewBindings.findChildViewById(rootView, id);
      if (shareWxVip == null) {
        break missingId;
      }

      // Like totalCount below, topText stands alone rather than belonging to one of the grouped
      // layouts.
      id = R.id.tv_top;
      AppCompatTextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      StrokeTextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.tv_zhu;
      StrokeTextView zhuText = ViewBindings.findChildViewById(rootView, id);
      if (zhuText == null) {
        break missingId;
      }

      id = R.id.tv_zhu_count;
      StrokeTextView zhuCount = ViewBindings.findChildViewById(rootView, id);
      if (zhuCount == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded.
      return new ZuanActivityBinding((ConstraintLayout) rootView, jiliLayout, lingLayout,
          sharePengLayout, shareQqLayout, shareWxLayout, zhuLayout, toolbar, jiliText, jiliCount,
          jiliVip, lingText, lingCount, lingVip, sharePengText, sharePengCount, sharePengVip,
          shareQqText, shareQqCount, shareQqVip, shareWxText, shareWxCount, shareWxVip, topText,
          totalCount, zhuText, zhuCount);
    }
    // getResourceName gives the full package:type/entry name; for example, if tv_ling_count is
    // absent the walk stops after eleven successful lookups and the message names tv_ling_count.
    String missingId = rootView.getResources().getResourceName(id);
    // Views after the missing one are never looked up, so only the first absent id is reported
    // even if several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
