// Stand-in for the GroMore ad SDK's internal log helper (obfuscated package and name kept): only the
// stack-trace formatting that app.ui.AdHelper calls.
package bykvm_19do.bykvm_19do.bykvm_if122.bykvm_new1;

public final class t {
    /** The frames, one a line. */
    public static String a(StackTraceElement[] trace) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement e : trace) {
            sb.append(e).append('\n');
        }
        return sb.toString();
    }
}
