/*
 * Binds the check_zuan_dialog layout. inflate builds the view and hands it to bind, which finds
 * four text views by id and wraps them with the ConstraintLayout root. A lookup that returns null
 * ends the search, and bind throws a NullPointerException carrying that id's resource name.
 */
package com.draromex.caicilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draromex.caicilib.R;

public final class CheckZuanDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvUse;

  @NonNull
  public final AppCompatTextView tvVip;

  @NonNull
  public final AppCompatTextView tvZuan;

  /**
   * Only bind calls this, so all four views are non-null by construction.
   */
  private CheckZuanDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvBack, @NonNull AppCompatTextView tvUse,
      @NonNull AppCompatTextView tvVip, @NonNull AppCompatTextView tvZuan) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvUse = tvUse;
    this.tvVip = tvVip;
    this.tvZuan = tvZuan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckZuanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller owns placement of the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckZuanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; attachToParent is handled below with
    // addView.
    View root = inflater.inflate(R.layout.check_zuan_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all lookups, so both inflate paths fail the same way on a missing view.
    return bind(root);
  }

  @NonNull
  public static CheckZuanDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_use;
      AppCompatTextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      AppCompatTextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_zuan;
      AppCompatTextView tvZuan = ViewBindings.findChildViewById(rootView, id);
      if (tvZuan == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; another root type throws ClassCastException here.
      return new CheckZuanDialogBinding((ConstraintLayout) rootView, tvBack, tvUse, tvVip,
          tvZuan);
    }
    // id still holds the id of the failed lookup when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
