/*
 * Produces a device identifier: on large-screen devices the secure ANDROID_ID setting, otherwise
 * the telephony device ID. When that is null, empty or all zeros, getUdid falls back to a random
 * UUID stored in PreferenceCache, so later calls return the same value.
 */
package com.sysabex.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.UUID;

public class DeviceInfo {

  private static final String _udidKey = "udid_key";

  public static String getUdid(Context context) {
    CharSequence realUdid = getRealUdid(context);
    if (realUdid == null)
      realUdid = "";
    // Stripping zeros detects an all-zero ID: "000000" becomes empty and counts as missing;
    // otherwise the unstripped original is returned.
    String udid = realUdid.toString().replace("0", "");
    if (!TextUtils.isEmpty(udid)) {
      return (String)realUdid;
    }

    String udidBackUp = PreferenceCache.getInstance().getString(context, _udidKey);
    if (!TextUtils.isEmpty(udidBackUp)) {
      return udidBackUp;
    }

    // Removing hyphens leaves 32 hex characters.
    udidBackUp = UUID.randomUUID().toString().replace("-", "");

    PreferenceCache.getInstance().putString(context, _udidKey, udidBackUp);

    return udidBackUp;
  }

  public static String getRealUdid(Context context) {
    String UDID;
    if (isTablet(context)) {
      UDID = getTabletUdId(context);
    } else {
      UDID = getPhoneUdId(context);
    }

    return UDID;
  }

  /**
   * Only null or empty counts as missing here, so an all-zero ID passes this check but not
   * getUdid's.
   */
  public static boolean hasRealUDID(Context context) {
    return !TextUtils.isEmpty(getRealUdid(context));
  }

  private static String getPhoneUdId(Context context) {
    try {
      return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    } catch (Exception e) {
      return "";
    }
  }

  private static String getTabletUdId(Context context) {
    try {
      return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    } catch (Exception e) {
      return "";
    }
  }

  private static boolean isTablet(Context context) {
    // Masks the size bits of screenLayout, so LARGE and XLARGE count as tablet and NORMAL or SMALL
    // do not.
    return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
            >=
            Configuration.SCREENLAYOUT_SIZE_LARGE;
  }

  public static DisplayMetrics getMetric(Context context) {
    return context.getResources().getDisplayMetrics();
  }
}
