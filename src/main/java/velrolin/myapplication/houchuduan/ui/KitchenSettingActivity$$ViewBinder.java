/*
 * Connects the settings screen's layout to the activity's fields and click handler. bind() finds
 * each view by resource id in the source, casts it to the field's declared type and stores it in
 * the target. Eight of the views also get a debouncing click listener, and each listener forwards
 * the clicked view to the same onViewClicked method, which tells them apart by id. unbind() clears
 * the same eighteen fields, so it should run only after bind() has filled them.
 */
package velrolin.myapplication.houchuduan.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import velrolin.myapplication.R;

public class KitchenSettingActivity$$ViewBinder<T extends KitchenSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Finds the views one at a time and reuses the same local variable for each. The quoted
   * description is only used to name the field, or the field and method, in the error raised when
   * a view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so the layout given as source must contain
    // every id listed in this method.
    view = finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
    target.imageView3 = finder.castView(view, R.id.imageView3, "field 'imageView3'");
    view = finder.findRequiredView(source, R.id.tv_merchantLogin, "field 'tvMerchantLogin'");
    target.tvMerchantLogin = finder.castView(view, R.id.tv_merchantLogin, "field 'tvMerchantLogin'");
    // The description names both the field and onViewClicked because this view is stored and also
    // gets a click listener.
    view = finder.findRequiredView(source, R.id.kitchen_setting_btn_login, "field 'kitchenSettingBtnLogin' and method 'onViewClicked'");
    target.kitchenSettingBtnLogin = finder.castView(view, R.id.kitchen_setting_btn_login, "field 'kitchenSettingBtnLogin'");
    // ButterKnife's debouncing listener drops repeated clicks that arrive too quickly after the
    // previous one. The clicked view itself is passed on, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_login, "field 'layoutLogin'");
    target.layoutLogin = finder.castView(view, R.id.layout_login, "field 'layoutLogin'");
    view = finder.findRequiredView(source, R.id.imageView4, "field 'imageView4'");
    target.imageView4 = finder.castView(view, R.id.imageView4, "field 'imageView4'");
    view = finder.findRequiredView(source, R.id.tv_language, "field 'tvLanguage'");
    target.tvLanguage = finder.castView(view, R.id.tv_language, "field 'tvLanguage'");
    view = finder.findRequiredView(source, R.id.btn_zh, "field 'btnZh' and method 'onViewClicked'");
    target.btnZh = finder.castView(view, R.id.btn_zh, "field 'btnZh'");
    // The four language buttons are wired the same way, and all of them go to the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_en, "field 'btnEn' and method 'onViewClicked'");
    target.btnEn = finder.castView(view, R.id.btn_en, "field 'btnEn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_fr, "field 'btnFr' and method 'onViewClicked'");
    target.btnFr = finder.castView(view, R.id.btn_fr, "field 'btnFr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_it, "field 'btnIt' and method 'onViewClicked'");
    target.btnIt = finder.castView(view, R.id.btn_it, "field 'btnIt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView6, "field 'imageView6'");
    target.imageView6 = finder.castView(view, R.id.imageView6, "field 'imageView6'");
    view = finder.findRequiredView(source, R.id.tv_print, "field 'tvPrint'");
    target.tvPrint = finder.castView(view, R.id.tv_print, "field 'tvPrint'");
    view = finder.findRequiredView(source, R.id.btn_houchu_yijianchucai, "field 'btnHouchuYijianchucai' and method 'onViewClicked'");
    target.btnHouchuYijianchucai = finder.castView(view, R.id.btn_houchu_yijianchucai, "field 'btnHouchuYijianchucai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView5, "field 'imageView5'");
    target.imageView5 = finder.castView(view, R.id.imageView5, "field 'imageView5'");
    view = finder.findRequiredView(source, R.id.activity_setting, "field 'activitySetting'");
    target.activitySetting = finder.castView(view, R.id.activity_setting, "field 'activitySetting'");
    // The back icon and the exit row also reach onViewClicked. The image and text fields between
    // them get no listener.
    view = finder.findRequiredView(source, R.id.hc_iv_back, "field 'hcIvBack' and method 'onViewClicked'");
    target.hcIvBack = finder.castView(view, R.id.hc_iv_back, "field 'hcIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.houchuduan_tv_name, "field 'houchuduanTvName'");
    target.houchuduanTvName = finder.castView(view, R.id.houchuduan_tv_name, "field 'houchuduanTvName'");
    view = finder.findRequiredView(source, R.id.ll_exit, "field 'llExit' and method 'onViewClicked'");
    target.llExit = finder.castView(view, R.id.ll_exit, "field 'llExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets every field filled by bind back to null so the target stops holding its views. The click
   * listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.imageView3 = null;
    target.tvMerchantLogin = null;
    target.kitchenSettingBtnLogin = null;
    target.layoutLogin = null;
    target.imageView4 = null;
    target.tvLanguage = null;
    target.btnZh = null;
    target.btnEn = null;
    target.btnFr = null;
    target.btnIt = null;
    target.imageView6 = null;
    target.tvPrint = null;
    target.btnHouchuYijianchucai = null;
    target.imageView5 = null;
    target.activitySetting = null;
    target.hcIvBack = null;
    target.houchuduanTvName = null;
    target.llExit = null;
  }
}
