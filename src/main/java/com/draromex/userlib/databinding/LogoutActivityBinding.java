/*
 * Wraps the logout_activity layout in a typed holder. The inflate methods build the view tree and
 * pass its root to bind. bind resolves six required views by ID in a fixed order and builds one
 * object whose final fields hold them and the root. A missing view ends the lookups at once and
 * turns into a NullPointerException naming that view's resource.
 */
package com.draromex.userlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draromex.userlib.R;

public final class LogoutActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView commitText;

  @NonNull
  public final AppCompatTextView contractText;

  @NonNull
  public final AppCompatTextView getCodeText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Only bind calls this, after every lookup has found its view, so each field is set once and is
   * non-null.
   */
  private LogoutActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editCode, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView commitText, @NonNull AppCompatTextView contractText,
      @NonNull AppCompatTextView getCodeText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.toolbar = toolbar;
    this.commitText = commitText;
    this.contractText = contractText;
    this.getCodeText = getCodeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout root rather than parent. If
   * attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static LogoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.logout_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutActivityBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first missing view;
    // later IDs are never checked.
    int id;
    // Breaking out of this block skips the return and reaches the throw, which is the only way out
    // for a missing view.
    missingId: {
      id = R.id.et_code;
      AppCompatEditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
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

      id = R.id.tv_contract;
      AppCompatTextView contractText = ViewBindings.findChildViewById(rootView, id);
      if (contractText == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new LogoutActivityBinding((ConstraintLayout) rootView, editCode, toolbar, commitText,
          contractText, getCodeText, titleText);
    }
    // Converts the numeric ID to its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
