// Stand-in for the usage-report service: it logs each report and sends nothing.
package com.telbenex.launcher.theme.base.report;

import android.util.Log;

public class BeautifyReporter {
    private static final String TAG = "BeautifyReporter";

    /**
     * keyValues are pairs: a key, then its value.
     */
    public static void report(boolean force, String table, String... keyValues) {
        StringBuilder line = new StringBuilder(table);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            line.append(' ').append(keyValues[i]).append('=').append(keyValues[i + 1]);
        }
        Log.i(TAG, line.toString());
    }
}
