/*
 * Holds typed references to the views of the tip_permission_dialog layout. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up the permission list, the cancel
 * and commit labels, the content text and the title by id, and only then calls the private
 * constructor. getRoot exposes the root itself. A required child that cannot be found stops
 * binding with an exception naming that id, so a binding never exists with a missing view.
 */
package com.draromex.utillib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.draromex.utillib.R;

public final class TipPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvPermission;

  @NonNull
  public final MaterialTextView tvCancel;

  @NonNull
  public final MaterialTextView tvCommit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MaterialTextView tvTitle;

  private TipPermissionDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvPermission, @NonNull MaterialTextView tvCancel,
      @NonNull MaterialTextView tvCommit, @NonNull TextView tvContent,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.rvPermission = rvPermission;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TipPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; the root
    // is added by hand below when asked, and bind then runs on it either way.
    View root = inflater.inflate(R.layout.tip_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipPermissionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it holding the id that failed,
      // which the lines after the block turn into a resource name for the message.
      id = R.id.rv_permission;
      RecyclerView rvPermission = ViewBindings.findChildViewById(rootView, id);
      if (rvPermission == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      MaterialTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      MaterialTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so bind expects a root that is a LinearLayoutCompat; any
      // other root type fails here with a ClassCastException rather than the missing-view message.
      return new TipPermissionDialogBinding((LinearLayoutCompat) rootView, rvPermission, tvCancel,
          tvCommit, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
