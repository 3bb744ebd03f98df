/*
 * Binds the caici_time_activity layout: a ConstraintLayout root and nineteen required children,
 * namely images, AnimImageView views, nested layouts, two seek bars, a toolbar and several text
 * views. inflate creates the tree and passes it to bind. bind looks up each child by id in a fixed
 * order, stops at the first one that is absent and throws with its resource name. Otherwise it
 * hands every reference to the private constructor, whose parameter order must match the argument
 * list in bind. Fields are only assigned, never changed, so callers work on the views directly.
 */
package com.elrera.nibiwocai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draromex.utillib.widget.AnimImageView;
import com.elrera.nibiwocai.R;

public final class CaiciTimeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to iv_1.
   */
  @NonNull
  public final AppCompatImageView image1;

  /**
   * Bound to iv_bg.
   */
  @NonNull
  public final AppCompatImageView background;

  /**
   * signIn, start, vip and vipStart are bound to iv_sign_in, iv_start, iv_vip and iv_vip_start.
   */
  @NonNull
  public final AnimImageView signIn;

  @NonNull
  public final AnimImageView start;

  @NonNull
  public final AnimImageView vip;

  @NonNull
  public final AnimImageView vipStart;

  /**
   * layout1 is a ConstraintLayout bound to layout_1, while layout3 is a LinearLayoutCompat bound
   * to layout_3. If either view's type changes in the layout, the field type here must change too,
   * or the lookup throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final LinearLayoutCompat layout3;

  /**
   * Bound to layout_content.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * Bound to layout_ren.
   */
  @NonNull
  public final LinearLayoutCompat layoutRen;

  /**
   * ren and seconds are bound to sb_ren and sb_seconds. The binding sets no range, progress or
   * listener on them.
   */
  @NonNull
  public final AppCompatSeekBar ren;

  @NonNull
  public final AppCompatSeekBar seconds;

  @NonNull
  public final Toolbar toolbar;

  /**
   * text1 and text2 are bound to tv_1 and tv_2.
   */
  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  /**
   * Bound to tv_content_title.
   */
  @NonNull
  public final AppCompatTextView contentTitle;

  /**
   * dan and duo are bound to tv_dan and tv_duo.
   */
  @NonNull
  public final AppCompatTextView dan;

  @NonNull
  public final AppCompatTextView duo;

  /**
   * Bound to tv_top, which is a view separate from toolbar.
   */
  @NonNull
  public final AppCompatTextView top;

  @NonNull
  public static CaiciTimeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaiciTimeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and parent only supplies layout parameters. The view is
    // attached below, so a null parent is accepted unless attachToParent is true, in which case
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.caici_time_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaiciTimeActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each step first stores the id it is about to check, so after a break, id holds exactly the
      // view that failed. The lookups run from iv_1 to tv_top. For example, if iv_vip and tv_dan
      // are both missing, the block exits at iv_vip and that name is reported.
      id = R.id.iv_1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_sign_in;
      AnimImageView signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.iv_start;
      AnimImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      AnimImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.iv_vip_start;
      AnimImageView vipStart = ViewBindings.findChildViewById(rootView, id);
      if (vipStart == null) {
        break missingId;
      }

      id = R.id.layout_1;
      // findChildViewById infers its result type from this local's declared type. A view with that
      // id but of another class therefore throws ClassCastException here instead of yielding null.
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      LinearLayoutCompat layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_ren;
      LinearLayoutCompat layoutRen = ViewBindings.findChildViewById(rootView, id);
      if (layoutRen == null) {
        break missingId;
      }

      id = R.id.sb_ren;
      AppCompatSeekBar ren = ViewBindings.findChildViewById(rootView, id);
      if (ren == null) {
        break missingId;
      }

      id = R.id.sb_seconds;
      AppCompatSeekBar seconds = ViewBindings.findChildViewById(rootView, id);
      if (seconds == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      AppCompatTextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.tv_dan;
      AppCompatTextView dan = ViewBindings.findChildViewById(rootView, id);
      if (dan == null) {
        break missingId;
      }

      id = R.id.tv_duo;
      AppCompatTextView duo = ViewBindings.findChildViewById(rootView, id);
      if (duo == null) {
        break missingId;
      }

      id = R.id.tv_top;
      AppCompatTextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException. The arguments
      // follow the lookup order above, which is also the constructor's parameter order.
      return new CaiciTimeActivityBinding((ConstraintLayout) rootView, image1, background, signIn,
          start, vip, vipStart, layout1, layout3, content, layoutRen, ren, seconds, toolbar, text1,
          text2, contentTitle, dan, duo, top);
    }
    // getResourceName returns the full package:type/entry name of the id that was last stored
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private CaiciTimeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image1, @NonNull AppCompatImageView background,
      @NonNull AnimImageView signIn, @NonNull AnimImageView start, @NonNull AnimImageView vip,
      @NonNull AnimImageView vipStart, @NonNull ConstraintLayout layout1,
      @NonNull LinearLayoutCompat layout3, @NonNull ConstraintLayout content,
      @NonNull LinearLayoutCompat layoutRen, @NonNull AppCompatSeekBar ren,
      @NonNull AppCompatSeekBar seconds, @NonNull Toolbar toolbar, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView text2, @NonNull AppCompatTextView contentTitle,
      @NonNull AppCompatTextView dan, @NonNull AppCompatTextView duo,
      @NonNull AppCompatTextView top) {
    this.rootView = rootView;
    this.image1 = image1;
    this.background = background;
    this.signIn = signIn;
    this.start = start;
    this.vip = vip;
    this.vipStart = vipStart;
    this.layout1 = layout1;
    this.layout3 = layout3;
    this.content = content;
    this.layoutRen = layoutRen;
    this.ren = ren;
    this.seconds = seconds;
    this.toolbar = toolbar;
    this.text1 = text1;
    this.text2 = text2;
    this.contentTitle = contentTitle;
    this.dan = dan;
    this.duo = duo;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, typed as ConstraintLayout so callers need no cast.
    return rootView;
  }
}
