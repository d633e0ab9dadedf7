/*
 * Checks one permission for the calling process or this app. When the permission is not granted,
 * it shows a long toast in the centre of the screen naming the missing permission, then returns
 * false.
 */
package com.sysabex.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.widget.Toast;

import com.sysabex.sdk.utility.StringProvider;

abstract class BaseCheckConfig
{
	protected static boolean checkPermission(String permission, Context context)
	{
		if ( context.checkCallingOrSelfPermission( permission ) != PackageManager.PERMISSION_GRANTED )
		{
            Toast toast = Toast.makeText(	context, 
            		StringProvider.addPermission() + permission,
					Toast.LENGTH_LONG);
            
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			
			return false;
		}

		return true;
	}
}
