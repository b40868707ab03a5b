/*
 * Declares callbacks for a recording's start, its completion and its failure, the last carrying an
 * error code and reason.
 */
package lenovo.sport.module.record;

public interface HBRecorderListener {
    void HBRecorderOnStart();
    void HBRecorderOnComplete();
    void HBRecorderOnError(int errorCode, String errorReason);
}
