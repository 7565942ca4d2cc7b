package teltetia.apps.gunsanimatedweapons;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start example: plays the host's part (media info, frames, input) around the app, landscape
 * 1920x1080. Runs the script named by -Dskrypt (default src/test/resources/start.txt), one command
 * a line: tap x y | swipe x1 y1 x2 y2 | press x y | move x y | release x y | back | frames N |
 * wait ms | shot name (writes target/name.png). A dialog that is showing is drawn centred over the
 * Activity and takes the input, as the window manager would give it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    static ActivityController<GunsAnimatedWeaponsActivity> controller;
    static long down;
    /** Set while the script runs; the tests drive the Activity's window alone. */
    static boolean skrypt;

    /** Starts the app as Android would, with the media the host knows. */
    static GunsAnimatedWeaponsActivity start() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        controller = Robolectric.buildActivity(GunsAnimatedWeaponsActivity.class).setup();
        return controller.get();
    }

    /** The dialog showing on top, if any. */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return skrypt && d != null && d.isShowing() ? d : null;
    }

    /** Where the window manager puts a centred dialog's window on the screen. */
    static float[] rog(Dialog d) {
        View root = controller.get().getWindow().getDecorView(), okno = d.getWindow().getDecorView();
        return new float[]{(root.getWidth() - okno.getWidth()) / 2, (root.getHeight() - okno.getHeight()) / 2};
    }

    /** Draws n frames of the window, as the renderer would, letting posted work run between them. */
    static Bitmap frames(int n) {
        View root = controller.get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            Dialog d = dialog();
            if (d != null) {
                canvas.translate(rog(d)[0], rog(d)[1]);
                d.getWindow().getDecorView().draw(canvas);
            }
        }
        return bitmap;
    }

    static void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) down = now;
        MotionEvent e = MotionEvent.obtain(down, now, action, x, y, 0);
        Dialog d = dialog();
        if (d == null) controller.get().dispatchTouchEvent(e);
        else {
            e.offsetLocation(-rog(d)[0], -rog(d)[1]);
            d.dispatchTouchEvent(e);
        }
        e.recycle();
        frames(1);
    }

    static void run(String line) throws Exception {
        if (line.isBlank() || line.startsWith("#")) return;
        String[] a = line.trim().split("\\s+");
        float[] n = new float[a.length];
        for (int i = 1; i < a.length; i++) n[i] = a[0].equals("shot") ? 0 : Float.parseFloat(a[i]);
        switch (a[0]) {
            case "tap": touch(MotionEvent.ACTION_DOWN, n[1], n[2]); touch(MotionEvent.ACTION_UP, n[1], n[2]); break;
            case "press": touch(MotionEvent.ACTION_DOWN, n[1], n[2]); break;
            case "move": touch(MotionEvent.ACTION_MOVE, n[1], n[2]); break;
            case "release": touch(MotionEvent.ACTION_UP, n[1], n[2]); break;
            case "swipe":
                touch(MotionEvent.ACTION_DOWN, n[1], n[2]);
                for (int i = 1; i <= 5; i++) touch(MotionEvent.ACTION_MOVE, n[1] + (n[3] - n[1]) * i / 5, n[2] + (n[4] - n[2]) * i / 5);
                touch(MotionEvent.ACTION_UP, n[3], n[4]);
                break;
            case "back":
                for (int akcja : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    KeyEvent k = new KeyEvent(akcja, KeyEvent.KEYCODE_BACK);
                    if (dialog() != null) dialog().dispatchKeyEvent(k);
                    else controller.get().dispatchKeyEvent(k);
                }
                break;
            case "frames": frames((int) n[1]); break;
            case "wait": shadowOf(Looper.getMainLooper()).idleFor((long) n[1], TimeUnit.MILLISECONDS); break;
            case "shot":
                new File("target").mkdirs();
                try (FileOutputStream out = new FileOutputStream("target/" + a[1] + ".png")) {
                    frames(1).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                break;
            default: throw new IllegalArgumentException(line);
        }
    }

    @Test
    public void main() throws Exception {
        start();
        skrypt = true;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("skrypt", "src/test/resources/start.txt")))) {
            run(line);
        }
    }
}
