package app.concurrent;

/** A thread whose name tells who started it: makeThreadName adds the starter's suffix to the name. */
public class NamedThread extends Thread {
    public NamedThread(Runnable target, String name) {
        super(target, name);
    }

    public static String makeThreadName(String name, String suffix) {
        return name == null ? suffix : name + "#" + suffix;
    }
}
