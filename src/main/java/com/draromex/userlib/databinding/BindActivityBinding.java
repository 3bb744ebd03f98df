/*
 * Wraps the bind_activity layout in a typed holder. The inflate methods build the view tree and
 * pass its root to bind. bind looks up nine required views under that root by ID and stores them,
 * with the root, in final fields of one immutable object. Callers reach the widgets through the
 * public fields and the whole tree through getRoot. If a required view is absent, bind stops at
 * the first one in its lookup order and throws a NullPointerException naming that view's resource.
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

public final class BindActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts the passed view
   * to ConstraintLayout, so a layout with another root type fails with a ClassCastException before
   * this is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editCode;

  @NonNull
  public final AppCompatEditText editMobile;

  @NonNull
  public final AppCompatImageView clearMobileView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView commitText;

  @NonNull
  public final AppCompatTextView contactText;

  @NonNull
  public final AppCompatTextView getCodeText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned a view; no field here is ever null.
   */
  private BindActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editCode, @NonNull AppCompatEditText editMobile,
      @NonNull AppCompatImageView clearMobileView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView commitText,
      @NonNull AppCompatTextView contactText, @NonNull AppCompatTextView getCodeText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.editMobile = editMobile;
    this.clearMobileView = clearMobileView;
    this.toolbar = toolbar;
    this.firstTextView = firstTextView;
    this.commitText = commitText;
    this.contactText = contactText;
    this.getCodeText = getCodeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attach, so the inflated root
   * gets no layout params from a parent.
   */
  @NonNull
  public static BindActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout root itself rather than
   * parent, which bind needs; parent still supplies layout params. When attachToParent is true,
   * parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static BindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bind_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindActivityBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds the ID of the first view not found;
    // if et_code and toolbar were both missing, the message would name et_code only.
    int id;
    // A break jumps past the return to the throw below, so reaching the return proves all nine
    // lookups succeeded.
    missingId: {
      id = R.id.et_code;
      // findChildViewById is generic and its result is cast to the declared type on assignment, so
      // a view with this ID but another class fails here with a ClassCastException, not a null.
      AppCompatEditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      AppCompatEditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.iv_clear_mobile;
      AppCompatImageView clearMobileView = ViewBindings.findChildViewById(rootView, id);
      if (clearMobileView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      AppCompatTextView commitText = ViewBindings.findChildViewById(rootView, id);
      if (commitText == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      AppCompatTextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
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

      return new BindActivityBinding((ConstraintLayout) rootView, editCode, editMobile,
          clearMobileView, toolbar, firstTextView, commitText, contactText, getCodeText, titleText);
    }
    // getResourceName turns the int ID into its full package:type/entry name so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
