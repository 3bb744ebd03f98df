/*
 * Wraps the sign_up_activity layout so callers get its thirteen child views, three text inputs
 * among them, as typed fields instead of repeated findViewById calls. Inflation goes through
 * inflate, which defers to bind, and bind can also attach to a root that was inflated some other
 * way. The ids are resolved one after another in a fixed order. Any missing id aborts with an
 * exception before the private constructor runs, so every field of a returned binding is filled.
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

public final class SignUpActivityBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so that the root is exposed as a ConstraintLayout
   * without being writable from outside.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final AppCompatEditText etPwdAgain;

  @NonNull
  public final AppCompatImageView ivAgree;

  @NonNull
  public final AppCompatImageView ivClearAccount;

  @NonNull
  public final AppCompatImageView ivPwdAgainVisible;

  @NonNull
  public final AppCompatImageView ivPwdVisible;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tvCommit;

  @NonNull
  public final AppCompatTextView tvContract;

  @NonNull
  public final AppCompatTextView tvSignIn;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Instances come only from bind, so the constructor never sees a null view and does no checking
   * of its own.
   */
  private SignUpActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etAccount, @NonNull AppCompatEditText etPwd,
      @NonNull AppCompatEditText etPwdAgain, @NonNull AppCompatImageView ivAgree,
      @NonNull AppCompatImageView ivClearAccount, @NonNull AppCompatImageView ivPwdAgainVisible,
      @NonNull AppCompatImageView ivPwdVisible, @NonNull Toolbar toolbar, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tvCommit, @NonNull AppCompatTextView tvContract,
      @NonNull AppCompatTextView tvSignIn, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.ivAgree = ivAgree;
    this.ivClearAccount = ivClearAccount;
    this.ivPwdAgainVisible = ivPwdAgainVisible;
    this.ivPwdVisible = ivPwdVisible;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tvCommit = tvCommit;
    this.tvContract = tvContract;
    this.tvSignIn = tvSignIn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent, when given, serves only to generate layout
    // params. That keeps root pointing at the layout's own top view, which bind needs.
    View root = inflater.inflate(R.layout.sign_up_activity, parent, false);
    // A true flag with a null parent cannot work, because addView is called on parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // The lookups run in the order written, and the first null breaks out of this block with id
    // naming that view. For example, if et_pwd_again is absent, et_account and et_pwd have already
    // been found, nothing after et_pwd_again is tried, and the error reports et_pwd_again.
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

      id = R.id.et_pwd_again;
      AppCompatEditText etPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPwdAgain == null) {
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

      id = R.id.iv_pwd_again_visible;
      AppCompatImageView ivPwdAgainVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdAgainVisible == null) {
        break missingId;
      }

      id = R.id.iv_pwd_visible;
      AppCompatImageView ivPwdVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdVisible == null) {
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

      id = R.id.tv_sign_in;
      AppCompatTextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reachable after every lookup above has returned a non-null view. The root must be a
      // ConstraintLayout for this cast to pass.
      return new SignUpActivityBinding((ConstraintLayout) rootView, etAccount, etPwd, etPwdAgain,
          ivAgree, ivClearAccount, ivPwdAgainVisible, ivPwdVisible, toolbar, tv1, tvCommit,
          tvContract, tvSignIn, tvTitle);
    }
    // Builds a readable resource name from the id left over by the failed lookup, so the error
    // points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
