/*
 * Renders the launcher screen's whole window into a bitmap and saves it as a PNG.
 */
package es.com.elsazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The README's start command, not a test: starts the app as a tap on its icon does and writes
 * what shows to target/start.png.
 */
public class StartExample extends AppTest {

    @Test
    public void start() throws IOException {
        View screen = launch().getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The path is relative to the working directory, and FileOutputStream throws when target
        // does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
