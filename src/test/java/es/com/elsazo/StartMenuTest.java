/*
 * Covers the launcher and menu screens: folder creation, the buttons that leave the menu, the
 * settings panel and back navigation. Settings are read back from the default shared preferences
 * and from the menu's static soundOn and vibrationOn fields.
 */
package es.com.elsazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;

import java.io.File;

/**
 * The start screen and the menu.
 */
public class StartMenuTest extends AppTest {

    @Test
    public void theStartScreenMakesTheFoldersAndOpensTheMenu() {
        Activity start = launch();
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        assertTrue(new File(root + start.getString(R.string.carpetaSave)).isDirectory());
        assertTrue(new File(root + start.getString(R.string.carpetaTemp)).isDirectory());
        assertTrue(next(start, R.id.bt_jugar) instanceof Menu_Activity);
        // The start screen finishes itself once the menu has been started.
        assertTrue(start.isFinishing());
    }

    @Test
    public void startAndGalleryOpenTheirScreens() {
        assertTrue(next(next(launch(), R.id.bt_jugar), R.id.iv_start) instanceof Cabeza_Activity);
        assertTrue(next(next(launch(), R.id.bt_jugar), R.id.iv_gallery) instanceof Galeria_Activity);
    }

    @Test
    public void settingsAreSavedByOkOnly() {
        Activity menu = next(launch(), R.id.bt_jugar);
        tap(menu, R.id.iv_settings);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ly_settings).getVisibility());
        // While settings are open, start is disabled.
        assertFalse(menu.findViewById(R.id.iv_start).isEnabled());
        tap(menu, R.id.iv_sw_sound);
        tap(menu, R.id.iv_ok);
        assertEquals(View.GONE, menu.findViewById(R.id.ly_settings).getVisibility());
        assertTrue(menu.findViewById(R.id.iv_start).isEnabled());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(menu);
        // Sound defaults to on, so one toggle followed by ok stores false.
        assertFalse(prefs.getBoolean("sound", true));

        tap(menu, R.id.iv_settings);
        tap(menu, R.id.iv_sw_vib);
        menu.onBackPressed();
        assertEquals(View.GONE, menu.findViewById(R.id.ly_settings).getVisibility());
        // Back closes the panel without saving, so vib keeps its default of true.
        assertTrue(prefs.getBoolean("vib", true));

        // A fresh menu loads the stored preferences into its static fields.
        next(launch(), R.id.bt_jugar);
        assertFalse(Menu_Activity.soundOn);
        assertTrue(Menu_Activity.vibrationOn);
    }

    @Test
    public void backGoesFromTheMenuToTheStartAndThenLeaves() {
        Activity menu = next(launch(), R.id.bt_jugar);
        menu.onBackPressed();
        // Back from the menu starts a new start screen, since the first one finished.
        Activity start = start(shadowOf(menu).getNextStartedActivity());
        assertTrue(start instanceof Principal_Activity);
        start.onBackPressed();
        // Back on the start screen finishes it, which leaves the app.
        assertTrue(start.isFinishing());
    }
}
