/*
 * Connects the menu layout's views to Menu_Activity's fields. It routes clicks on the start,
 * gallery, settings, sound, vibration and OK images to the matching activity methods. Each
 * required view is looked up and cast into its field, and the clickable ones are then given a
 * debouncing click listener. The banner and the settings panel get fields only. unbind sets the
 * eight fields back to null.
 */
package es.com.elsazo;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class Menu_Activity$$ViewBinder<T extends Menu_Activity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hueco_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.hueco_banner, "field 'banner'");
    // The description names both the field and the click method, so a missing id reports both
    // bindings in its error.
    view = finder.findRequiredView(source, R.id.iv_start, "field 'iv_start' and method 'doStart'");
    target.iv_start = finder.castView(view, R.id.iv_start, "field 'iv_start'");
    // ButterKnife's DebouncingOnClickListener drops further clicks until its posted re-enable has
    // run, so a fast double tap calls doStart only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          // target is declared final so this anonymous listener can capture it. The clicked view
          // is passed through unchanged.
          target.doStart(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_gallery, "field 'iv_gallery' and method 'doGallery'");
    target.iv_gallery = finder.castView(view, R.id.iv_gallery, "field 'iv_gallery'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.doGallery(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_settings, "field 'iv_settings' and method 'doSettings'");
    target.iv_settings = finder.castView(view, R.id.iv_settings, "field 'iv_settings'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.doSettings(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_sw_sound, "field 'iv_sw_sound' and method 'doSound'");
    target.iv_sw_sound = finder.castView(view, R.id.iv_sw_sound, "field 'iv_sw_sound'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.doSound(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_sw_vib, "field 'iv_sw_vib' and method 'doVib'");
    target.iv_sw_vib = finder.castView(view, R.id.iv_sw_vib, "field 'iv_sw_vib'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.doVib(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_ok, "field 'iv_ok' and method 'doOk'");
    target.iv_ok = finder.castView(view, R.id.iv_ok, "field 'iv_ok'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.doOk(v);
        }
      });
    // ly_settings has no click binding. Menu_Activity shows and hides it itself.
    view = finder.findRequiredView(source, R.id.ly_settings, "field 'ly_settings'");
    target.ly_settings = finder.castView(view, R.id.ly_settings, "field 'ly_settings'");
  }

  @Override public void unbind(T target) {
    target.banner = null;
    target.iv_start = null;
    target.iv_gallery = null;
    target.iv_settings = null;
    target.iv_sw_sound = null;
    target.iv_sw_vib = null;
    target.iv_ok = null;
    target.ly_settings = null;
  }
}
