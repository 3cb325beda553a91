/*
 * Checks the capture, save and gallery steps against real files on Robolectric's external storage,
 * which is mounted before each test. saved and temp hold the same paths the app builds from the
 * root and the two folder strings. A test can therefore read what a screen wrote, or seed files
 * for the gallery to list.
 */
package es.com.elsazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saving a drawing, the result screen and the gallery.
 */
public class SaveGalleryTest extends AppTest {

    File saved;
    File temp;

    @Before
    public void mountStorage() {
        // The host's part: a device whose external storage is mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context app = RuntimeEnvironment.getApplication();
        // File(parent, child) joins the two parts, so these paths match the app's root-plus-string
        // paths.
        saved = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.carpetaSave));
        temp = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.carpetaTemp) + "/Temp.png");
    }

    @Test
    public void okCapturesTheDrawingAndOpensTheResult() {
        Activity drawing = DrawingTest.drawingScreen();
        View drawn = drawing.findViewById(R.id.ly_guardar);
        assertTrue(next(drawing, R.id.iv_ok) instanceof Resultado_Activity);
        Bitmap captured = BitmapFactory.decodeFile(temp.getPath());
        // Temp.png has the same size as ly_guardar, so the capture is of that layout.
        assertEquals(drawn.getWidth(), captured.getWidth());
        assertEquals(drawn.getHeight(), captured.getHeight());
    }

    @Test
    public void eachSaveMakesANewFileAndOpensTheGallery() {
        Activity drawing = DrawingTest.drawingScreen();
        tap(drawing, R.id.iv_ok);
        Intent result = shadowOf(drawing).getNextStartedActivity();
        // The same result intent starts two result screens. Each save creates a file of its own,
        // so two files are expected.
        assertTrue(next(start(result), R.id.bt_guardar) instanceof Galeria_Activity);
        next(start(result), R.id.bt_guardar);
        File[] files = saved.listFiles();
        assertEquals(2, files.length);
        // Decoding must give a bitmap, so the saved file is a real image.
        assertNotNull(BitmapFactory.decodeFile(files[0].getPath()));
    }

    /** Opens the gallery over two drawings and a subfolder. */
    Activity gallery() throws IOException {
        Activity menu = next(launch(), R.id.bt_jugar);
        // launch has already made the save folder that these files need. The two empty files and
        // the subfolder let tests check that only files become cards.
        new FileOutputStream(new File(saved, "a.png")).close();
        new FileOutputStream(new File(saved, "b.png")).close();
        new File(saved, "folder").mkdir();
        return next(menu, R.id.iv_gallery);
    }

    static RecyclerView grid(Activity gallery) {
        return gallery.findViewById(R.id.rv);
    }

    @Test
    public void theGalleryShowsEveryFileAsACard() throws IOException {
        RecyclerView grid = grid(gallery());
        // The subfolder gets no card: two files give two cards.
        assertEquals(2, grid.getChildCount());
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void bothOpenAreasShowTheFileInAViewer() throws IOException {
        Activity gallery = gallery();
        View card = grid(gallery).getChildAt(0);
        for (int area : new int[] {R.id.frame_open, R.id.frame_open2}) {
            card.findViewById(area).performClick();
            Intent viewer = shadowOf(gallery).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, viewer.getAction());
            assertEquals("image/*", viewer.getType());
            File shown = new File(viewer.getData().getPath());
            // The viewer is sent a file URI for a file that sits directly inside the save folder.
            assertEquals(Uri.fromFile(shown), viewer.getData());
            assertTrue(shown.isFile() && shown.getParentFile().equals(saved));
        }
    }

    @Test
    public void deleteAsksFirstThenRemovesTheFileAndItsCard() throws IOException {
        RecyclerView grid = grid(gallery());
        grid.getChildAt(0).findViewById(R.id.frame_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // idle runs whatever the click posted on the main looper before the counts are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, saved.listFiles(File::isFile).length);
        assertEquals(2, grid.getChildCount());

        grid.getChildAt(0).findViewById(R.id.frame_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, saved.listFiles(File::isFile).length);
        assertEquals(1, grid.getChildCount());
    }
}
