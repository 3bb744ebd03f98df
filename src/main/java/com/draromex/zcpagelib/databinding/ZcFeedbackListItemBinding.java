/*
 * Binds the zc_feedback_list_item layout: text views at tv_contact, tv_content, tv_reply and
 * tv_type, an image view at iv_reply and a nested RecyclerView at rv_image. bind looks up these
 * six IDs and throws naming the first missing one. Otherwise it wraps them with the
 * ConstraintLayout root in one instance.
 */
package com.draromex.zcpagelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.draromex.zcpagelib.R;

public final class ZcFeedbackListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView contactText;

  @NonNull
  public final MaterialTextView contentText;

  @NonNull
  public final AppCompatImageView replyIcon;

  @NonNull
  public final MaterialTextView replyText;

  @NonNull
  public final MaterialTextView typeText;

  /**
   * Nested RecyclerView from rv_image. The feedback activity binding uses the same ID, but each
   * binding searches only under its own root, so the two lookups do not collide.
   */
  @NonNull
  public final RecyclerView imageList;

  /**
   * contactText, contentText, replyText and typeText share the MaterialTextView type, so swapped
   * positions compile silently; bind must pass them in this order.
   */
  private ZcFeedbackListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView contactText, @NonNull MaterialTextView contentText,
      @NonNull AppCompatImageView replyIcon, @NonNull MaterialTextView replyText,
      @NonNull MaterialTextView typeText, @NonNull RecyclerView imageList) {
    this.rootView = rootView;
    this.contactText = contactText;
    this.contentText = contentText;
    this.replyIcon = replyIcon;
    this.replyText = replyText;
    this.typeText = typeText;
    this.imageList = imageList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZcFeedbackListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the list as parent with attachToParent false gives the row correct layout params
   * without adding it. true requires a non-null parent.
   */
  @NonNull
  public static ZcFeedbackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zc_feedback_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZcFeedbackListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup runs iv_reply, rv_image, then the four text IDs; with several missing, the earliest
    // in this order is reported.
    missingId: {
      id = R.id.iv_reply;
      AppCompatImageView replyIcon = ViewBindings.findChildViewById(rootView, id);
      if (replyIcon == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      MaterialTextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MaterialTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      MaterialTextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      MaterialTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; constructor order differs from lookup order.
      return new ZcFeedbackListItemBinding((ConstraintLayout) rootView, contactText, contentText,
          replyIcon, replyText, typeText, imageList);
    }
    // Resolves the failed ID to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
