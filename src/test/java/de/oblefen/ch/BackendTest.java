package de.oblefen.ch;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.io.IOException;

import standin.backend.StandInBackend;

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

	@AfterClass
	public static void stopBackend() {
		backend.stop();
		backend = null;
	}
}
