package com.Ixlevel.LottoNumberGenerator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, not a test: Robolectric plays Android's part and launches the launcher
 * activity as Android does, then its window is drawn to target/screen.png.
 * Run it with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		LottoNumberGeneratorActivity activity = Robolectric
				.buildActivity(LottoNumberGeneratorActivity.class).setup().get();
		View window = activity.getWindow().getDecorView();
		// Width and height are only nonzero because setup has laid the window out; createBitmap
		// throws on zero.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(),
				Bitmap.Config.ARGB_8888);
		// Without the NATIVE graphics mode above, this draw would not produce the real picture.
		window.draw(new Canvas(bitmap));
		File screen = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(screen)) {
			// PNG is lossless, so the quality of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The absolute path shows where the picture went, whatever the working directory.
		System.out.println(screen.getAbsolutePath());
	}
}
