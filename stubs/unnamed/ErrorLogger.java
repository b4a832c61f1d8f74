package unnamed;

import android.util.Log;

/**
 * Stand-in for an error logger that the code names only by this made-up name (a crash-report
 * SDK's "caught exception" call): the error goes to the log.
 */
public class ErrorLogger {
    public static void log(Throwable e) {
        Log.e("ErrorLogger", "caught", e);
    }
}
