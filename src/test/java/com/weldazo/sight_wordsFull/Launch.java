/*
 * Builds Main through create, start and resume, then renders its window's root view with native
 * graphics so the PNG holds real pixels.
 */
package com.weldazo.sight_wordsFull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

//The start: opens Main as Android opens the launcher activity and draws it to target/main.png
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch
{
	@Test
	public void start() throws Exception
	{
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		View decor = main.getWindow().getDecorView();
		// Bitmap creation throws on a zero width or height, so this relies on setup having laid
		// out the view.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/main.png"))
		{
			// PNG is lossless, so the quality argument has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("target/main.png");
	}
}
