/*
 * Links BrowseActivity's print image, typography image and save button fields to the views with
 * those ids. A lookup fails with an exception naming the field when the view is missing or has
 * another type. unbind reverses the linking once.
 */
package com.dalbelor.amprofile.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbelor.amprofile.R;

public class BrowseActivity_ViewBinding implements Unbinder {
  private BrowseActivity target;

  public BrowseActivity_ViewBinding(BrowseActivity target) {
    // With no view given, the lookup searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BrowseActivity_ViewBinding(BrowseActivity target, View source) {
    this.target = target;

    target.ivPrintImg = Utils.findRequiredViewAsType(source, R.id.ivPrintImg, "field 'ivPrintImg'", ImageView.class);
    target.ivTypography = Utils.findRequiredViewAsType(source, R.id.ivTypography, "field 'ivTypography'", ImageView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
  }

  @Override
  public void unbind() {
    BrowseActivity target = this.target;
    // Clearing the target first makes a second unbind throw instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPrintImg = null;
    target.ivTypography = null;
    target.save = null;
  }
}
