/*
 * Interface for storing and reading a StoredResult, along with a timestamp and a readiness check.
 */
package unnamed;

public interface ResultSource {
    void setResult(StoredResult result);

    long getTimestamp();

    StoredResult getResult();

    boolean isReady();
}
