/*
 * Binds the game_setting_activity layout: a ConstraintLayout root and fourteen required children,
 * namely a nested layout, a FrameLayout, two seek bars, two SwitchMaterial switches, a toolbar and
 * text views. inflate creates the tree and passes it to bind. bind looks up every child by id in a
 * fixed order, stops at the first one that is absent and throws with its resource name. Otherwise
 * it builds the holder through the private constructor. The class only stores references and sets
 * no values, listeners or visibility on the views.
 */
package com.elrera.nibiwocai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.elrera.nibiwocai.R;

public final class GameSettingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to layout_1.
   */
  @NonNull
  public final ConstraintLayout layout1;

  /**
   * Bound to layout_ad.
   */
  @NonNull
  public final FrameLayout adLayout;

  /**
   * seekBarX and seekBarZ are bound to sb_x and sb_z. Their range and progress come from the
   * layout, not from this class.
   */
  @NonNull
  public final AppCompatSeekBar seekBarX;

  @NonNull
  public final AppCompatSeekBar seekBarZ;

  /**
   * camera and record are bound to sw_camera and sw_record. The binding reads and sets no checked
   * state.
   */
  @NonNull
  public final SwitchMaterial camera;

  @NonNull
  public final SwitchMaterial record;

  @NonNull
  public final Toolbar toolbar;

  /**
   * text1 to text4 are bound to tv_1 to tv_4 and declared as plain TextView, so any TextView
   * subclass in the layout passes the lookup. top, in contrast, must be an AppCompatTextView.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  /**
   * orientation and orientationValue are bound to tv_orientation and tv_orientation_value.
   */
  @NonNull
  public final TextView orientation;

  @NonNull
  public final TextView orientationValue;

  @NonNull
  public final AppCompatTextView top;

  @NonNull
  public static GameSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout parameters, then added by
    // hand. Calling with attachToParent true and a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.game_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSettingActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // The lookups run from layout_1 to tv_top. If sw_camera and tv_3 are both absent, the block
    // exits at sw_camera and reports that id, because the later checks never run.
    missingId: {
      id = R.id.layout_1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.sb_x;
      AppCompatSeekBar seekBarX = ViewBindings.findChildViewById(rootView, id);
      if (seekBarX == null) {
        break missingId;
      }

      id = R.id.sb_z;
      AppCompatSeekBar seekBarZ = ViewBindings.findChildViewById(rootView, id);
      if (seekBarZ == null) {
        break missingId;
      }

      id = R.id.sw_camera;
      SwitchMaterial camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.sw_record;
      SwitchMaterial record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      // A view whose class is not TextView or a subclass of it throws ClassCastException at this
      // assignment, not the missing-view error.
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.tv_orientation;
      TextView orientation = ViewBindings.findChildViewById(rootView, id);
      if (orientation == null) {
        break missingId;
      }

      id = R.id.tv_orientation_value;
      TextView orientationValue = ViewBindings.findChildViewById(rootView, id);
      if (orientationValue == null) {
        break missingId;
      }

      id = R.id.tv_top;
      AppCompatTextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException. The argument
      // order must match the constructor's parameters.
      return new GameSettingActivityBinding((ConstraintLayout) rootView, layout1, adLayout,
          seekBarX, seekBarZ, camera, record, toolbar, text1, text2, text3, text4, orientation,
          orientationValue, top);
    }
    // The message carries the full resource name of the id stored by the failing step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private GameSettingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout1, @NonNull FrameLayout adLayout,
      @NonNull AppCompatSeekBar seekBarX, @NonNull AppCompatSeekBar seekBarZ,
      @NonNull SwitchMaterial camera, @NonNull SwitchMaterial record, @NonNull Toolbar toolbar,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView orientation, @NonNull TextView orientationValue,
      @NonNull AppCompatTextView top) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.adLayout = adLayout;
    this.seekBarX = seekBarX;
    this.seekBarZ = seekBarZ;
    this.camera = camera;
    this.record = record;
    this.toolbar = toolbar;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.orientation = orientation;
    this.orientationValue = orientationValue;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
