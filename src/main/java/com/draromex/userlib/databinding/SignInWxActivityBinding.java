/*
 * Binds the sign_in_wx_activity layout to nine typed child views plus its ConstraintLayout root.
 * Both inflate overloads route through bind, and bind is also usable on a root inflated elsewhere.
 * bind checks the ids in a fixed sequence and throws on the first absent one. No binding is ever
 * built with a missing view.
 */
package com.draromex.userlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draromex.userlib.R;

public final class SignInWxActivityBinding implements ViewBinding {
  /**
   * Held privately and handed out through getRoot, so the root view can be passed to whatever
   * displays this layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAccount;

  @NonNull
  public final AppCompatImageView ivAgree;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivQq;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tvContract;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWx;

  private SignInWxActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAccount, @NonNull AppCompatImageView ivAgree,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivQq,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tvContract, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWx) {
    this.rootView = rootView;
    this.ivAccount = ivAccount;
    this.ivAgree = ivAgree;
    this.ivLogo = ivLogo;
    this.ivQq = ivQq;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvContract = tvContract;
    this.tvTitle = tvTitle;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInWxActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInWxActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, even when a parent is given. The parent only
    // lends layout params here, and the manual addView below does the attaching so that root is
    // still the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.sign_in_wx_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInWxActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // A break from any lookup below jumps past the return to the throw, carrying the id of the
    // first view not found. With iv_account present and iv_agree absent, for example, the
    // exception names iv_agree.
    missingId: {
      id = R.id.iv_account;
      AppCompatImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      AppCompatImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      AppCompatImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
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

      id = R.id.tv_contract;
      AppCompatTextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      AppCompatTextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout, which the getRoot return type
      // also assumes.
      return new SignInWxActivityBinding((ConstraintLayout) rootView, ivAccount, ivAgree, ivLogo,
          ivQq, tv1, tv2, tvContract, tvTitle, tvWx);
    }
    // Converts the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
