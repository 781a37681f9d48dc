/*
 * Wraps the cause of a failed task submission under a fixed message.
 */
package io.privonor.wave;

public final class TaskSubmissionException extends WaveException {
    public TaskSubmissionException(Throwable cause) {
        super("Task submission failed", cause);
    }
}
