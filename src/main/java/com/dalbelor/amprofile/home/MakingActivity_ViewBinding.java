/*
 * Binds MakingActivity's annotated fields by looking up each view id under a root view and
 * assigning it with the declared type, and clears them on unbind. The two constructors differ only
 * in where that root comes from.
 */
package com.dalbelor.amprofile.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bhkj.common.widget.tab.TabLayout;
import com.dalbelor.amprofile.R;
import com.dalbelor.amprofile.weight.NoScrollViewPager;

public class MakingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; its being null marks the binding as cleared.
   */
  private MakingActivity target;

  public MakingActivity_ViewBinding(MakingActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MakingActivity_ViewBinding(MakingActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has another type, and the message
    // names the field.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.rbBlue = Utils.findRequiredViewAsType(source, R.id.rbBlue, "field 'rbBlue'", RadioButton.class);
    target.rbWhite = Utils.findRequiredViewAsType(source, R.id.rbWhite, "field 'rbWhite'", RadioButton.class);
    target.rbRed = Utils.findRequiredViewAsType(source, R.id.rbRed, "field 'rbRed'", RadioButton.class);
    target.rbBlueBlack = Utils.findRequiredViewAsType(source, R.id.rbBlueBlack, "field 'rbBlueBlack'", RadioButton.class);
    target.rbBlack = Utils.findRequiredViewAsType(source, R.id.rbBlack, "field 'rbBlack'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rbReplaceBg = Utils.findRequiredViewAsType(source, R.id.rbReplaceBg, "field 'rbReplaceBg'", RadioButton.class);
    target.rbSkinCare = Utils.findRequiredViewAsType(source, R.id.rbSkinCare, "field 'rbSkinCare'", RadioButton.class);
    target.rbClothes = Utils.findRequiredViewAsType(source, R.id.rbClothes, "field 'rbClothes'", RadioButton.class);
    target.rgMenu = Utils.findRequiredViewAsType(source, R.id.rgMenu, "field 'rgMenu'", RadioGroup.class);
    target.ivForward = Utils.findRequiredViewAsType(source, R.id.ivForward, "field 'ivForward'", ImageView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'bottomView'", LinearLayout.class);
    target.replaceView = Utils.findRequiredViewAsType(source, R.id.replaceView, "field 'replaceView'", FrameLayout.class);
    target.skinView = Utils.findRequiredViewAsType(source, R.id.skinView, "field 'skinView'", FrameLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.clothesTab, "field 'mTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.clothesPager, "field 'mViewPager'", NoScrollViewPager.class);
    target.clothesView = Utils.findRequiredViewAsType(source, R.id.clothesView, "field 'clothesView'", FrameLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.maxLevel = Utils.findRequiredViewAsType(source, R.id.maxLevel, "field 'maxLevel'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id fits.
    target.btnSkin = Utils.findRequiredView(source, R.id.btnSkin, "field 'btnSkin'");
  }

  @Override
  public void unbind() {
    MakingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.rbBlue = null;
    target.rbWhite = null;
    target.rbRed = null;
    target.rbBlueBlack = null;
    target.rbBlack = null;
    target.radioGroup = null;
    target.ivBack = null;
    target.rbReplaceBg = null;
    target.rbSkinCare = null;
    target.rbClothes = null;
    target.rgMenu = null;
    target.ivForward = null;
    target.bottomView = null;
    target.replaceView = null;
    target.skinView = null;
    target.mTab = null;
    target.mViewPager = null;
    target.clothesView = null;
    target.seekBar = null;
    target.maxLevel = null;
    target.btnSkin = null;
  }
}
