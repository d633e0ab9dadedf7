/*
 * Static, stateless string helpers: readable byte sizes, version labels, UTC timestamp parsing,
 * URL flattening, Base64 and appending query parameters.
 */
package com.sysabex.common.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class StringUtils {

  public static final String EMPTY = "";

  private static final String PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'";

  public static String convertBytes(String length) {
    if (TextUtils.isEmpty(length)) {
      return EMPTY;
    }

    Long bytes;

    try {
      bytes = Long.parseLong(length);
    } catch (NumberFormatException e) {
      return EMPTY;
    }

    // Below 1024 the input text is returned with a B suffix, e.g. "512" gives "512 B".
    if (bytes < 1024) {
      return length + " B";
    }

    // exp is the largest power of 1024 that fits: 1536 gives a log ratio of about 1.06, exp 1,
    // prefix k and "1.5 kB".
    int exp = (int) (Math.log(bytes) / Math.log(1024));
    String pre = "" + ("kMGTPE").charAt(exp-1);

    return String.format("%.1f %sB", bytes / Math.pow(1024, exp), pre);
  }

  public static String formatBuild(String version, int build) {
    return version + " (" + String.valueOf(build) + ")";
  }

  public static long convertDateToMillis(String pDate) {
    if (TextUtils.isEmpty(pDate)) {
      return 0;
    }

    // The 'Z' is a literal, so the time zone is set to UTC explicitly. Empty
    // or unparsable input gives 0.
    SimpleDateFormat sdf = new SimpleDateFormat(PATTERN);
    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

    try {
      return sdf.parse(pDate).getTime();
    } catch (ParseException e) {
      e.printStackTrace();
    }

    return 0;
  }

  public static String parseImgUrl(String url) {
    // Drops everything up to the first "//" and turns remaining slashes into underscores, e.g.
    // "x//a/b.png" gives "a_b.png"; url must not be null.
    int ofset = url.indexOf("//");

    if (ofset == -1) {
      return url.replace('/', '_');

    } else {
      return url.substring(ofset + 2).replace('/', '_');

    }
  }

  public static String toBase64(String s) {
    // Uses the platform default charset, and DEFAULT flags wrap the output with newlines.
    return Base64.encodeToString(s.getBytes(), Base64.DEFAULT);
  }

  public static String fromBase64(String s) {
    return new String(Base64.decode(s.getBytes(), Base64.DEFAULT));
  }

  public static String addGetParams(String url, String key, String val) {

    try {

      // The first parameter starts with ?, later ones with &; the value is URL-encoded, so a space
      // becomes +. If encoding throws, the URL comes back unchanged.
      if (!url.contains("?")) {
        url += "?" + key + "=" + URLEncoder.encode(val, "UTF-8");

      } else {
        url += "&" + key + "=" + URLEncoder.encode(val, "UTF-8");

      }

    } catch (Exception ex) {

    }

    return url;
  }

}
