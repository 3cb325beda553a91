/*
 * Runs the main menu, where the start, gallery and settings images each play a press animation and
 * then act. A settings panel toggles sound and vibration. Preferences hold both switches and a
 * first-use flag. On a first tap, if AdConfig enables it and the Play Store installed the app, a
 * rating dialog opens instead. Opening settings disables the three menu images until OK or back
 * closes the panel.
 */
package es.com.elsazo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.appevents.AppEventsLogger;

import es.com.elsazo.anu.AdConfig;
import es.com.elsazo.anu.activity.ActivityDialogStars;
import es.com.elsazo.anu.classes.ClassAnuncios;

public class Menu_Activity extends ClassAnuncios {

    @Bind(R.id.hueco_banner)
    LinearLayout banner;

    @Bind(R.id.iv_start)
    ImageView iv_start;

    @Bind(R.id.iv_gallery)
    ImageView iv_gallery;

    @Bind(R.id.iv_settings)
    ImageView iv_settings;

    @Bind(R.id.iv_sw_sound)
    ImageView iv_sw_sound;

    @Bind(R.id.iv_sw_vib)
    ImageView iv_sw_vib;

    @Bind(R.id.iv_ok)
    ImageView iv_ok;

    @Bind(R.id.ly_settings)
    LinearLayout ly_settings;

    /**
     * This is static so other classes can read it without a menu instance. onCreate loads it from
     * the "sound" preference, and doSound changes only the in-memory value.
     */
    public static boolean soundOn;

    public static boolean vibrationOn;

    /**
     * A single field is reused by every button. Each tap loads a fresh animation into it before
     * attaching the listener.
     */
    Animation animation;

    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_menu);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ButterKnife.bind(this);

        //Anuncios
        loadBanner(banner);

        //Ad Interstitial
        if (Principal_Activity.showSplash) {
            // This is the same alternation as the gallery screen: true shows an interstitial and
            // clears the flag, and false only sets it for the next entry.
            showInterstitial(this);
            Principal_Activity.showSplash = false;
        } else {
            Principal_Activity.showSplash = true;
        }

        //Sharepreferences
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Missing keys default to true, so a first launch has both sound and vibration on.
        soundOn = prefs.getBoolean("sound", true);
        vibrationOn = prefs.getBoolean("vib", true);

    }

    //Initialize sound and vibration button
    private void refreshToggleImages() {

        if (soundOn) {
            iv_sw_sound.setImageResource(R.mipmap.on);
        } else {
            iv_sw_sound.setImageResource(R.mipmap.off);
        }

        if (vibrationOn) {
            iv_sw_vib.setImageResource(R.mipmap.on);
        } else {
            iv_sw_vib.setImageResource(R.mipmap.off);
        }

        // Disabling the three menu images while the panel is open stops them from starting another
        // action. resetMenuButtons undoes this.
        iv_gallery.setEnabled(false);
        iv_settings.setEnabled(false);
        iv_start.setEnabled(false);

    }

    @OnClick(R.id.iv_start)
    public void doStart(View view) {

        // This branch takes the tap only when the rating dialog is enabled, "primeraV" is absent
        // or true, and the installer is the Play Store package. The second installer lookup runs
        // only after the null check passes. For example, a sideloaded install has a null
        // installer, so the tap goes straight to the animation.
        if (AdConfig.rateDialogEnabled && prefs.getBoolean("primeraV", true) && getPackageManager().getInstallerPackageName(getPackageName()) != null && getPackageManager().getInstallerPackageName(getPackageName()).equals("com.android.vending")) {

            // The flag is committed before the dialog opens, so the next tap takes the normal
            // path. The action for this tap is not performed.
            prefs.edit().putBoolean("primeraV", false).commit();
            openStarsDialog();

        } else {

            animation = AnimationUtils.loadAnimation(this, R.anim.buttom);

            iv_start.startAnimation(animation);
            iv_start.setImageResource(R.mipmap.start_a_drawing_activo);

            // Navigation waits for the end callback, so the press animation plays in full before
            // the next screen opens.
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    Intent intent = new Intent(Menu_Activity.this, Cabeza_Activity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    // finish closes the menu so it is not left underneath the next screen.
                    finish();

                }
            });
        }
    }

    @OnClick(R.id.iv_gallery)
    public void doGallery(View view) {

        if (AdConfig.rateDialogEnabled && prefs.getBoolean("primeraV", true) && getPackageManager().getInstallerPackageName(getPackageName()) != null && getPackageManager().getInstallerPackageName(getPackageName()).equals("com.android.vending")) {

            prefs.edit().putBoolean("primeraV", false).commit();
            openStarsDialog();

        } else {

            animation = AnimationUtils.loadAnimation(this, R.anim.buttom);

            iv_gallery.startAnimation(animation);
            iv_gallery.setImageResource(R.mipmap.gallery_activo);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    Intent intent = new Intent(Menu_Activity.this, Galeria_Activity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();

                }
            });
        }
    }

    @OnClick(R.id.iv_settings)
    public void doSettings(View view) {

        if (AdConfig.rateDialogEnabled && prefs.getBoolean("primeraV", true) && getPackageManager().getInstallerPackageName(getPackageName()) != null && getPackageManager().getInstallerPackageName(getPackageName()).equals("com.android.vending")) {

            prefs.edit().putBoolean("primeraV", false).commit();
            openStarsDialog();

        } else {

            animation = AnimationUtils.loadAnimation(this, R.anim.buttom);

            iv_settings.startAnimation(animation);
            iv_settings.setImageResource(R.mipmap.settings_activo);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    // Shows the panel, then refreshToggleImages matches the switch images to the
                    // current values and locks the menu images.
                    ly_settings.setVisibility(View.VISIBLE);
                    refreshToggleImages();

                }
            });
        }
    }

    @OnClick(R.id.iv_ok)
    public void doOk(View view) {

        animation = AnimationUtils.loadAnimation(this, R.anim.buttom);

        iv_ok.startAnimation(animation);
        iv_ok.setImageResource(R.mipmap.ok_activo);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                ly_settings.setVisibility(View.GONE);
                // The toggles are saved only here. Closing the panel with back keeps the in-memory
                // values but does not write them.
                prefs.edit().putBoolean("sound", soundOn).commit();
                prefs.edit().putBoolean("vib", vibrationOn).commit();
                resetMenuButtons();

            }
        });
    }

    @OnClick(R.id.iv_sw_sound)
    public void doSound(View view) {

        // Flips the in-memory value and its image together. Nothing is persisted until OK is
        // pressed.
        if (soundOn) {
            iv_sw_sound.setImageResource(R.mipmap.off);
            soundOn = false;
        } else {
            iv_sw_sound.setImageResource(R.mipmap.on);
            soundOn = true;
        }
    }

    @OnClick(R.id.iv_sw_vib)
    public void doVib(View view) {

        // This is the same toggle as doSound, applied to vibration.
        if (vibrationOn) {
            iv_sw_vib.setImageResource(R.mipmap.off);
            vibrationOn = false;
        } else {
            iv_sw_vib.setImageResource(R.mipmap.on);
            vibrationOn = true;
        }

    }

    //Restart buttons images
    private void resetMenuButtons() {

        // Returns all four images to their resting look, replacing the pressed images set during a
        // tap.
        iv_gallery.setImageResource(R.mipmap.gallery_reposo);
        iv_settings.setImageResource(R.mipmap.settings_reposo);
        iv_start.setImageResource(R.mipmap.start_a_drawing_reposo);
        iv_ok.setImageResource(R.mipmap.ok_reposo);

        iv_gallery.setEnabled(true);
        iv_settings.setEnabled(true);
        iv_start.setEnabled(true);

    }

    @Override
    public void onBackPressed() {

        // Back first closes an open settings panel. Only when the panel is hidden does back leave
        // for Principal_Activity.
        if (ly_settings.getVisibility() == View.VISIBLE) {

            ly_settings.setVisibility(View.GONE);
            resetMenuButtons();

        } else {

            // The flag is cleared before leaving, the same way the gallery's back handler does.
            Principal_Activity.showSplash = false;
            Intent intent = new Intent(this, Principal_Activity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with deactivateApp in onPause so that logged app sessions follow the visible
        // lifetime of the screen.
        AppEventsLogger.activateApp(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppEventsLogger.deactivateApp(this);
    }

    public void openStarsDialog() {

        // Starts the rating screen as a separate activity without finishing the menu, so the menu
        // stays underneath.
        startActivity(new Intent(this, ActivityDialogStars.class));

    }
}
