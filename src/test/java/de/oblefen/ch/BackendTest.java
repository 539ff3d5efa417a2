package de.oblefen.ch;

import android.os.Looper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.io.IOException;

import standin.backend.StandInBackend;

import static org.robolectric.Shadows.shadowOf;

/** The job test classes' base: the stand-in backend runs on the host's port while a class's tests run. */
public abstract class BackendTest {
	protected static StandInBackend backend;

	@BeforeClass
	public static void startBackend() throws Exception {
		// other test classes may hold the port for a while
		for (int i = 0; backend == null; i++) {
			try {
				backend = StandInBackend.start(Host.PORT);
			} catch (IOException e) {
				if (i > 600) {
					throw e;
				}
				Thread.sleep(1000);
			}
		}
	}

	/**
	 * An ended test's app stays connected to the quote server. Its quotes would reach the main
	 * looper while the next test sets up, where the app's crash handler ends the test JVM, and its
	 * rooms would keep moving the prices.
	 */
	@After
	public void leaveEndedAppsRooms() throws InterruptedException {
		backend.holdPrices(false);
		backend.leaveAllQuoteRooms();
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@AfterClass
	public static void stopBackend() {
		backend.stop();
		backend = null;
	}
}
