/*
 * Connects the painting screen's layout views to the activity's fields and sends their clicks to
 * its handler methods. bind looks up each view by id inside source and requires it to be present.
 * It casts the view to the field's type and, for buttons, attaches a click listener that calls the
 * matching method on target. The five brush-size and comb buttons get only a listener and no
 * field. unbind nulls exactly the thirteen fields that bind set, so it only makes sense after
 * bind.
 */
package es.com.elsazo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class Pintar_Activity$$ViewBinder<T extends es.com.elsazo.Pintar_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings given to findRequiredView and castView are used only in the error
   * raised when a view is missing or has the wrong type. Each one must therefore name the field or
   * method being bound, so that such a failure points at the right declaration.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hueco_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.hueco_banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.ly_desplegable_peines, "field 'ly_desplegable_peines'");
    target.ly_desplegable_peines = finder.castView(view, R.id.ly_desplegable_peines, "field 'ly_desplegable_peines'");
    view = finder.findRequiredView(source, R.id.ly_desplegable_pinceles, "field 'ly_desplegable_pinceles'");
    target.ly_desplegable_pinceles = finder.castView(view, R.id.ly_desplegable_pinceles, "field 'ly_desplegable_pinceles'");
    view = finder.findRequiredView(source, R.id.ly_guardar, "field 'ly_guardar'");
    target.ly_guardar = finder.castView(view, R.id.ly_guardar, "field 'ly_guardar'");
    view = finder.findRequiredView(source, R.id.ly_barra, "field 'ly_barra'");
    target.ly_barra = finder.castView(view, R.id.ly_barra, "field 'ly_barra'");
    view = finder.findRequiredView(source, R.id.ly_botonera, "field 'ly_botonera'");
    target.ly_botonera = finder.castView(view, R.id.ly_botonera, "field 'ly_botonera'");
    // One view reference is used both for the field assignment and for the listener, so the
    // listener ends up on the same view that was cast into iv_pincel. DebouncingOnClickListener
    // collapses rapid repeated taps into a single call, so doPinceles is not run twice for one
    // burst of taps.
    view = finder.findRequiredView(source, R.id.iv_pincel, "field 'iv_pincel' and method 'doPinceles'");
    target.iv_pincel = finder.castView(view, R.id.iv_pincel, "field 'iv_pincel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.doPinceles(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_intensidad, "field 'iv_intensidad' and method 'doIntensidad'");
    target.iv_intensidad = finder.castView(view, R.id.iv_intensidad, "field 'iv_intensidad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.doIntensidad(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_deshacer, "field 'iv_deshacer' and method 'doDeshacer'");
    target.iv_deshacer = finder.castView(view, R.id.iv_deshacer, "field 'iv_deshacer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.doDeshacer(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_rehacer, "field 'iv_rehacer' and method 'doRehacer'");
    target.iv_rehacer = finder.castView(view, R.id.iv_rehacer, "field 'iv_rehacer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.doRehacer(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_borrar, "field 'iv_borrar' and method 'doBorrar'");
    target.iv_borrar = finder.castView(view, R.id.iv_borrar, "field 'iv_borrar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.doBorrar(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ok, "field 'iv_ok' and method 'doOk'");
    target.iv_ok = finder.castView(view, R.id.iv_ok, "field 'iv_ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.doOk(clickedView);
      }
    });
    // vista is cast to the declared type of the target's painting-view field. The layout element
    // with this id must be of that class, or castView fails while binding.
    view = finder.findRequiredView(source, R.id.view, "field 'vista'");
    target.vista = finder.castView(view, R.id.view, "field 'vista'");
    // These five buttons have no field in the target, only a click listener. For that reason
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_pincel_peq, "method 'doPincel1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.doPincel1(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pincel_med, "method 'doPincel2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.doPincel2(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pincel_gran, "method 'doPincel3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.doPincel3(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_peine1, "method 'doPeine1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.doPeine1(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_peine2, "method 'doPeine2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.doPeine2(clickedView);
      }
    });
  }

  /**
   * Only the field references are dropped here, so the target no longer holds the views. The click
   * listeners attached in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.banner = null;
    target.ly_desplegable_peines = null;
    target.ly_desplegable_pinceles = null;
    target.ly_guardar = null;
    target.ly_barra = null;
    target.ly_botonera = null;
    target.iv_pincel = null;
    target.iv_intensidad = null;
    target.iv_deshacer = null;
    target.iv_rehacer = null;
    target.iv_borrar = null;
    target.iv_ok = null;
    target.vista = null;
  }
}
