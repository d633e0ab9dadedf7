/*
 * Copies a list into a new ArrayList typed as List<T>; null input gives null.
 */
package com.sysabex.common.utils;

import java.util.ArrayList;
import java.util.List;

public class CollectionUtils {

  public static <T> List<T> castList(List<?> kList, Class<T> clazz) {
    if (kList == null) {
      return null;
    }

    List<T> result = new ArrayList<T>(kList.size());

    for (Object obj : kList) {

      // Under erasure this cast performs no run-time check.
      result.add((T)obj);
    }

    return result;
  }

}
