/*
 * This is a plain Activity rather than a ClassAnuncios, so it shows no ads. Both buttons finish
 * it; rate first starts the store page for this package.
 */
package es.com.elsazo.anu.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import es.com.elsazo.R;

/**
 * Rate-us dialog: rate opens this app's page in the store, later just closes.
 */
public class ActivityDialogStars extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_stars);

        findViewById(R.id.bt_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                finish();
            }
        });

        findViewById(R.id.bt_later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
