/*
 * Decides whether the SDK may run: it needs storage permission (taken as present from SDK 19), a
 * debuggable host app, a device that does not look like an emulator, and no attached debugger.
 */
package com.sysabex.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Debug;

class CheckConfig extends BaseCheckConfig
{
	public static boolean checkPermissions(Context context)
	{
		// Below SDK 19 a missing permission also shows the toast from BaseCheckConfig.
		boolean hasStoragePermission = (android.os.Build.VERSION.SDK_INT >= 19) ? true : checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, context);
		boolean isDebuggable = false;

		try
		{
			// A null application info is caught and leaves isDebuggable false, which makes
			// checkPermissions return false.
			isDebuggable = (0 != (context.getApplicationInfo().flags &
			   ApplicationInfo.FLAG_DEBUGGABLE));
		}
		catch (NullPointerException npe)
		{
			npe.printStackTrace();
		}

		if (!hasStoragePermission || !isDebuggable || CheckConfig.isEmulator() || Debug.isDebuggerConnected())
			return false;

		return true;
	}
	private static boolean isEmulator()
	{
		boolean emulated = false;
		try
		{
			// Any product name containing "sdk" or the brand "generic" in any letter case counts
			// as an emulator.
			emulated = Build.PRODUCT.equals("google_sdk") ||
					Build.PRODUCT.contains("sdk") || Build.BRAND.equalsIgnoreCase("generic");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return emulated;
	}
}
