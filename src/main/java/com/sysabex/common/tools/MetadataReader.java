/*
 * Reads values from an installed app's manifest meta-data through PackageManager. readProjectId
 * searches the calling app's own meta-data, trying the organization token key first and the
 * project id key second. getIdentityVersion joins another app's identity_version entry with that
 * app's version name and code.
 */
package com.sysabex.common.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

public class MetadataReader {
    private static final String ORGANIZATION_TOKEN_TAG = "sysabex_organization_token";
    private static final String PROJECT_ID_TAG = "sysabex_project_id";

    public static String readProjectId(Context context) {
        String projectId = null;

        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo ai = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            // Keys are matched ignoring case; an empty or missing token falls through to the
            // project id key.
            projectId = getMetaDataByKey(ai.metaData, ORGANIZATION_TOKEN_TAG);
            if (TextUtils.isEmpty(projectId)) {
                projectId = getMetaDataByKey(ai.metaData, PROJECT_ID_TAG);
            }
        }
        catch (PackageManager.NameNotFoundException e) {
            // A lookup failure is only printed, and null is returned.
            e.printStackTrace();
        }

        return projectId;
    }

    private static String getMetaDataByKey(Bundle metaData, String tagName) {
        if (metaData == null) {
            return null;
        }
        // Walks every key because Bundle lookup is case-sensitive; the first key that matches
        // ignoring case wins. getString returns null when that value is not a string.
        for (String key : metaData.keySet()) {
            if (key.equalsIgnoreCase(tagName)) {
                return metaData.getString(key);
            }
        }

        return null;
    }

    public static String getIdentityVersion(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        StringBuilder builder = new StringBuilder();

        try {
            String accessToken = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                    .metaData.getString("identity_version");

            // Example: versionName "1.2" and versionCode 7 give "1.2_7", so the result reads
            // "<identity_version>:1.2_7".
            String version = packageManager.getPackageInfo(packageName, 0).versionName + "_" +
                    packageManager.getPackageInfo(packageName, 0).versionCode;

            builder.append(accessToken)
                    .append(":")
                    .append(version);
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // On NameNotFoundException nothing has been appended yet, so an empty string is returned.
        return builder.toString();
    }
}
