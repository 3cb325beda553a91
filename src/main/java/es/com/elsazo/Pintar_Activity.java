/*
 * Runs the painting screen, where the user paints over a chosen head image made of three bitmap
 * layers. The user picks a brush size and a comb (shader) type, and can undo, redo or clear
 * strokes. Confirming saves a PNG snapshot of the drawing area and opens the result screen. Views
 * are bound with ButterKnife in onCreate. The pattern toolbar handlers (deshacer, rehacer, borrar,
 * ok) reset every button to its resting image, play a press animation and act only when that
 * animation ends. The brush and comb option handlers act at once. The painting view reports its
 * size through onResize, which hands it the head layers loaded in onCreate. Static flags are
 * shared with other screens. showSplash alternates whether an interstitial ad is shown, and
 * isDrawingEnabled is cleared while the capture is taken.
 */
package es.com.elsazo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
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

import es.com.elsazo.Utils.ClasePintar;
import es.com.elsazo.Utils.ViewSnapshot;
import es.com.elsazo.anu.classes.ClassAnuncios;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Pintar_Activity extends ClassAnuncios implements ClasePintar.SizeChangedListener{

    /**
     * Filled by ButterKnife.bind in onCreate; none of these views can be used before that call.
     */
    @Bind(R.id.hueco_banner) LinearLayout banner;
    @Bind(R.id.ly_desplegable_peines) LinearLayout ly_desplegable_peines;
    @Bind(R.id.ly_desplegable_pinceles) LinearLayout ly_desplegable_pinceles;
    @Bind(R.id.ly_guardar) LinearLayout ly_guardar;
    @Bind(R.id.ly_barra) LinearLayout ly_barra;
    @Bind(R.id.ly_botonera) LinearLayout ly_botonera;

    @Bind(R.id.iv_pincel) ImageView iv_pincel;
    @Bind(R.id.iv_intensidad) ImageView iv_intensidad;
    @Bind(R.id.iv_deshacer) ImageView iv_deshacer;
    @Bind(R.id.iv_rehacer) ImageView iv_rehacer;
    @Bind(R.id.iv_borrar) ImageView iv_borrar;
    @Bind(R.id.iv_ok) ImageView iv_ok;

    /**
     * The painting view. It reports size changes back to this activity through onResize and is set
     * to software rendering in onCreate.
     */
    @Bind(R.id.view) ClasePintar vista;

    Animation animation;
    /**
     * Static so that playMusic and pauseMusic can reach it without an instance. It exists only
     * between onResume and onPause, and only while sound is on, so those methods may be called
     * only in that window.
     */
    static MediaPlayer mediaPlayer;
    ViewSnapshot screenCapture;
    Bitmap savedBitmap;
    /**
     * Cleared while saveDrawing captures the screen and set back to true right after, in both the
     * mounted and the unmounted case.
     */
    public static boolean isDrawingEnabled = true;

    /**
     * The three layers of the selected head. loadHeadLayers fills them and onResize passes them to
     * the painting view. They stay null if the "cabeza" extra is outside 1 to 4.
     */
    Bitmap headLayer1;
    Bitmap headLayer2;
    Bitmap headLayer3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both window settings must be applied before setContentView, because a window feature
        // cannot be requested once the content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_pintar);
        // Binding comes after setContentView so that the views to be looked up already exist.
        ButterKnife.bind(this);

        //Anuncios
        loadBanner(banner);

        // The flag flips on each entry. For example, if showSplash is true, the ad is shown and
        // the flag becomes false. On the next entry no ad is shown and the flag becomes true
        // again.
        if(Principal_Activity.showSplash){
            showInterstitial(this);
            Principal_Activity.showSplash = false;
        }else{
            Principal_Activity.showSplash = true;
        }

        // The listener is registered before the first layout, so onResize can hand over the head
        // layers as soon as the view knows its size.
        vista.setListener(this);
        vista.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        loadHeadLayers();
        resetButtonImages();
    }

    private void loadHeadLayers(){
        // getExtras() returns null when the launching intent has no extras at all, so that intent
        // must carry at least one extra. If "cabeza" is absent, 1 is used.
        int head = getIntent().getExtras().getInt("cabeza",1);

        switch (head){
            case 1:

                headLayer1 = BitmapFactory.decodeResource(getResources(), R.mipmap.cabeza1_1);
                headLayer2 = BitmapFactory.decodeResource(getResources(), R.mipmap.cabeza1_2);
                headLayer3 = BitmapFactory.decodeResource(getResources(), R.mipmap.cabeza1_3);

                break;
            case 2:

                headLayer1 = BitmapFactory.decodeResource(getResources(), R.mipmap.cabeza2_1);
                headLayer2 = BitmapFactory.decodeResource(getResources(), R.mipmap.cabeza2_2);
                headLayer3 = BitmapFactory.decodeResource(getResources(), R.mipmap.cabeza2_3);

                break;
            case 3:

                headLayer1 = BitmapFactory.decodeResource(getResources(), R.mipmap.cabeza3_1);
                headLayer2 = BitmapFactory.decodeResource(getResources(), R.mipmap.cabeza3_2);
                headLayer3 = BitmapFactory.decodeResource(getResources(), R.mipmap.cabeza3_3);

                break;
            case 4:

                headLayer1 = BitmapFactory.decodeResource(getResources(), R.mipmap.cabeza4_1);
                headLayer2 = BitmapFactory.decodeResource(getResources(), R.mipmap.cabeza4_2);
                headLayer3 = BitmapFactory.decodeResource(getResources(), R.mipmap.cabeza4_3);

                break;
        }
    }

    /**
     * Returns the toolbar to its idle state: both drop-down panels hidden and each of the six
     * buttons showing its resting image. Most handlers call it first, so only the button just
     * pressed shows its active image.
     */
    private void resetButtonImages(){
        ly_desplegable_peines.setVisibility(View.GONE);
        ly_desplegable_pinceles.setVisibility(View.GONE);
        iv_pincel.setImageResource(R.mipmap.pincel_reposo);
        iv_intensidad.setImageResource(R.mipmap.intensidad_reposo);
        iv_deshacer.setImageResource(R.mipmap.deshacer_reposo);
        iv_rehacer.setImageResource(R.mipmap.rehacer_reposo);
        iv_borrar.setImageResource(R.mipmap.borrar_reposo);
        iv_ok.setImageResource(R.mipmap.ok2_reposo);
    }

    @OnClick(R.id.iv_pincel)
    public void doPinceles(View v){
        // Works as a toggle. If the brush panel is open, the tap closes it once the press
        // animation ends. Otherwise the reset first closes the comb panel, then the brush button
        // shows its active image and the brush panel opens after the animation.
        if(ly_desplegable_pinceles.getVisibility() == View.VISIBLE){
            animation = AnimationUtils.loadAnimation(this, R.anim.buttom);
            iv_pincel.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    resetButtonImages();
                }
            });
        }else{
            resetButtonImages();
            animation = AnimationUtils.loadAnimation(this, R.anim.buttom);
            iv_pincel.startAnimation(animation);
            iv_pincel.setImageResource(R.mipmap.pincel_activo);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    ly_desplegable_pinceles.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @OnClick(R.id.iv_intensidad)
    public void doIntensidad(View v){
        // The same toggle as doPinceles, but the intensity button opens and closes the comb panel,
        // ly_desplegable_peines.
        if(ly_desplegable_peines.getVisibility() == View.VISIBLE){
            animation = AnimationUtils.loadAnimation(this, R.anim.buttom);
            iv_intensidad.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    resetButtonImages();
                }
            });
        }else{
            resetButtonImages();
            animation = AnimationUtils.loadAnimation(this, R.anim.buttom);
            iv_intensidad.startAnimation(animation);
            iv_intensidad.setImageResource(R.mipmap.intensidad_activo);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    ly_desplegable_peines.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * The button is disabled for the length of the animation, so a second tap cannot queue another
     * undo. The undo itself runs when the animation ends, after which the button is enabled again
     * and the toolbar reset.
     */
    @OnClick(R.id.iv_deshacer)
    public void doDeshacer(View v){
        resetButtonImages();
        animation = AnimationUtils.loadAnimation(this, R.anim.buttom);
        iv_deshacer.startAnimation(animation);
        iv_deshacer.setImageResource(R.mipmap.deshacer_activo);
        iv_deshacer.setEnabled(false);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                vista.undo();
                iv_deshacer.setEnabled(true);
                resetButtonImages();
            }
        });
    }

    /**
     * Follows the same pattern as doDeshacer: the button is disabled during the animation, and
     * redo runs when it ends.
     */
    @OnClick(R.id.iv_rehacer)
    public void doRehacer(View v){
        resetButtonImages();
        animation = AnimationUtils.loadAnimation(this, R.anim.buttom);
        iv_rehacer.startAnimation(animation);
        iv_rehacer.setImageResource(R.mipmap.rehacer_activo);
        iv_rehacer.setEnabled(false);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                vista.redo();
                iv_rehacer.setEnabled(true);
                resetButtonImages();
            }
        });
    }

    /**
     * Follows the same pattern as doDeshacer: the button is disabled during the animation, and the
     * canvas is cleared when it ends.
     */
    @OnClick(R.id.iv_borrar)
    public void doBorrar(View v){
        resetButtonImages();
        animation = AnimationUtils.loadAnimation(this, R.anim.buttom);
        iv_borrar.startAnimation(animation);
        iv_borrar.setImageResource(R.mipmap.borrar_activo);
        iv_borrar.setEnabled(false);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                vista.clear();
                iv_borrar.setEnabled(true);
                resetButtonImages();
            }
        });
    }

    /**
     * The button is not enabled again here, because saveDrawing ends the activity.
     */
    @OnClick(R.id.iv_ok)
    public void doOk(View v){
        resetButtonImages();
        animation = AnimationUtils.loadAnimation(this, R.anim.buttom);
        iv_ok.startAnimation(animation);
        iv_ok.setImageResource(R.mipmap.ok2_activo);
        iv_ok.setEnabled(false);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                saveDrawing();
                resetButtonImages();
            }
        });
    }

    /**
     * Hides both bars and turns drawing off before taking the snapshot, so the capture shows the
     * drawing without the controls.
     */
    private void saveDrawing() {
        resetButtonImages();
        ly_barra.setVisibility(View.INVISIBLE);
        ly_botonera.setVisibility(View.INVISIBLE);
        isDrawingEnabled = false;
        vista.invalidate();

        //Captura del Screen
        screenCapture = new ViewSnapshot(this, ly_guardar);
        // The snapshot covers only the ly_guardar container, not the whole screen.
        savedBitmap = screenCapture.capture();

        //Compruebo que existe la memoria externa
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Cargamos previamente el directorio
            File carpeta = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + getResources().getString(R.string.carpetaTemp));
            // Creamos la excritura del fichero
            File outFile = new File(carpeta, "Temp.png");
            // Creamos el canal de salida
            FileOutputStream os = null;
            try {
                os = new FileOutputStream(outFile);
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                os.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            ly_barra.setVisibility(View.VISIBLE);
            ly_botonera.setVisibility(View.VISIBLE);
        }
        isDrawingEnabled = true;

        //Ir a la siguiente pantalla
        Intent i = new Intent(this, Resultado_Activity.class);
        startActivity(i);
        overridePendingTransition(0, 0);
        finish();
    }

    @OnClick(R.id.iv_pincel_peq)
    public void doPincel1(View v){
        resetButtonImages();
        // The value 1, 2 or 3 is passed as is to the painting view. The reset call also closes the
        // brush panel after a choice.
        vista.setPincelSize(1);
    }

    @OnClick(R.id.iv_pincel_med)
    public void doPincel2(View v){
        resetButtonImages();
        vista.setPincelSize(2);
    }

    @OnClick(R.id.iv_pincel_gran)
    public void doPincel3(View v){
        resetButtonImages();
        vista.setPincelSize(3);
    }

    @OnClick(R.id.iv_peine1)
    public void doPeine1(View v){
        resetButtonImages();
        // The value 1 or 2 chooses the painting view's shader, and the reset call also closes the
        // comb panel.
        vista.setShaderType(1);
    }

    @OnClick(R.id.iv_peine2)
    public void doPeine2(View v){
        resetButtonImages();
        vista.setShaderType(2);
    }

    @Override
    public void onBackPressed(){
        // Setting the flag to false means the next entry to this screen shows no interstitial,
        // because onCreate then takes the branch that only sets the flag back to true.
        Principal_Activity.showSplash = false;
        Intent i = new Intent(this, Cabeza_Activity.class);
        startActivity(i);
        overridePendingTransition(0, 0);
        finish();
    }

    //Musica
    public static void playMusic(){
        // Restarts the track from the beginning and loops it. This needs a live player, which
        // exists only between onResume and onPause while sound is on.
        mediaPlayer.seekTo(0);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }

    public static void pauseMusic(){
        mediaPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //Log de facebook analitics
        AppEventsLogger.activateApp(this);

        //Musica
        if(Menu_Activity.soundOn){
            // A new player is created on every resume, because onPause releases the previous one.
            mediaPlayer = MediaPlayer.create(this, R.raw.sound);
            mediaPlayer.setLooping(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        //Log de facebook analitics
        AppEventsLogger.deactivateApp(this);

        //Musica
        if(Menu_Activity.soundOn){
            // release frees the player's native resources. Setting the field to null afterwards
            // keeps a released instance from being used again.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onResize() {
        // The painting view calls this when its size changes, including at the first layout. It
        // passes the view's current width and height along with the three head layers.
        vista.setImages(headLayer1, headLayer2, headLayer3, vista.getWidth(), vista.getHeight());
    }
}
