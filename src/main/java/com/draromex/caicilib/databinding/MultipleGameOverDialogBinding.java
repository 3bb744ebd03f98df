/*
 * Binds the multiple_game_over_dialog layout. inflate builds it and optionally adds it to a
 * parent, then bind finds the RecyclerView, the two AppCompatTextViews and the MaterialTextView
 * title by id and stores them with the ConstraintLayout root. If a lookup returns null, bind stops
 * and throws a NullPointerException naming the first missing resource in the order rv_right,
 * tv_again, tv_back, tv_title.
 */
package com.draromex.caicilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.draromex.caicilib.R;

/**
 * Only holds view references; it keeps no adapter or other state for rvRight.
 */
public final class MultipleGameOverDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final AppCompatTextView tvAgain;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Private; instances exist only after bind has found all four views.
   */
  private MultipleGameOverDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRight, @NonNull AppCompatTextView tvAgain,
      @NonNull AppCompatTextView tvBack, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.rvRight = rvRight;
    this.tvAgain = tvAgain;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleGameOverDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleGameOverDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach false gives the root layout params from that
    // parent; addView below does the attaching.
    View root = inflater.inflate(R.layout.multiple_game_over_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleGameOverDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rv_right;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.tv_again;
      AppCompatTextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The view with this id must be a MaterialTextView, since the lookup result is cast to that
      // type.
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MultipleGameOverDialogBinding((ConstraintLayout) rootView, rvRight, tvAgain,
          tvBack, tvTitle);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
