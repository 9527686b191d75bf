package refresh;

/**
 * The task the profile tab starts when it opens. The sources give it no work of its own, so it
 * is a thread that ends at once.
 */
public final class Refresher {
    public static final class Task extends Thread {
    }
}
