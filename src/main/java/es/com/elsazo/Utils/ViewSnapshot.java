/*
 * Turns one view into a bitmap through its drawing cache; each capture call builds a fresh bitmap
 * and replaces the stored one.
 */
package es.com.elsazo.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

/**
 * Captures a snapshot of a view
 */
public class ViewSnapshot {

    Context context;
    View view;
    Bitmap snapshot;

    public ViewSnapshot(Context context, View viewCapture) {
        this.context = context;
        this.view = viewCapture;
    }

    public Bitmap capture() {
        view.setDrawingCacheEnabled(true);
        // Measures with no size limit in either direction before the cache is built.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.buildDrawingCache(true);
        snapshot = Bitmap.createBitmap(view.getDrawingCache());
        return snapshot;
    }

}
