/*
 * Gives typed access to thirty-three views inside the activity_demo layout, whose root is a
 * ScrollView: buttons, radio buttons and their group, check boxes, text fields, linear layouts, a
 * spinner and a text view. Either inflate overload builds the layout from R.layout.activity_demo
 * and passes its root to bind. bind finds each child by id in a fixed order and only then calls
 * the private constructor. The first id that cannot be found ends the lookups and is reported by
 * resource name in a NullPointerException, so no instance is ever built with a missing view. After
 * construction the object holds only final references and changes nothing.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

/**
 * Final, and instances come only from the static methods below, so every instance has passed the
 * checks in bind.
 */
public final class ActivityDemoBinding implements ViewBinding {
  /**
   * The layout root as passed to bind; getRoot returns this same view, and bind casts it to
   * ScrollView only after all child lookups succeed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btn360;

  @NonNull
  public final Button btnReshoot;

  @NonNull
  public final Button btnStart;

  /**
   * These radio buttons and the ones below are stored as found; how they are grouped comes from
   * the layout, not from anything in this class.
   */
  @NonNull
  public final RadioButton cCbNonRestrictive;

  @NonNull
  public final RadioButton cCbOff;

  @NonNull
  public final RadioButton cCbRestrictive;

  @NonNull
  public final RadioButton cbBoth;

  @NonNull
  public final CheckBox cbImage;

  @NonNull
  public final RadioButton cbOff;

  @NonNull
  public final RadioButton cbOn;

  @NonNull
  public final RadioButton cbShoot;

  @NonNull
  public final CheckBox cbSku;

  @NonNull
  public final RadioButton cbUpload;

  @NonNull
  public final EditText etGyroDelta;

  @NonNull
  public final EditText etLanguage;

  @NonNull
  public final EditText etMinNoOfImages;

  @NonNull
  public final EditText etNoOfImages;

  @NonNull
  public final EditText etReshootSku;

  @NonNull
  public final EditText etSku;

  @NonNull
  public final EditText etUserId;

  @NonNull
  public final RadioButton gCbNonRestrictive;

  @NonNull
  public final RadioButton gCbOff;

  @NonNull
  public final RadioButton gCbRestrictive;

  @NonNull
  public final LinearLayout llAddImage;

  @NonNull
  public final LinearLayout llClassifier;

  @NonNull
  public final LinearLayout llGyrometer;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llShootType;

  @NonNull
  public final RadioButton rbStaging;

  @NonNull
  public final RadioButton rbTesting;

  /**
   * The only RadioGroup bound here; which radio buttons belong to it is decided by the layout, not
   * by this class.
   */
  @NonNull
  public final RadioGroup rdg;

  @NonNull
  public final Spinner spSubcategory;

  @NonNull
  public final TextView tvSkuId;

  /**
   * Private and free of checks: it stores each argument as given, relying on bind to have rejected
   * nulls first.
   */
  private ActivityDemoBinding(@NonNull ScrollView rootView, @NonNull Button btn360,
      @NonNull Button btnReshoot, @NonNull Button btnStart, @NonNull RadioButton cCbNonRestrictive,
      @NonNull RadioButton cCbOff, @NonNull RadioButton cCbRestrictive, @NonNull RadioButton cbBoth,
      @NonNull CheckBox cbImage, @NonNull RadioButton cbOff, @NonNull RadioButton cbOn,
      @NonNull RadioButton cbShoot, @NonNull CheckBox cbSku, @NonNull RadioButton cbUpload,
      @NonNull EditText etGyroDelta, @NonNull EditText etLanguage,
      @NonNull EditText etMinNoOfImages, @NonNull EditText etNoOfImages,
      @NonNull EditText etReshootSku, @NonNull EditText etSku, @NonNull EditText etUserId,
      @NonNull RadioButton gCbNonRestrictive, @NonNull RadioButton gCbOff,
      @NonNull RadioButton gCbRestrictive, @NonNull LinearLayout llAddImage,
      @NonNull LinearLayout llClassifier, @NonNull LinearLayout llGyrometer,
      @NonNull LinearLayout llLanguage, @NonNull LinearLayout llShootType,
      @NonNull RadioButton rbStaging, @NonNull RadioButton rbTesting, @NonNull RadioGroup rdg,
      @NonNull Spinner spSubcategory, @NonNull TextView tvSkuId) {
    this.rootView = rootView;
    this.btn360 = btn360;
    this.btnReshoot = btnReshoot;
    this.btnStart = btnStart;
    this.cCbNonRestrictive = cCbNonRestrictive;
    this.cCbOff = cCbOff;
    this.cCbRestrictive = cCbRestrictive;
    this.cbBoth = cbBoth;
    this.cbImage = cbImage;
    this.cbOff = cbOff;
    this.cbOn = cbOn;
    this.cbShoot = cbShoot;
    this.cbSku = cbSku;
    this.cbUpload = cbUpload;
    this.etGyroDelta = etGyroDelta;
    this.etLanguage = etLanguage;
    this.etMinNoOfImages = etMinNoOfImages;
    this.etNoOfImages = etNoOfImages;
    this.etReshootSku = etReshootSku;
    this.etSku = etSku;
    this.etUserId = etUserId;
    this.gCbNonRestrictive = gCbNonRestrictive;
    this.gCbOff = gCbOff;
    this.gCbRestrictive = gCbRestrictive;
    this.llAddImage = llAddImage;
    this.llClassifier = llClassifier;
    this.llGyrometer = llGyrometer;
    this.llLanguage = llLanguage;
    this.llShootType = llShootType;
    this.rbStaging = rbStaging;
    this.rbTesting = rbTesting;
    this.rdg = rdg;
    this.spSubcategory = spSubcategory;
    this.tvSkuId = tvSkuId;
  }

  /**
   * Returns the ScrollView root, typed narrower than View through a covariant return on the
   * ViewBinding method.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the root's layout_* attributes
   * are not turned into layout params and nothing is attached.
   */
  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so LayoutInflater can create fitting layout params, and always false for
    // attaching; attached inflation would return the parent instead of the layout root, which bind
    // needs.
    View root = inflater.inflate(R.layout.activity_demo, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that rootView contains every view this class exposes and builds the binding from them;
   * it also accepts a view inflated elsewhere, just as inflate passes in its own result.
   */
  @NonNull
  public static ActivityDemoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so it always names the view being searched for when a
      // null result breaks out.
      id = R.id.btn360;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent; its generic result is cast to the local's type, so a view with this id but another
      // class throws ClassCastException instead.
      Button btn360 = ViewBindings.findChildViewById(rootView, id);
      if (btn360 == null) {
        break missingId;
      }

      id = R.id.btnReshoot;
      Button btnReshoot = ViewBindings.findChildViewById(rootView, id);
      if (btnReshoot == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.cCbNonRestrictive;
      RadioButton cCbNonRestrictive = ViewBindings.findChildViewById(rootView, id);
      if (cCbNonRestrictive == null) {
        break missingId;
      }

      id = R.id.cCbOff;
      RadioButton cCbOff = ViewBindings.findChildViewById(rootView, id);
      if (cCbOff == null) {
        break missingId;
      }

      id = R.id.cCbRestrictive;
      RadioButton cCbRestrictive = ViewBindings.findChildViewById(rootView, id);
      if (cCbRestrictive == null) {
        break missingId;
      }

      id = R.id.cbBoth;
      RadioButton cbBoth = ViewBindings.findChildViewById(rootView, id);
      if (cbBoth == null) {
        break missingId;
      }

      id = R.id.cbImage;
      CheckBox cbImage = ViewBindings.findChildViewById(rootView, id);
      if (cbImage == null) {
        break missingId;
      }

      id = R.id.cbOff;
      RadioButton cbOff = ViewBindings.findChildViewById(rootView, id);
      if (cbOff == null) {
        break missingId;
      }

      id = R.id.cbOn;
      RadioButton cbOn = ViewBindings.findChildViewById(rootView, id);
      if (cbOn == null) {
        break missingId;
      }

      id = R.id.cbShoot;
      RadioButton cbShoot = ViewBindings.findChildViewById(rootView, id);
      if (cbShoot == null) {
        break missingId;
      }

      id = R.id.cbSku;
      CheckBox cbSku = ViewBindings.findChildViewById(rootView, id);
      if (cbSku == null) {
        break missingId;
      }

      id = R.id.cbUpload;
      RadioButton cbUpload = ViewBindings.findChildViewById(rootView, id);
      if (cbUpload == null) {
        break missingId;
      }

      // Worked trace: if etGyroDelta is missing, the thirteen lookups above succeed, id becomes
      // R.id.etGyroDelta, and the null result breaks out. Every later lookup is skipped, and the
      // exception names that id.
      id = R.id.etGyroDelta;
      EditText etGyroDelta = ViewBindings.findChildViewById(rootView, id);
      if (etGyroDelta == null) {
        break missingId;
      }

      id = R.id.etLanguage;
      EditText etLanguage = ViewBindings.findChildViewById(rootView, id);
      if (etLanguage == null) {
        break missingId;
      }

      id = R.id.etMinNoOfImages;
      EditText etMinNoOfImages = ViewBindings.findChildViewById(rootView, id);
      if (etMinNoOfImages == null) {
        break missingId;
      }

      id = R.id.etNoOfImages;
      EditText etNoOfImages = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfImages == null) {
        break missingId;
      }

      id = R.id.etReshootSku;
      EditText etReshootSku = ViewBindings.findChildViewById(rootView, id);
      if (etReshootSku == null) {
        break missingId;
      }

      id = R.id.etSku;
      EditText etSku = ViewBindings.findChildViewById(rootView, id);
      if (etSku == null) {
        break missingId;
      }

      id = R.id.etUserId;
      EditText etUserId = ViewBindings.findChildViewById(rootView, id);
      if (etUserId == null) {
        break missingId;
      }

      id = R.id.gCbNonRestrictive;
      RadioButton gCbNonRestrictive = ViewBindings.findChildViewById(rootView, id);
      if (gCbNonRestrictive == null) {
        break missingId;
      }

      id = R.id.gCbOff;
      RadioButton gCbOff = ViewBindings.findChildViewById(rootView, id);
      if (gCbOff == null) {
        break missingId;
      }

      id = R.id.gCbRestrictive;
      RadioButton gCbRestrictive = ViewBindings.findChildViewById(rootView, id);
      if (gCbRestrictive == null) {
        break missingId;
      }

      id = R.id.llAddImage;
      LinearLayout llAddImage = ViewBindings.findChildViewById(rootView, id);
      if (llAddImage == null) {
        break missingId;
      }

      id = R.id.llClassifier;
      LinearLayout llClassifier = ViewBindings.findChildViewById(rootView, id);
      if (llClassifier == null) {
        break missingId;
      }

      id = R.id.llGyrometer;
      LinearLayout llGyrometer = ViewBindings.findChildViewById(rootView, id);
      if (llGyrometer == null) {
        break missingId;
      }

      id = R.id.llLanguage;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.llShootType;
      LinearLayout llShootType = ViewBindings.findChildViewById(rootView, id);
      if (llShootType == null) {
        break missingId;
      }

      id = R.id.rbStaging;
      RadioButton rbStaging = ViewBindings.findChildViewById(rootView, id);
      if (rbStaging == null) {
        break missingId;
      }

      id = R.id.rbTesting;
      RadioButton rbTesting = ViewBindings.findChildViewById(rootView, id);
      if (rbTesting == null) {
        break missingId;
      }

      id = R.id.rdg;
      RadioGroup rdg = ViewBindings.findChildViewById(rootView, id);
      if (rdg == null) {
        break missingId;
      }

      id = R.id.spSubcategory;
      Spinner spSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (spSubcategory == null) {
        break missingId;
      }

      id = R.id.tvSkuId;
      TextView tvSkuId = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuId == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups returned views; the ScrollView cast here is the
      // one remaining failure, a ClassCastException for any other root type.
      return new ActivityDemoBinding((ScrollView) rootView, btn360, btnReshoot, btnStart,
          cCbNonRestrictive, cCbOff, cCbRestrictive, cbBoth, cbImage, cbOff, cbOn, cbShoot, cbSku,
          cbUpload, etGyroDelta, etLanguage, etMinNoOfImages, etNoOfImages, etReshootSku, etSku,
          etUserId, gCbNonRestrictive, gCbOff, gCbRestrictive, llAddImage, llClassifier,
          llGyrometer, llLanguage, llShootType, rbStaging, rbTesting, rdg, spSubcategory, tvSkuId);
    }
    // Runs only after a break; getResourceName gives the package:type/name form of the failing id,
    // and throws Resources.NotFoundException if that id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and both inflate overloads need no throws clause;
    // nothing in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
