/*
 * Gives one lazily created object that forwards each IApiHelper call to a delegate chosen once
 * from the running SDK level. The private constructor picks that delegate through getHelper. Every
 * public method passes its arguments to the delegate and returns its result unchanged, so callers
 * get version-specific behaviour only through getInstance.
 */
package com.sysabex.common.utils.api;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;

public class ApiHelper implements IApiHelper
{
	/**
	 * Volatile so the unlocked first null check in getInstance sees a fully built object once
	 * another thread has published it.
	 */
	private static volatile ApiHelper _instance;
	/**
	 * Set once in the constructor and never replaced; the forwarding methods assume it is
	 * non-null.
	 */
	private IApiHelper _current;
	
	private ApiHelper()
	{
		_current = getHelper();
	}
	
	/**
	 * Double-checked locking: the outer check skips the lock after creation, and the inner check
	 * stops two threads that both saw null from each building an instance.
	 */
	public static ApiHelper getInstance()
	{
		if (_instance == null)
		{
			synchronized (ApiHelper.class)
			{
				if (_instance == null)
				{
					_instance = new ApiHelper();
				}
			}
		}
		
		return _instance;
	}

	@Override
	public int getContextWordReadableMode()
	{
		return _current.getContextWordReadableMode();
	}

	@Override
	public float getViewX(View view)
	{
		return _current.getViewX(view);
	}

	@Override
	public float getViewY(View view)
	{
		return _current.getViewY(view);
	}

	@Override
	public void setRotation(View view, float degree)
	{
		_current.setRotation(view, degree);
	}

	@Override
	public Point getScreenSize(Context context)
	{
		return _current.getScreenSize(context);
	}

	@Override
	public void setBackgroundDrawable(View view, Drawable drawable)
	{
		_current.setBackgroundDrawable(view, drawable);
	}

	@Override
	public void removeOnGlobalLayoutListener(View view, OnGlobalLayoutListener listener)
	{
		_current.removeOnGlobalLayoutListener(view, listener);
	}

	/**
	 * Maps the exact SDK_INT to one helper class, with levels 10, 12, 13, 15, 17 and 18 written as
	 * numbers. Any level not listed, above KITKAT or below FROYO, falls to default, so SDK_INT 23
	 * and SDK_INT 7 both get a LollipopHelper.
	 */
	private IApiHelper getHelper()
	{
		switch(android.os.Build.VERSION.SDK_INT)
		{
			case Build.VERSION_CODES.FROYO:
			{
				return new ApiHelperFroyo();
			}
			case Build.VERSION_CODES.GINGERBREAD:
			{
				return new ApiHelperGingerbread();
			}
			case 10:
			{
				return new ApiHelperGingerbreadMr1();
			}
			case Build.VERSION_CODES.HONEYCOMB:
			{
				return new ApiHelperHoneycomb();
			}
			case 12:
			{
				return new ApiHelperHoneycombM1();
			}
			case 13:
			{
				return new ApiHelperHoneycombM2();
			}
			case Build.VERSION_CODES.ICE_CREAM_SANDWICH:
			{
				return new ApiHelperIceCreamSandwich();
			}
			case 15:
			{
				return new ApiHelperIceCreamSandwichM1();
			}
			case Build.VERSION_CODES.JELLY_BEAN:
			{
				return new ApiHelperJellyBean();
			}
			case 17:
			{
				return new ApiHelperJellyBeanM1();
			}
			case 18:
			{
				return new ApiHelperJellyBeanM2();
			}
			case Build.VERSION_CODES.KITKAT:
			{
				return new ApiHelperKitKat();
			}
			default:
				return new LollipopHelper();
		}
	}
}
