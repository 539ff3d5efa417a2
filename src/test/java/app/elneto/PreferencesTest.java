package app.elneto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest
{
	@Test
	public void reloadSwitchesToTheDefaultFile()
	{
		Context context = RuntimeEnvironment.getApplication();
		Preferences preferences = new Preferences(context);
		preferences.putString2("startup", "depot");
		assertEquals("depot", preferences.getString("startup", null));

		preferences.reload();
		assertFalse(preferences.contains("startup"));
	}
}
