/*
 * Wraps the nickname_dialog layout. inflate builds the tree and hands the root to bind, which
 * looks up one edit field and two text views by ID. bind returns them with the root in one
 * immutable object, or throws a NullPointerException naming the first view it did not find.
 */
package com.draromex.userlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draromex.userlib.R;

public final class NicknameDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editInput;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView disagreeText;

  /**
   * Private and called only by bind after every lookup succeeded, so each field is set once and
   * never null.
   */
  private NicknameDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editInput, @NonNull TextView agreeText,
      @NonNull TextView disagreeText) {
    this.rootView = rootView;
    this.editInput = editInput;
    this.agreeText = agreeText;
    this.disagreeText = disagreeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NicknameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it returns the layout root for bind; when attachToParent is
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static NicknameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nickname_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NicknameDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the first missing ID; later
    // views are not checked.
    int id;
    missingId: {
      id = R.id.et_input;
      // The result of the generic lookup is cast to the declared type, so a view with this ID but
      // another class throws a ClassCastException here.
      AppCompatEditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView disagreeText = ViewBindings.findChildViewById(rootView, id);
      if (disagreeText == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws.
      return new NicknameDialogBinding((ConstraintLayout) rootView, editInput, agreeText,
          disagreeText);
    }
    // Turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
