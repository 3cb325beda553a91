/*
 * The launcher screen fills its banner slot, toggles the shared showSplash flag that every screen
 * checks, and makes the two storage folders used by the drawing screen and the gallery. Its one
 * button starts the menu and finishes this screen.
 */
package es.com.elsazo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import es.com.elsazo.anu.classes.ClassAnuncios;

import java.io.File;

/**
 * Start screen, the launcher: it makes the drawing folders and leads to the menu.
 */
public class Principal_Activity extends ClassAnuncios {

    /**
     * Read and flipped by every screen on entry: a screen that finds it set shows an interstitial,
     * so one shows on every second entry.
     */
    public static boolean showSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_principal);

        //Anuncios
        loadBanner(findViewById(R.id.hueco_banner));

        //Ad Interstitial
        if (showSplash) {
            // showSplash starts false as a static default, so the launch itself shows no
            // interstitial and leaves the flag set for the menu.
            showInterstitial(this);
            showSplash = false;
        } else {
            showSplash = true;
        }

        // Pintar_Activity writes into carpetaTemp and the gallery lists carpetaSave: both are
        // made here.
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The resource strings are appended straight to the root path, so each must begin with a
        // separator. mkdirs also makes missing parents, and its false result for an existing
        // folder is ignored.
        new File(root + getResources().getString(R.string.carpetaSave)).mkdirs();
        new File(root + getResources().getString(R.string.carpetaTemp)).mkdirs();

        findViewById(R.id.bt_jugar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Principal_Activity.this, Menu_Activity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();

            }
        });
    }
}
