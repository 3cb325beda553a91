/*
 * Binds the gallery screen's banner container and grid list into the activity's fields through
 * ButterKnife, and clears both fields again on unbind.
 */
package es.com.elsazo;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class Galeria_Activity$$ViewBinder<T extends Galeria_Activity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // If the id is not in the layout, the lookup fails and names the quoted field in its error.
    view = finder.findRequiredView(source, R.id.hueco_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.hueco_banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
  }

  @Override public void unbind(T target) {
    target.banner = null;
    target.rv = null;
  }
}
