/*
 * Fills a Screenshot with resource figures for this app and device: bytes received and sent for
 * the app's uid, CPU use from one run of top, and available and total memory. A null argument is
 * replaced by a new Screenshot, so the result is never null. An IOException from top is printed
 * and also skips the memory step, leaving those fields unchanged.
 */
package com.sysabex.common.features.modules;

import android.app.ActivityManager;
import android.content.Context;
import android.net.TrafficStats;
import android.os.Build;

import com.sysabex.common.db.model.Screenshot;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StatisticsModule extends BaseVideoModule<Screenshot, Screenshot> {

    @Override
    public Screenshot doAction(Screenshot param) {
        if (param == null) {
            param = new Screenshot();
        }

        final int uid = android.os.Process.myUid();

        // TrafficStats counts bytes since the device booted and returns UNSUPPORTED (-1) where the
        // device does not support it.
        final long rxBytes = TrafficStats.getUidRxBytes(uid);
        final long txBytes = TrafficStats.getUidTxBytes(uid);

        param.setRxBytes(rxBytes);
        param.setTxBytes(txBytes);

        try {
            // Takes one sample from top, sorted by CPU. All of its output lines are joined without
            // line breaks before the pattern is applied.
            final Process top = Runtime.getRuntime().exec("top -n 1 -m 1 -d 0 -s cpu");
            final InputStream is = top.getInputStream();
            final BufferedReader bf = new BufferedReader(new InputStreamReader(is), 8 * 1024);

            final StringBuilder sb = new StringBuilder();

            String line;
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }

            bf.close();
            is.close();

            final Pattern pattern = Pattern.compile("User \\d{1,3}");
            final Matcher matcher = pattern.matcher(sb.toString());

            if (matcher.find()) {
                // substring(5) drops the "User " prefix, so a match of "User 12" stores 12. Only
                // the first match counts, and with no match the CPU field is left as it was.
                final String result = matcher.group().substring(5);
                param.setCpuUsage(Integer.valueOf(result));
            }

            if (getContext() != null) {
                // totalMem exists only from Jelly Bean on, so memory stays unset on older devices
                // and when no context was set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    final ActivityManager activityManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
                    final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(memoryInfo);
                    param.setAvailableMemory(memoryInfo.availMem);
                    param.setTotalMemory(memoryInfo.totalMem);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return param;
    }

}
