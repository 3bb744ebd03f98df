/*
 * Binds the setting_activity layout to twenty typed child-view references plus its
 * ConstraintLayout root. The inflate methods create the tree from the layout and pass it to bind,
 * and bind also accepts an existing tree. bind fetches each child by id in declaration order and
 * throws NullPointerException naming the first one it cannot find. A holder is built only after
 * all twenty lookups succeed, so every public field is non-null and fixed for the life of the
 * instance.
 */
package com.draromex.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrera.nibiwocai.R;

public final class SettingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivHeaderVip;

  /**
   * Typed as AppCompatTextView, not an image view. The lookup in bind assigns to this type, so the
   * view with id iv_vip_btn must be a text view or the assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView ivVipBtn;

  @NonNull
  public final AppCompatImageView ivVipTag;

  @NonNull
  public final FrameLayout layoutAd;

  /**
   * Both layoutUser and layoutVip are ConstraintLayouts nested inside the root. They are looked up
   * like any other child, so a layout that drops either of them fails bind.
   */
  @NonNull
  public final ConstraintLayout layoutUser;

  @NonNull
  public final ConstraintLayout layoutVip;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvTop;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final AppCompatTextView tvVipInfo;

  @NonNull
  public final TextView tvYinsi;

  /**
   * The constructor is private, so bind is the only way in. It runs only after every lookup has
   * returned a view, which is what keeps the non-null annotations true.
   */
  private SettingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv2, @NonNull AppCompatImageView ivHeader,
      @NonNull AppCompatImageView ivHeaderVip, @NonNull AppCompatTextView ivVipBtn,
      @NonNull AppCompatImageView ivVipTag, @NonNull FrameLayout layoutAd,
      @NonNull ConstraintLayout layoutUser, @NonNull ConstraintLayout layoutVip,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
      @NonNull TextView tvAbout, @NonNull TextView tvClear, @NonNull TextView tvFeedback,
      @NonNull TextView tvGame, @NonNull AppCompatTextView tvNickname,
      @NonNull AppCompatTextView tvTop, @NonNull TextView tvVideo,
      @NonNull AppCompatTextView tvVipInfo, @NonNull TextView tvYinsi) {
    this.rootView = rootView;
    this.iv2 = iv2;
    this.ivHeader = ivHeader;
    this.ivHeaderVip = ivHeaderVip;
    this.ivVipBtn = ivVipBtn;
    this.ivVipTag = ivVipTag;
    this.layoutAd = layoutAd;
    this.layoutUser = layoutUser;
    this.layoutVip = layoutVip;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAbout = tvAbout;
    this.tvClear = tvClear;
    this.tvFeedback = tvFeedback;
    this.tvGame = tvGame;
    this.tvNickname = tvNickname;
    this.tvTop = tvTop;
    this.tvVideo = tvVideo;
    this.tvVipInfo = tvVipInfo;
    this.tvYinsi = tvYinsi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root is never attached and takes no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always done with attach false, and a parent, when given, only shapes the root's
    // layout params. Attaching happens in the next step, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each break leaves id at the lookup that failed, then jumps past the return to the throw. The
    // order of the checks decides which name is reported. For example, if tv_clear and tv_yinsi
    // are both absent, tv_clear comes first, so it is the one named.
    missingId: {
      id = R.id.iv_2;
      AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_header;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_header_vip;
      AppCompatImageView ivHeaderVip = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_btn;
      // findChildViewById returns whatever type the variable asks for, so a mismatch between this
      // declared type and the layout's widget shows up here as ClassCastException rather than as
      // null.
      AppCompatTextView ivVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBtn == null) {
        break missingId;
      }

      id = R.id.iv_vip_tag;
      AppCompatImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layout_user;
      ConstraintLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.layout_vip;
      ConstraintLayout layoutVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVip == null) {
        break missingId;
      }

      // Toolbar reuses the id name toolbar, but the lookup searches only under this root, so
      // another layout using the same id does not interfere.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_game;
      TextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_top;
      AppCompatTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_vip_info;
      AppCompatTextView tvVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVipInfo == null) {
        break missingId;
      }

      id = R.id.tv_yinsi;
      TextView tvYinsi = ViewBindings.findChildViewById(rootView, id);
      if (tvYinsi == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException before the holder exists.
      return new SettingActivityBinding((ConstraintLayout) rootView, iv2, ivHeader, ivHeaderVip,
          ivVipBtn, ivVipTag, layoutAd, layoutUser, layoutVip, toolbar, tv1, tv2, tvAbout, tvClear,
          tvFeedback, tvGame, tvNickname, tvTop, tvVideo, tvVipInfo, tvYinsi);
    }
    // The resource name, not the raw int, goes into the message so a failure names the missing
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
