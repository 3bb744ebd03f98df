/*
 * Gives typed access to the views of the user_activity layout so callers need no lookups of their
 * own. Either inflate overload builds the layout and passes its root to bind. bind looks up
 * fifteen required children by ID in a fixed order and stops at the first one that is absent,
 * throwing an exception that names that ID. Only a complete set reaches the private constructor,
 * so every public field of a built instance is non-null, and getRoot returns the same root that
 * was bound.
 */
package com.draromex.userlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draromex.userlib.R;

public final class UserActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivMobile;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvLogoff;

  @NonNull
  public final AppCompatTextView tvLogout;

  @NonNull
  public final AppCompatTextView tvMobile;

  @NonNull
  public final AppCompatTextView tvMobileValue;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvNicknameValue;

  @NonNull
  public final AppCompatTextView tvPwd;

  @NonNull
  public final AppCompatTextView tvTop;

  @NonNull
  public final AppCompatTextView tvVip;

  @NonNull
  public final AppCompatTextView tvVipValue;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private UserActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivHeader,
      @NonNull AppCompatImageView ivMobile, @NonNull AppCompatImageView ivVip,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvHeader,
      @NonNull AppCompatTextView tvLogoff, @NonNull AppCompatTextView tvLogout,
      @NonNull AppCompatTextView tvMobile, @NonNull AppCompatTextView tvMobileValue,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvNicknameValue,
      @NonNull AppCompatTextView tvPwd, @NonNull AppCompatTextView tvTop,
      @NonNull AppCompatTextView tvVip, @NonNull AppCompatTextView tvVipValue) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivMobile = ivMobile;
    this.ivVip = ivVip;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
    this.tvLogoff = tvLogoff;
    this.tvLogout = tvLogout;
    this.tvMobile = tvMobile;
    this.tvMobileValue = tvMobileValue;
    this.tvNickname = tvNickname;
    this.tvNicknameValue = tvNicknameValue;
    this.tvPwd = tvPwd;
    this.tvTop = tvTop;
    this.tvVip = tvVip;
    this.tvVipValue = tvVipValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so parent only supplies layout params for the root; any
    // attaching is done separately just below.
    View root = inflater.inflate(R.layout.user_activity, parent, false);
    // Passing true with a null parent fails at addView, so true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it still names the view that
    // was not found.
    int id;
    // Any break leaves this labeled block, skips the return and falls through to the throw below.
    missingId: {
      id = R.id.iv_header;
      // findChildViewById searches the views under rootView; null means the inflated layout has no
      // view with this ID.
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_mobile;
      AppCompatImageView ivMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivMobile == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_header;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_logoff;
      AppCompatTextView tvLogoff = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoff == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      AppCompatTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      AppCompatTextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile_value;
      AppCompatTextView tvMobileValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileValue == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname_value;
      AppCompatTextView tvNicknameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameValue == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      AppCompatTextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tv_top;
      AppCompatTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      AppCompatTextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_value;
      AppCompatTextView tvVipValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVipValue == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ConstraintLayout; any other root throws
      // ClassCastException here, after all the lookups have passed.
      return new UserActivityBinding((ConstraintLayout) rootView, ivHeader, ivMobile, ivVip,
          toolbar, tvHeader, tvLogoff, tvLogout, tvMobile, tvMobileValue, tvNickname,
          tvNicknameValue, tvPwd, tvTop, tvVip, tvVipValue);
    }
    // Reuses the label's name as a local, which Java allows because labels and variables live in
    // separate namespaces. getResourceName turns the int ID into its full "package:type/entry"
    // name. For example, a layout lacking tv_pwd passes the first eleven lookups, breaks at
    // tv_pwd, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type also catch a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
