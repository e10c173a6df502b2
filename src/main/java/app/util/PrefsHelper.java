package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * This class is used to access the shared preferences of the application
 * The class provides static methods to put and retrieve data
 */
public class PrefsHelper
{
	/**
	 * Holds a value only between openPrefs and the reset to null at the end of each helper call.
	 */
	public static SharedPreferences prefs;

	/**
	 * Open the preference file for the current context
	 * 
	 * @param context
	 *            The context for which the method is called
	 */
	public static void openPrefs(Context context)
	{
		try
		{
			prefs = context.getSharedPreferences(
					"com.alrovia.videoview_PREF_FILE", Context.MODE_PRIVATE);
		}
		catch (Exception ignored){}
	}

	/**
	 * @param context
	 *            The context
	 * @param pref_name
	 *            The preference name
	 * @param defaultVal
	 *            The default value
	 * @return Returns the integer if existed, otherwise the supplied default
	 *         value is returned
	 */
	public static int getInt(Context context, String pref_name, int defaultVal)
	{
		// With a null context no file is read and defaultVal is returned.
		if (context != null)
		{
			PrefsHelper.openPrefs(context);
			int val = PrefsHelper.prefs.getInt(pref_name, defaultVal);
			PrefsHelper.prefs = null;
			return val;
		}
		else
		{
			return defaultVal;
		}
	}
	
	public static void putInt(Context context, String pref_name, int value)
	{
		// A null context makes every put and clear a silent no-op.
		if (context != null)
		{
			PrefsHelper.openPrefs(context);
			SharedPreferences.Editor editor = PrefsHelper.prefs.edit();
			editor.putInt(pref_name, value);
			// apply updates the in-memory values at once and writes to disk in the background, so
			// an immediate read sees the new value.
			editor.apply();
			PrefsHelper.prefs = null;
		}
	}
	
	public static String getString(Context context, String pref_name, String defaultVal)
	{
		if (context != null)
		{
			PrefsHelper.openPrefs(context);
			String val = PrefsHelper.prefs.getString(pref_name, defaultVal);
			PrefsHelper.prefs = null;
			return val;
		}
		else
		{
			return defaultVal;
		}
	}
	
	public static void putString(Context context, String pref_name, String value)
	{
		if (context != null)
		{
			PrefsHelper.openPrefs(context);
			SharedPreferences.Editor editor = PrefsHelper.prefs.edit();
			editor.putString(pref_name, value);
			editor.apply();
			PrefsHelper.prefs = null;
		}
	}
	
	public static void putBoolean(Context context, String pref_name, boolean value)
	{
		if (context != null)
		{
			PrefsHelper.openPrefs(context);
			SharedPreferences.Editor editor = PrefsHelper.prefs.edit();
			editor.putBoolean(pref_name, value);
			editor.apply();
			PrefsHelper.prefs = null;
		}
	}
	
	public static void clearPrefs(Context context)
	{
		if (context != null)
		{
			PrefsHelper.openPrefs(context);
			// Removes every key in the preference file, not only those written through this class.
			PrefsHelper.prefs.edit()
					.clear()
					.apply();
			PrefsHelper.prefs = null;
		}
	}
}
