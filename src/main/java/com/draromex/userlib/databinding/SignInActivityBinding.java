/*
 * Gives typed access to every view in the sign_in_activity layout that carries one of the ids
 * checked in bind. Callers can use either inflate overload, both of which end in bind, or they can
 * pass an already inflated root straight to bind. bind looks up each id in a fixed order and stops
 * at the first one it cannot find. A returned binding therefore always holds the root plus all
 * fifteen child views. Those views are final and set once by the private constructor.
 */
package com.draromex.userlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draromex.userlib.R;

public final class SignInActivityBinding implements ViewBinding {
  /**
   * The layout's top-level view is kept private and reached only through getRoot, which returns it
   * as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final AppCompatImageView ivAgree;

  @NonNull
  public final AppCompatImageView ivClearAccount;

  @NonNull
  public final AppCompatImageView ivPwdVisible;

  @NonNull
  public final AppCompatImageView ivQq;

  @NonNull
  public final AppCompatImageView ivWx;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tvCommit;

  @NonNull
  public final AppCompatTextView tvContract;

  @NonNull
  public final AppCompatTextView tvForgot;

  @NonNull
  public final AppCompatTextView tvSignUp;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null before calling here.
   */
  private SignInActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etAccount, @NonNull AppCompatEditText etPwd,
      @NonNull AppCompatImageView ivAgree, @NonNull AppCompatImageView ivClearAccount,
      @NonNull AppCompatImageView ivPwdVisible, @NonNull AppCompatImageView ivQq,
      @NonNull AppCompatImageView ivWx, @NonNull Toolbar toolbar, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tvCommit,
      @NonNull AppCompatTextView tvContract, @NonNull AppCompatTextView tvForgot,
      @NonNull AppCompatTextView tvSignUp, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ivAgree = ivAgree;
    this.ivClearAccount = ivClearAccount;
    this.ivPwdVisible = ivPwdVisible;
    this.ivQq = ivQq;
    this.ivWx = ivWx;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCommit = tvCommit;
    this.tvContract = tvContract;
    this.tvForgot = tvForgot;
    this.tvSignUp = tvSignUp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attaching, so the root gets
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params for the root. Attaching by hand below means root stays the layout's own top
    // view rather than the parent that an attaching inflate would return, and bind needs that
    // view.
    View root = inflater.inflate(R.layout.sign_in_activity, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the ids below, whether it was inflated here or elsewhere.
   * The root itself must be a ConstraintLayout, or the cast before the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static SignInActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skips the return and lands on the throw
    // with id still holding the missing view's id. For example, if et_account is found but et_pwd
    // is not, the message names et_pwd and no later id is checked.
    missingId: {
      id = R.id.et_account;
      AppCompatEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      AppCompatEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      AppCompatImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_clear_account;
      AppCompatImageView ivClearAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAccount == null) {
        break missingId;
      }

      id = R.id.iv_pwd_visible;
      AppCompatImageView ivPwdVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdVisible == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      AppCompatImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      AppCompatImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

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

      id = R.id.tv_commit;
      AppCompatTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      AppCompatTextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_forgot;
      AppCompatTextView tvForgot = ViewBindings.findChildViewById(rootView, id);
      if (tvForgot == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      AppCompatTextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new SignInActivityBinding((ConstraintLayout) rootView, etAccount, etPwd, ivAgree,
          ivClearAccount, ivPwdVisible, ivQq, ivWx, toolbar, tv1, tv2, tvCommit, tvContract,
          tvForgot, tvSignUp, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here at bind time, not later when a caller first
    // touches the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
