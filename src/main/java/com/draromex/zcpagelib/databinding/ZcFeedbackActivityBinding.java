/*
 * Binds the zc_feedback_activity layout, exposing two text inputs, three radio buttons with their
 * RadioGroup, an image RecyclerView, an image button, a commit button, a toolbar and text views.
 * inflate builds the tree and delegates to bind, which looks up thirteen IDs in order and throws
 * naming the first one absent. Otherwise it returns a single instance holding all of them with the
 * ConstraintLayout root. The field types must match the layout's widgets, or the assignments in
 * bind fail with ClassCastException.
 */
package com.draromex.zcpagelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;
import com.draromex.zcpagelib.R;

public final class ZcFeedbackActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton commitButton;

  @NonNull
  public final AppCompatEditText contactEdit;

  /**
   * Found at et_content and typed MaterialAutoCompleteTextView, so callers get the
   * AutoCompleteTextView API as well as plain text editing.
   */
  @NonNull
  public final MaterialAutoCompleteTextView contentEdit;

  @NonNull
  public final AppCompatImageButton selectButton;

  /**
   * radioButton1 to radioButton3 come from rb_1, rb_2 and rb_3, and radioGroup comes from rg. The
   * binding holds them separately and does not check that the buttons sit inside that group.
   */
  @NonNull
  public final MaterialRadioButton radioButton1;

  @NonNull
  public final MaterialRadioButton radioButton2;

  @NonNull
  public final MaterialRadioButton radioButton3;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * RecyclerView from rv_image; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * text1 is an AppCompatTextView while text2 is a MaterialTextView (from tv_1 and tv_2). Changing
   * a widget class in the layout without changing the type here makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final MaterialTextView text2;

  @NonNull
  public final MaterialTextView topText;

  /**
   * Several parameters share a type (three radio buttons, text2 and topText), so swapped positions
   * would compile; the call in bind has to match this order.
   */
  private ZcFeedbackActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton commitButton, @NonNull AppCompatEditText contactEdit,
      @NonNull MaterialAutoCompleteTextView contentEdit,
      @NonNull AppCompatImageButton selectButton, @NonNull MaterialRadioButton radioButton1,
      @NonNull MaterialRadioButton radioButton2, @NonNull MaterialRadioButton radioButton3,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView imageList, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView text1, @NonNull MaterialTextView text2,
      @NonNull MaterialTextView topText) {
    this.rootView = rootView;
    this.commitButton = commitButton;
    this.contactEdit = contactEdit;
    this.contentEdit = contentEdit;
    this.selectButton = selectButton;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioGroup = radioGroup;
    this.imageList = imageList;
    this.toolbar = toolbar;
    this.text1 = text1;
    this.text2 = text2;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZcFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that parent only supplies layout params. The root is added by
   * hand when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ZcFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zc_feedback_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZcFeedbackActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so a break reports the view that was actually
    // missing. With both rb_2 and tv_top absent, rb_2 is named.
    missingId: {
      id = R.id.btn_commit;
      MaterialButton commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.et_contact;
      AppCompatEditText contactEdit = ViewBindings.findChildViewById(rootView, id);
      if (contactEdit == null) {
        break missingId;
      }

      id = R.id.et_content;
      MaterialAutoCompleteTextView contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.rb_1;
      MaterialRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      MaterialRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      MaterialRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      MaterialTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ZcFeedbackActivityBinding((ConstraintLayout) rootView, commitButton, contactEdit,
          contentEdit, selectButton, radioButton1, radioButton2, radioButton3, radioGroup,
          imageList, toolbar, text1, text2, topText);
    }
    // Turns the numeric ID into its package:id/name resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
