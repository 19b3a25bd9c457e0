/*
 * Runs the app for viewing rather than asserting. It starts the game and the login screen, shows
 * both, presses the guest button and waits for the login to finish, then has the bridge deliver
 * the login and shows the game again. show prints each window's visible texts and writes its PNG
 * under target/, which has to exist already. The native graphics mode makes the drawing produce
 * real pixels.
 */
package com.welvolix.second.en;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivinix.main.dfh3Activity;
import com.talnora.os.ui.view.IndexView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): launches the app's MAIN/LAUNCHER activity against the login
 * server stand-in, follows it to the login activity, logs in as a guest, and prints each screen's
 * texts and saves it as target/NAME.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

	@Test
	public void start() throws Exception {
		startLogin();
		show("game-at-start", game);
		show("login", login);
		((IndexView) content(login)).getBtnMacLogin().performClick();
		until(login::isFinishing);
		dfh3Activity.getSdk().showLogin("");
		show("game-after-guest-login", game);
	}

	/**
	 * Draws the whole decor view into an ARGB bitmap of the view's own size; a view not yet laid
	 * out has width 0, which createBitmap rejects.
	 */
	private static void show(String name, Activity activity) throws Exception {
		View root = activity.getWindow().getDecorView();
		StringBuilder texts = new StringBuilder();
		collectTexts(root, texts);
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (OutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== " + name + " (target/" + name + ".png)\n" + texts);
	}

	/**
	 * Depth-first walk: a TextView with text, or an ImageView with a description, is printed and
	 * not descended into; only other ViewGroups are walked.
	 */
	private static void collectTexts(View view, StringBuilder texts) {
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append("  ").append(((TextView) view).getText()).append('\n');
		} else if (view instanceof ImageView && view.getContentDescription() != null) {
			texts.append("  [").append(view.getContentDescription()).append("]\n");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
