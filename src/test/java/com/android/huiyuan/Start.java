package com.android.huiyuan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.android.huiyuan.view.activity.huiyuan.HuiyuanLoginactivity;
import com.android.huiyuan.view.activity.rose.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start runner (README: mvn test -Dtest=Start [-Dprogram=rose]): launches a program's launcher
 * activity under Robolectric against the stand-in server, writes a screenshot to
 * target/start-PROGRAM.png and prints the texts on screen. Not one of the tests.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws IOException {
        String program = System.getProperty("program", "huiyuan");
        Class<? extends Activity> launcher = "rose".equals(program) ? LoginActivity.class : HuiyuanLoginactivity.class;
        Activity activity = launch(launcher);
        for (Activity next = follow(); next != null; next = follow()) {
            activity = next;
        }
        waitUntil(() -> true);
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        String file = System.getProperty("build.dir", "target") + "/start-" + program + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + program + ": " + activity.getClass().getSimpleName() + " (stand-in server at "
                + backend.url() + ", screenshot " + file + ")");
        System.out.println(texts(screen));
    }
}
