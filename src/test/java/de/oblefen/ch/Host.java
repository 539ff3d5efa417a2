package de.oblefen.ch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * What the tests need of the host: the stand-in backend on the port the app's endpoint strings
 * name, the main looper run while the app's background calls come back, and what a screen shows.
 */
public final class Host {
	public static final int PORT = 8089;

	private Host() {
	}

	/** Runs the main looper until the activity's screen shows a text that the predicate accepts. */
	public static List<String> waitForText(Activity activity, Predicate<String> wanted) throws InterruptedException {
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < 150; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			texts = texts(activity.getWindow().getDecorView());
			if (texts.stream().anyMatch(wanted)) {
				break;
			}
			Thread.sleep(100);
		}
		return texts;
	}

	/** How many items the adapter has told its list of, counted from now; a full change recounts. */
	public static int[] announcedItems(RecyclerView.Adapter<?> adapter) {
		int[] known = {adapter.getItemCount()};
		adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override public void onChanged() { known[0] = adapter.getItemCount(); }
			@Override public void onItemRangeInserted(int start, int count) { known[0] += count; }
		});
		return known;
	}

	/** The texts of the visible text views, in layout order. */
	public static List<String> texts(View root) {
		List<String> texts = new ArrayList<>();
		collect(root, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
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

	public static void saveScreenshot(View root, String path) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
