/*
 * Shows the files saved in the app's folder on external storage as a two-column grid under an ad
 * banner. onCreate sets up a full-screen window, binds the views and loads the banner. It then
 * flips the shared showSplash flag to decide on an interstitial and feeds the folder's regular
 * files to an RVAdapter. The gap under each item scales with the screen width in dp. Back returns
 * to Menu_Activity with the flag cleared.
 */
package es.com.elsazo;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.appevents.AppEventsLogger;

import es.com.elsazo.Utils.RVAdapter;
import es.com.elsazo.anu.classes.ClassAnuncios;

import java.io.File;
import java.util.ArrayList;

public class Galeria_Activity extends ClassAnuncios {

    @Bind(R.id.hueco_banner)
    LinearLayout banner;

    @Bind(R.id.rv)
    RecyclerView rv;

    private String folderPath;

    private ArrayList<File> photoFiles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // This must run before setContentView, because Android rejects window features requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_galeria);

        // This runs after setContentView so the ids resolve. banner and rv stay null until this
        // call, and loadBanner needs banner.
        ButterKnife.bind(this);

        //Anuncios
        loadBanner(banner);

        //Ad Interstitial
        if (Principal_Activity.showSplash) {
            // The flag alternates between screen openings: true shows an interstitial and clears
            // it, and false only sets it, so an ad appears on every other entry.
            showInterstitial(this);
            Principal_Activity.showSplash = false;
        } else {
            Principal_Activity.showSplash = true;
        }

        //Get saved drawings from the folder
        folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + this.getResources().getString(R.string.carpetaSave);

        File f = new File(folderPath);
        File[] files = f.listFiles();
        // listFiles returns null when the folder is missing or cannot be listed. An empty array
        // gives an empty grid instead of a crash.
        if (files == null) {
            files = new File[0];
        }

        photoFiles = new ArrayList<File>();

        for (int i = 0; i < files.length; i++) {

            try {

                // Only regular files are kept and subdirectories are skipped. The order is
                // whatever listFiles returns, because no sorting is done.
                if (files[i].isFile()) {
                    photoFiles.add(files[i]);
                }

            } catch (Exception e) {
            }

        }

        //Initialize recycler view
        RVAdapter adapter = new RVAdapter(photoFiles, this);
        rv.setAdapter(adapter);

        //Initialize grid
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = getResources().getDisplayMetrics().density;
        float dpWidth = outMetrics.widthPixels / density;

        rv.setHasFixedSize(true);
        rv.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));

        //Add decoration
        int px = (int) (46 * dpWidth / 800);
        // The bottom gap is 46 px for every 800 dp of width, truncated. For example, a 1080 px
        // wide screen at density 2.625 is about 411.4 dp, and 46*411.4/800 is about 23.7, so the
        // gap is 23 px.
        rv.addItemDecoration(new SpacingDecoration(px));

    }

    @Override
    public void onBackPressed() {

        // The flag is cleared so that Menu_Activity's onCreate sees false and skips its
        // interstitial, then sets the flag back to true.
        Principal_Activity.showSplash = false;
        Intent intent = new Intent(Galeria_Activity.this, Menu_Activity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();

    }

    @Override
    protected void onResume() {
        super.onResume();
        AppEventsLogger.activateApp(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppEventsLogger.deactivateApp(this);
    }

    /**
     * Adds a fixed gap under every grid cell, the last row included. The top, left and right
     * offsets stay zero.
     */
    public class SpacingDecoration extends RecyclerView.ItemDecoration {

        private int bottomSpacing;

        public SpacingDecoration(int bottom) {
            bottomSpacing = bottom;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            outRect.bottom = bottomSpacing;

        }
    }
}
