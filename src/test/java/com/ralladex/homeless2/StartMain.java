/*
 * Drives the app the way a device launch does: it finds the launcher activity through the package
 * manager instead of naming a class, takes it through its whole start-up lifecycle and drains the
 * main looper before drawing. Native graphics mode lets the draw produce real pixels for the
 * picture. printTexts then walks the view tree depth-first to list the texts that are visible.
 */
package com.ralladex.homeless2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * The README's start: launches the activity the manifest names MAIN/LAUNCHER, saves a picture of its
 * screen as start.png in the build directory and prints the texts shown on it. Asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no activity is declared as launcher, and the
        // next line would then throw.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling runs posted work such as layout passes, so the decor view has its final size
        // before it is drawn.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this needs the window already laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // the build directory holds the resources Robolectric's test config names
        Properties config = new Properties();
        // The properties are read from the test classpath; if the resource is missing the stream
        // is null and load throws.
        try (InputStream in = StartMain.class.getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
            config.load(in);
        }
        // The parent directory of the file named by android_resource_apk is used as the output
        // directory.
        File buildDir = new File(config.getProperty("android_resource_apk")).getParentFile();
        File png = new File(buildDir, "start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + launcher.getName() + ", screen saved as " + png);
        printTexts(root);
    }

    private static void printTexts(View view) {
        // isShown is false for a view inside a hidden or gone parent too, so those texts are
        // skipped.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        // Children are visited in child index order, each subtree before the next sibling.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
