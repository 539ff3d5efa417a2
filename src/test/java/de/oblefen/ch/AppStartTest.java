package de.oblefen.ch;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.oblefen.net.home.ui.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * The start as the host does it: the Application's onCreate, then the launcher activity created,
 * started and resumed, against the stand-in backend. It prints the texts the first screen shows
 * and saves a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
	private static StandInBackend backend;

	@BeforeClass
	public static void startBackend() throws Exception {
		backend = StandInBackend.start(8089);
	}

	@AfterClass
	public static void stopBackend() {
		backend.stop();
	}

	@Test
	public void launcherShowsDataFromTheBackend() throws Exception {
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
		View root = controller.get().getWindow().getDecorView();
		List<String> texts = waitForTexts(root);
		System.out.println("Start screen shows:");
		for (String text : texts) {
			System.out.println("  " + text);
		}
		saveScreenshot(root, "target/start-screen.png");
		assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Aktie") || t.contains("Index")));
	}

	static List<String> waitForTexts(View root) throws InterruptedException {
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			texts.clear();
			collect(root, texts);
			if (texts.size() > 10) {
				break;
			}
			Thread.sleep(100);
		}
		return texts;
	}

	static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	static void saveScreenshot(View root, String path) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
