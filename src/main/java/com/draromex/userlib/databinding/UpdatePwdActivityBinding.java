/*
 * Maps the update_pwd_activity layout onto nine typed child views, three of them text inputs, plus
 * the ConstraintLayout root. The inflate overloads funnel into bind, which can also wrap a root
 * inflated elsewhere. bind resolves each id in sequence and throws on the first absent one, so a
 * binding exists only when the layout holds all nine views.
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

public final class UpdatePwdActivityBinding implements ViewBinding {
  /**
   * Reached from outside only through getRoot, which hands back the inflated layout's top view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final AppCompatEditText etPwdAgain;

  @NonNull
  public final AppCompatEditText etPwdOld;

  @NonNull
  public final AppCompatImageView ivPwdAgainVisible;

  @NonNull
  public final AppCompatImageView ivPwdOldVisible;

  @NonNull
  public final AppCompatImageView ivPwdVisible;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCommit;

  @NonNull
  public final AppCompatTextView tvTitle;

  private UpdatePwdActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etPwd, @NonNull AppCompatEditText etPwdAgain,
      @NonNull AppCompatEditText etPwdOld, @NonNull AppCompatImageView ivPwdAgainVisible,
      @NonNull AppCompatImageView ivPwdOldVisible, @NonNull AppCompatImageView ivPwdVisible,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvCommit,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.etPwdOld = etPwdOld;
    this.ivPwdAgainVisible = ivPwdAgainVisible;
    this.ivPwdOldVisible = ivPwdOldVisible;
    this.ivPwdVisible = ivPwdVisible;
    this.toolbar = toolbar;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatePwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatePwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without
    // attaching, so root is the layout's own view. The manual addView below attaches it when asked
    // and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.update_pwd_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatePwdActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // A null from any lookup breaks here to the throw below, with id still set to that lookup's
    // id. Lookups after it never run. If et_pwd_old is missing, for example, the two inputs before
    // it have been found, and the exception names et_pwd_old.
    missingId: {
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

      id = R.id.et_pwd_old;
      AppCompatEditText etPwdOld = ViewBindings.findChildViewById(rootView, id);
      if (etPwdOld == null) {
        break missingId;
      }

      id = R.id.iv_pwd_again_visible;
      AppCompatImageView ivPwdAgainVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdAgainVisible == null) {
        break missingId;
      }

      id = R.id.iv_pwd_old_visible;
      AppCompatImageView ivPwdOldVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdOldVisible == null) {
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

      id = R.id.tv_commit;
      AppCompatTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new UpdatePwdActivityBinding((ConstraintLayout) rootView, etPwd, etPwdAgain,
          etPwdOld, ivPwdAgainVisible, ivPwdOldVisible, ivPwdVisible, toolbar, tvCommit, tvTitle);
    }
    // The numeric id is resolved to its resource name, so the failure message identifies which
    // view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
