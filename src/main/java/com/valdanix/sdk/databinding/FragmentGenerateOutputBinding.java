/*
 * Holds direct references to the three required views of the R.layout.fragment_generate_output
 * layout, so callers reach them through fields instead of repeated lookups. Either inflate
 * overload builds the view tree and passes it to bind. bind finds each view under the root and
 * stops at the first absent one with an error that names it. Only when all views are found does it
 * create the binding through the private constructor.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class FragmentGenerateOutputBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnGenerateOutput;

  public final ImageView ivBackGif;

  public final Toolbar myToolbar;

  private FragmentGenerateOutputBinding(ConstraintLayout rootView,
      Button btnGenerateOutput, ImageView ivBackGif,
      Toolbar myToolbar) {
    this.rootView = rootView;
    this.btnGenerateOutput = btnGenerateOutput;
    this.ivBackGif = ivBackGif;
    this.myToolbar = myToolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentGenerateOutputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGenerateOutputBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own top view. With true, the
    // inflater would return parent instead, and bind would search under and cast the wrong view. A
    // parent that is given still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_generate_output, parent, false);
    // A caller passing true must also pass a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGenerateOutputBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnGenerateOutput;
      Button btnGenerateOutput = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateOutput == null) {
        break missingId;
      }

      id = R.id.ivBackGif;
      ImageView ivBackGif = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGif == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      return new FragmentGenerateOutputBinding((ConstraintLayout) rootView, btnGenerateOutput,
          ivBackGif, myToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
