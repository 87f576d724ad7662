package com.welbevia.welbevia.core;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backendstub.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: Robolectric boots the Application that the manifest names, launches
 * the launcher activity, prints the texts that its first screen shows and saves a screenshot to
 * target/start-screen.png where Robolectric's native graphics run on this machine.
 * The backend stand-in (stubs/server) starts with it on the port that the backend setting
 * (welbevia.backend, set in pom.xml) names, unless a stand-in already listens there.
 * Run it with: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    static {
        try {
            StandInServer.shared();
        } catch (IllegalStateException portTaken) {
            // -Dwelbevia.backend names a stand-in started on its own; the app talks to that one.
        }
    }

    /** The launcher activity that the manifest names, started and resumed. */
    static Activity launch() throws ClassNotFoundException {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("The manifest names no launcher activity");
        }
        // The launcher entry is an alias (the app icon's NormalUser); its target is the activity.
        android.content.pm.ActivityInfo info = found.get(0).activityInfo;
        Class<? extends Activity> launcher = Class.forName(
                info.targetActivity != null ? info.targetActivity : info.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, main).setup().get();
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }

    @Test
    public void start() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Activity activity = launch();
        System.out.println("Launcher activity: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        for (String text : texts(root)) System.out.println("  " + text);
        try {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } catch (Throwable noNativeGraphics) {
            System.out.println("No screenshot: " + noNativeGraphics);
        }
    }
}
