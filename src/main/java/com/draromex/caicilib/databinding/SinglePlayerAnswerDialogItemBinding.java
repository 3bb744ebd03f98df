/*
 * Holds the single text view of one row layout, single_player_answer_dialog_item, under a
 * ConstraintLayout root. The inflate overloads pass the inflated root to bind. bind finds tv_text
 * and wraps it, or throws a NullPointerException carrying that id's resource name when the view is
 * absent.
 */
package com.draromex.caicilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draromex.caicilib.R;

public final class SinglePlayerAnswerDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvText;

  private SinglePlayerAnswerDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePlayerAnswerDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the row root no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePlayerAnswerDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the returned view as the row root. An explicit addView
    // follows only when attachToParent is set.
    View root = inflater.inflate(R.layout.single_player_answer_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePlayerAnswerDialogItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With one required child, the block either returns the holder or breaks with id set to
    // tv_text.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException.
      return new SinglePlayerAnswerDialogItemBinding((ConstraintLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
