/*
 * Drives the drawing screen with real touch events and reads the results back as pixel colours at
 * the canvas centre or at a set offset. Every scenario opens head 3, whose untouched canvas shows
 * HAIR and whose stroked area shows the chosen comb's colour. One colour comparison therefore
 * tells whether a stroke, brush size, undo or clear took effect. Vibration, sound and back
 * navigation are checked through Robolectric's shadows and the intents each screen starts.
 */
package es.com.elsazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The head choice and the drawing screen.
 */
public class DrawingTest extends AppTest {

    // Head 3's layers: the hair drawn first, then the textures of comb 1 and comb 2.
    static final int HAIR = 0xFFF9A825;
    static final int COMB1 = 0xFFD7A98C;
    static final int COMB2 = 0xFF80DEEA;

    static Activity drawingScreen() {
        Activity menu = next(launch(), R.id.bt_jugar);
        Activity heads = next(menu, R.id.iv_start);
        Activity drawing = next(heads, R.id.iv_cabeza3);
        // Cabeza_Activity sends index 2 plus 1, so the third head's extra is 3.
        assertEquals(3, drawing.getIntent().getIntExtra("cabeza", 0));
        return drawing;
    }

    /** The colour that the view shows at x, halfway down, with the razor hidden as for a save. */
    static int pixel(View view, int x) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // isDrawingEnabled is static and is set back to true afterwards, so drawing must be on
        // when this is called.
        Pintar_Activity.isDrawingEnabled = false;
        view.draw(new Canvas(bitmap));
        Pintar_Activity.isDrawingEnabled = true;
        return bitmap.getPixel(x, view.getHeight() / 2);
    }

    static int centre(View view) {
        return pixel(view, view.getWidth() / 2);
    }

    static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // DOWN lands 20 px above the middle and every other action 20 px below, so a stroke is a
        // 40 px vertical line through the centre.
        float y = view.getHeight() / 2f + (action == MotionEvent.ACTION_DOWN ? -20 : 20);
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() / 2f, y, 0));
    }

    static void stroke(View view) {
        touch(view, MotionEvent.ACTION_DOWN);
        touch(view, MotionEvent.ACTION_MOVE);
        touch(view, MotionEvent.ACTION_UP);
    }

    @Test
    public void theChosenHeadFillsTheCanvas() {
        assertEquals(HAIR, centre(drawingScreen().findViewById(R.id.view)));
    }

    @Test
    public void aStrokeRevealsTheChosenCombsTexture() {
        Activity drawing = drawingScreen();
        View canvas = drawing.findViewById(R.id.view);
        stroke(canvas);
        // Comb 1 is the comb in use before any comb is picked.
        assertEquals(COMB1, centre(canvas));

        // intensidad opens the comb list, and picking a comb closes it again.
        tap(drawing, R.id.iv_intensidad);
        assertEquals(View.VISIBLE, drawing.findViewById(R.id.ly_desplegable_peines).getVisibility());
        tap(drawing, R.id.iv_peine2);
        assertEquals(View.GONE, drawing.findViewById(R.id.ly_desplegable_peines).getVisibility());
        stroke(canvas);
        assertEquals(COMB2, centre(canvas));
    }

    @Test
    public void theBrushSizeSetsTheStrokesWidth() {
        Activity drawing = drawingScreen();
        View canvas = drawing.findViewById(R.id.view);
        tap(drawing, R.id.iv_pincel);
        tap(drawing, R.id.iv_pincel_peq);
        stroke(canvas);
        // A point 4% of the width beside the stroke: outside a small stroke, inside a large one.
        int x = canvas.getWidth() / 2 + canvas.getWidth() * 4 / 100;
        assertEquals(HAIR, pixel(canvas, x));
        tap(drawing, R.id.iv_pincel);
        tap(drawing, R.id.iv_pincel_gran);
        stroke(canvas);
        assertEquals(COMB1, pixel(canvas, x));
    }

    @Test
    public void undoRedoAndClear() {
        Activity drawing = drawingScreen();
        View canvas = drawing.findViewById(R.id.view);
        stroke(canvas);
        tap(drawing, R.id.iv_deshacer);
        assertEquals(HAIR, centre(canvas));
        tap(drawing, R.id.iv_rehacer);
        assertEquals(COMB1, centre(canvas));
        tap(drawing, R.id.iv_borrar);
        assertEquals(HAIR, centre(canvas));
        // Clear also empties the redo history, so redo brings nothing back.
        tap(drawing, R.id.iv_rehacer);
        assertEquals(HAIR, centre(canvas));
    }

    @Test
    public void touchVibratesOnlyWhenVibrationIsOn() {
        Context app = RuntimeEnvironment.getApplication();
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        stroke(drawingScreen().findViewById(R.id.view));
        // With vibration on by default, one stroke gives a 50 ms buzz.
        assertEquals(50, shadowOf(vibrator).getMilliseconds());

        shadowOf(vibrator).reset();
        // commit writes at once, so the new path through the menu below reads the new value.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("vib", false).commit();
        stroke(drawingScreen().findViewById(R.id.view));
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void soundPlaysWhileTheFingerIsDown() {
        View canvas = drawingScreen().findViewById(R.id.view);
        touch(canvas, MotionEvent.ACTION_DOWN);
        // Playback relies on the media info set in setUpHost; without it Robolectric's player has
        // no data source to play.
        assertTrue(Pintar_Activity.mediaPlayer.isPlaying());
        touch(canvas, MotionEvent.ACTION_UP);
        assertFalse(Pintar_Activity.mediaPlayer.isPlaying());
    }

    @Test
    public void backGoesToTheHeadsThenTheMenu() {
        Activity drawing = drawingScreen();
        drawing.onBackPressed();
        Intent heads = shadowOf(drawing).getNextStartedActivity();
        assertEquals(Cabeza_Activity.class.getName(), heads.getComponent().getClassName());
        Activity headScreen = start(heads);
        headScreen.onBackPressed();
        // Back from the heads goes to the menu, as Cabeza_Activity.onBackPressed starts it.
        assertEquals(Menu_Activity.class.getName(), shadowOf(headScreen).getNextStartedActivity().getComponent().getClassName());
    }
}
