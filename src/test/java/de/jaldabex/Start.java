/*
 * Finds the launcher activity by its class name, builds it under Robolectric and lets the main
 * looper settle. It then draws the window's decor view into an ARGB bitmap and writes that bitmap
 * as a PNG to target/start.png, which needs the target folder to exist.
 */
package de.jaldabex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Starts the app as the launcher does, in Robolectric, and saves its first screen as target/start.png.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("de.jaldabex");
		// asSubclass throws a ClassCastException if the launcher class is not an Activity.
		Class<? extends Activity> activityClass =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();
		shadowOf(getMainLooper()).idle();
		View screen = activity.getWindow().getDecorView();
		// Bitmap.createBitmap throws if the decor view has zero width or height, so the layout
		// must already have happened.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (OutputStream out = new FileOutputStream("target/start.png")) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Started " + activityClass.getName() + ", screen saved as target/start.png");
	}
}
