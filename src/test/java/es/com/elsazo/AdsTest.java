/*
 * Walks the app with AppTest's helpers and checks ads and rating through Robolectric. The count of
 * shown dialogs measures interstitials, the shadow package manager fakes a store install, and log
 * lines tagged AppEventsLogger record the analytics calls.
 */
package es.com.elsazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import es.com.elsazo.anu.activity.ActivityDialogStars;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The rate dialog, the ads and the app events.
 */
public class AdsTest extends AppTest {

    @Test
    public void aScreenFillsItsBannerSlot() {
        Activity menu = next(launch(), R.id.bt_jugar);
        assertEquals(1, ((ViewGroup) menu.findViewById(R.id.hueco_banner)).getChildCount());
    }

    @Test
    public void anInterstitialShowsOnEverySecondEntry() {
        Activity start = launch();
        // setUpHost clears showSplash. The start screen sets it, the menu finds it set and shows
        // one interstitial, the heads screen sets it again, and the drawing screen shows the
        // second.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        Activity menu = next(start, R.id.bt_jugar);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Activity heads = next(menu, R.id.iv_start);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        next(heads, R.id.iv_cabeza1);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void theRateDialogOpensOnceForStoreInstalls() {
        Activity menu = next(launch(), R.id.bt_jugar);
        // Marks the app as installed from the store, which is the case in which the menu offers
        // the rate dialog.
        menu.getPackageManager().setInstallerPackageName("es.com.elsazo", "com.android.vending");
        Activity dialog = next(menu, R.id.iv_start);
        assertTrue(dialog instanceof ActivityDialogStars);
        tap(dialog, R.id.bt_later);
        assertTrue(dialog.isFinishing());
        // The second tap on start reaches the heads, so the dialog opens only once.
        assertTrue(next(menu, R.id.iv_start) instanceof Cabeza_Activity);
    }

    @Test
    public void rateOpensTheStorePage() {
        Activity menu = next(launch(), R.id.bt_jugar);
        menu.getPackageManager().setInstallerPackageName("es.com.elsazo", "com.android.vending");
        // Here settings is the first tap, and it too opens the rate dialog.
        Activity dialog = next(menu, R.id.iv_settings);
        tap(dialog, R.id.bt_rate);
        Intent store = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=es.com.elsazo", store.getDataString());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void screensReportResumeAndPause() {
        Activity heads = next(next(launch(), R.id.bt_jugar), R.id.iv_start);
        tap(heads, R.id.iv_cabeza1);
        // Built from the head tap's intent so it gets its "cabeza" extra. pause runs onPause,
        // which must log deactivateApp.
        Robolectric.buildActivity(Pintar_Activity.class, shadowOf(heads).getNextStartedActivity()).setup().pause();
        Robolectric.buildActivity(Menu_Activity.class).setup().pause();
        Robolectric.buildActivity(Galeria_Activity.class).setup().pause();
        StringBuilder events = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppEventsLogger")) {
            events.append(item.msg).append('\n');
        }
        for (String screen : new String[] {"Pintar_Activity", "Menu_Activity", "Galeria_Activity"}) {
            // Each screen must log activateApp and then deactivateApp on consecutive lines.
            assertTrue(events.toString().contains("activateApp " + screen + "\ndeactivateApp " + screen));
        }
    }
}
