/*
 * Decodes the captured drawing once in onCreate and keeps it in fields along with the storage
 * root, so saveDrawing writes exactly the bitmap on screen. Entry also fills the banner and flips
 * showSplash as every screen does. Back clears the flag and restarts the menu.
 */
package es.com.elsazo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import es.com.elsazo.anu.classes.ClassAnuncios;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Result screen: shows Temp.png, the drawing that Pintar_Activity captured, and saves it to the
 * gallery's folder.
 */
public class Resultado_Activity extends ClassAnuncios {

    String root;

    Bitmap drawing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_resultado);

        //Anuncios
        loadBanner(findViewById(R.id.hueco_banner));

        //Ad Interstitial
        if (Principal_Activity.showSplash) {
            showInterstitial(this);
            Principal_Activity.showSplash = false;
        } else {
            Principal_Activity.showSplash = true;
        }

        root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // decodeFile gives null when the file is missing or unreadable, and the image view then
        // shows nothing.
        drawing = BitmapFactory.decodeFile(root + getResources().getString(R.string.carpetaTemp) + "/Temp.png");
        ((ImageView) findViewById(R.id.iv_resultado)).setImageBitmap(drawing);

        findViewById(R.id.bt_guardar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveDrawing();
            }
        });
    }

    /**
     * Writes the drawing as a new file with a name of its own in carpetaSave, then opens the
     * gallery.
     */
    private void saveDrawing() {

        File carpeta = new File(root + getResources().getString(R.string.carpetaSave));
        try {
            // createTempFile picks a name that is free in carpeta ("dibujo", then digits, then
            // ".png") and creates the file, so saves never overwrite one another. It throws
            // IOException when carpeta is missing.
            FileOutputStream os = new FileOutputStream(File.createTempFile("dibujo", ".png", carpeta));
            // PNG is lossless, so the quality value of 100 is ignored.
            drawing.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.close();
        } catch (IOException e) {
            // A failed write is only printed, and the gallery still opens below.
            e.printStackTrace();
        }

        Intent intent = new Intent(this, Galeria_Activity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        // Finishing keeps this screen off the back stack.
        finish();

    }

    @Override
    public void onBackPressed() {

        Principal_Activity.showSplash = false;
        Intent intent = new Intent(this, Menu_Activity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();

    }
}
