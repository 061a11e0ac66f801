// Stand-in for Google Analytics' logger: keeps and logs the level it is set to.
package com.google.android.gms.analytics;

import android.util.Log;

public class Logger {
    public enum LogLevel { VERBOSE }

    private LogLevel level;

    public void setLogLevel(LogLevel level) {
        this.level = level;
        Log.i("Logger", "setLogLevel " + level);
    }
}
