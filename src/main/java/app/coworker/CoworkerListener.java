package app.coworker;

/**
 * Marks the screen that owns a coworker list (CoworkerFragment2): the rows' delete button reaches
 * that screen through CoworkerListAdapter.listener.
 */
public interface CoworkerListener {
}
