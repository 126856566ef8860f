/*
 * Pause listener that is also told when to resume.
 */
package unnamed;

public interface ResumableListener extends PauseListener {
    void onResume();
}
