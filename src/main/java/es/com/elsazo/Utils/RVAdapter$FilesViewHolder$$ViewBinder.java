/*
 * Fills the six view fields of a gallery card holder from its item view and nulls them again on
 * unbind, so bind must run before those fields are read.
 */
package es.com.elsazo.Utils;

import butterknife.ButterKnife;

import es.com.elsazo.R;

public class RVAdapter$FilesViewHolder$$ViewBinder<T extends RVAdapter.FilesViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up in source and cast to the field's type; the quoted field name labels the
   * error when a required view is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.cv = finder.castView(
        finder.findRequiredView(source, R.id.cv, "field 'cv'"), R.id.cv, "field 'cv'"
    );
    target.frame_delete = finder.castView(
        finder.findRequiredView(source, R.id.frame_delete, "field 'frame_delete'"), R.id.frame_delete, "field 'frame_delete'"
    );
    target.frame_open = finder.castView(
        finder.findRequiredView(source, R.id.frame_open, "field 'frame_open'"), R.id.frame_open, "field 'frame_open'"
    );
    target.frame_open2 = finder.castView(
        finder.findRequiredView(source, R.id.frame_open2, "field 'frame_open2'"), R.id.frame_open2, "field 'frame_open2'"
    );
    // The field mini is filled from the id iv_mini.
    target.mini = finder.castView(
        finder.findRequiredView(source, R.id.iv_mini, "field 'mini'"), R.id.iv_mini, "field 'mini'"
    );
    target.ly_size = finder.castView(
        finder.findRequiredView(source, R.id.ly_size, "field 'ly_size'"), R.id.ly_size, "field 'ly_size'"
    );
  }

  @Override public void unbind(T target) {
    target.cv = null;
    target.frame_delete = null;
    target.frame_open = null;
    target.frame_open2 = null;
    target.mini = null;
    target.ly_size = null;
  }
}
