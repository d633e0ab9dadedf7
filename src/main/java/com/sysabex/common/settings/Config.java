/*
 * Picks the server base URL. When a project id is given, the result depends only on that id.
 * Otherwise the first line of a config file on external storage may select one of the two known
 * URLs. Every other case, including read errors, falls back to MAIN_SERVER.
 */
package com.sysabex.common.settings;

import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public final class Config {
    private static final String TAG = "ConfigReader";
    private static final String BETA_SERVER = "http://beta.sysabex.com/";
    private static final String MAIN_SERVER = "https://beta.sysabex.com/";
    private static final String FILE_NAME = "/ut_config.txt";

    public static String serverUrl() {
        return serverUrl(null, null);
    }

    public static String serverUrl(String projectId, String useCustomHost) {
        boolean customHost = false;
        String url;

        // An empty project id is not null, so it still takes this branch and gets MAIN_SERVER.
        // Only the id "dev-sysabex", in any letter case, returns the caller's custom host, which
        // may itself be null.
        if( projectId != null ) {
            customHost = !TextUtils.isEmpty(projectId) && projectId.equalsIgnoreCase("dev-sysabex");
            return customHost ? useCustomHost : MAIN_SERVER;
        }

        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return MAIN_SERVER;
        }

        try {
            File sdCard = Environment.getExternalStorageDirectory();
            File file = new File(sdCard, FILE_NAME);

            if (!file.exists()) {
                return MAIN_SERVER;
            }

            BufferedReader reader = new BufferedReader( new FileReader(file) );
            String buffer = reader.readLine();

            reader.close();

            if (buffer == null) {
                return MAIN_SERVER;
            }

            // Only the first line is used, and whitespace around it is removed before comparing.
            url = buffer.replace('\n', ' ').trim();

            // The line must equal one of the two constants exactly, including the trailing slash;
            // anything else yields MAIN_SERVER.
            if( TextUtils.isEmpty(url) || !(url.equals(BETA_SERVER) || url.equals(MAIN_SERVER)) ) {
                return MAIN_SERVER;
            }
        }
        catch (Exception e) {
            return MAIN_SERVER;
        }

        return url;
    }
}
