/*
 * Starts a CmsStub on port 8089 and then the app's launcher activity under Robolectric. It lets
 * the main looper run for a while, and prints the activity's name and the text of every visible
 * TextView. It then draws the window into target/screen.png and stops the stub. Because of
 * GraphicsMode NATIVE, the drawing produces real pixels.
 */
package com.midavel.livestream;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import cmsstub.CmsStub;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its launcher does, against the CMS API stand-in from stubs/, prints what the
 * first screen shows and saves it as target/screen.png. Not a test: run it with
 * mvn test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Port 8089 matches the default base URL in ApiClient, so the app reaches this server
        // without setting livestream.api.
        CmsStub stub = CmsStub.start(8089);
        // Resolving the launcher intent through the package manager starts whichever activity the
        // manifest marks as launcher, rather than a class named here.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        // Fifty rounds of idling with a 20 ms sleep give roughly one second, so callbacks that
        // network threads post to the main thread are run before anything is printed.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // This is non-null when the first screen moved straight on, for example to MainActivity
        // when a token is already stored.
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("Screen: " + activity.getClass().getSimpleName()
                + (next == null ? "" : ", which opened " + next.getComponent().getShortClassName()));
        View root = activity.getWindow().getDecorView();
        print(root);

        // The bitmap is sized to the decor view as laid out by setup(), and drawing the root
        // renders the whole window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
        stub.stop();
    }

    /**
     * Walks the view tree depth-first. A view that is not shown returns before its children are
     * visited, so hidden subtrees print nothing. TextViews (EditTexts and buttons included) print
     * their text and, when set, their hint.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  " + view.getClass().getSimpleName() + ": \"" + text.getText() + "\""
                    + (text.getHint() == null ? "" : " (hint \"" + text.getHint() + "\")"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
