/*
 * Wraps the pay_result_dialog layout. inflate creates the tree and hands its root to bind, which
 * finds three required text views by ID. bind returns them with the root as one immutable object,
 * or throws a NullPointerException naming the first missing view.
 */
package com.draromex.userlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draromex.userlib.R;

public final class PayResultDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView disagreeText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after every lookup found a view, so no field is null.
   */
  private PayResultDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreeText,
      @NonNull TextView disagreeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.agreeText = agreeText;
    this.disagreeText = disagreeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; the
   * inflater is never asked to attach, so it returns the layout root itself.
   */
  @NonNull
  public static PayResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayResultDialogBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break the exception names the first view not found.
    int id;
    missingId: {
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

      id = R.id.tv_title;
      // Typed as plain TextView; any view with this ID that is a TextView subclass passes, and a
      // non-TextView throws a ClassCastException on assignment.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new PayResultDialogBinding((ConstraintLayout) rootView, agreeText, disagreeText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
