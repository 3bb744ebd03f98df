/*
 * Wraps the reset_pwd_activity layout in a typed holder. The inflate methods build the view tree
 * and pass its root to bind. bind looks up eleven required views under that root by ID, in a fixed
 * order, and stores them with the root in final fields of one immutable object. Callers use the
 * public fields for the widgets and getRoot for the tree. The first view not found ends the
 * lookups and becomes a NullPointerException naming its resource.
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

public final class ResetPwdActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is set from the view passed to bind after a
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editCode;

  @NonNull
  public final AppCompatEditText editMobile;

  @NonNull
  public final AppCompatEditText editPwd;

  @NonNull
  public final AppCompatEditText editPwdAgain;

  @NonNull
  public final AppCompatImageView clearMobileView;

  @NonNull
  public final AppCompatImageView pwdAgainVisibleView;

  @NonNull
  public final AppCompatImageView pwdVisibleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView commitText;

  @NonNull
  public final AppCompatTextView getCodeText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private, so the only instances come from bind, and only after all eleven lookups returned
   * views; every field is set once and is non-null.
   */
  private ResetPwdActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editCode, @NonNull AppCompatEditText editMobile,
      @NonNull AppCompatEditText editPwd, @NonNull AppCompatEditText editPwdAgain,
      @NonNull AppCompatImageView clearMobileView, @NonNull AppCompatImageView pwdAgainVisibleView,
      @NonNull AppCompatImageView pwdVisibleView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView commitText, @NonNull AppCompatTextView getCodeText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.editMobile = editMobile;
    this.editPwd = editPwd;
    this.editPwdAgain = editPwdAgain;
    this.clearMobileView = clearMobileView;
    this.pwdAgainVisibleView = pwdAgainVisibleView;
    this.pwdVisibleView = pwdVisibleView;
    this.toolbar = toolbar;
    this.commitText = commitText;
    this.getCodeText = getCodeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ResetPwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the inflater returns the layout root, which is what bind
   * needs; parent still supplies layout params. With attachToParent true, parent must be non-null,
   * since addView is called on it.
   */
  @NonNull
  public static ResetPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reset_pwd_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPwdActivityBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it holds the first missing ID; with
    // et_pwd and tv_title both absent, only et_pwd is reported.
    int id;
    // Every failed check breaks to the throw after this block, so the return inside runs only when
    // all views were found.
    missingId: {
      id = R.id.et_code;
      // The generic lookup's result is cast on assignment, so a view with this ID but a different
      // class fails with a ClassCastException, not a null.
      AppCompatEditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      AppCompatEditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      AppCompatEditText editPwd = ViewBindings.findChildViewById(rootView, id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_again;
      AppCompatEditText editPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (editPwdAgain == null) {
        break missingId;
      }

      id = R.id.iv_clear_mobile;
      AppCompatImageView clearMobileView = ViewBindings.findChildViewById(rootView, id);
      if (clearMobileView == null) {
        break missingId;
      }

      id = R.id.iv_pwd_again_visible;
      AppCompatImageView pwdAgainVisibleView = ViewBindings.findChildViewById(rootView, id);
      if (pwdAgainVisibleView == null) {
        break missingId;
      }

      id = R.id.iv_pwd_visible;
      AppCompatImageView pwdVisibleView = ViewBindings.findChildViewById(rootView, id);
      if (pwdVisibleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      AppCompatTextView commitText = ViewBindings.findChildViewById(rootView, id);
      if (commitText == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      AppCompatTextView getCodeText = ViewBindings.findChildViewById(rootView, id);
      if (getCodeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type makes this cast throw a
      // ClassCastException.
      return new ResetPwdActivityBinding((ConstraintLayout) rootView, editCode, editMobile, editPwd,
          editPwdAgain, clearMobileView, pwdAgainVisibleView, pwdVisibleView, toolbar, commitText,
          getCodeText, titleText);
    }
    // getResourceName turns the int ID into its full package:type/entry name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
