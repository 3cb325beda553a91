/*
 * Lets the user pick one of four heads and starts Pintar_Activity with the pick, finishing itself
 * so it leaves the back stack. On entry it fills its banner slot and flips the shared
 * Principal_Activity.showSplash flag, showing an interstitial only when it finds the flag set.
 * Back clears that flag and starts the menu anew.
 */
package es.com.elsazo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import es.com.elsazo.anu.classes.ClassAnuncios;

/**
 * Head choice: picking head N opens the drawing screen with the extra "cabeza" = N.
 */
public class Cabeza_Activity extends ClassAnuncios {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android throws once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_cabeza);

        //Anuncios
        loadBanner(findViewById(R.id.hueco_banner));

        //Ad Interstitial
        if (Principal_Activity.showSplash) {
            // When the flag is found set, the ad shows and the flag is cleared; when it is found
            // clear, it is set. Successive screens therefore alternate.
            showInterstitial(this);
            Principal_Activity.showSplash = false;
        } else {
            Principal_Activity.showSplash = true;
        }

        int[] heads = {R.id.iv_cabeza1, R.id.iv_cabeza2, R.id.iv_cabeza3, R.id.iv_cabeza4};

        for (int i = 0; i < heads.length; i++) {

            // Index 0 to 3 becomes head 1 to 4, and each pass gets its own final copy for the
            // listener to capture.
            final int cabeza = i + 1;

            findViewById(heads[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(Cabeza_Activity.this, Pintar_Activity.class);
                    intent.putExtra("cabeza", cabeza);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();

                }
            });
        }
    }

    @Override
    public void onBackPressed() {

        // The menu finished itself when it opened this screen, so back starts a new one.
        Principal_Activity.showSplash = false;
        // The flag is cleared first, so the screen this starts finds it clear and shows no
        // interstitial.
        Intent intent = new Intent(this, Menu_Activity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();

    }
}
