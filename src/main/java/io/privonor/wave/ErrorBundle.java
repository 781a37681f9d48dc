/*
 * Keeps four collaborators in public final fields that the constructor sets once. It also offers a
 * static helper that turns a throwable and its chain of causes into a single line of text, using
 * no instance state.
 */
package io.privonor.wave;

public final class ErrorBundle {
    public final AdResponseBuilder config;
    public final RpcService grpcChannel;
    public final JsonParser lineWriter;
    public final SdkHeaders sdkHeaders;

    public ErrorBundle(AdResponseBuilder config, RpcService grpcChannel, JsonParser lineWriter, SdkHeaders sdkHeaders) {
        this.config = config;
        this.grpcChannel = grpcChannel;
        this.lineWriter = lineWriter;
        this.sdkHeaders = sdkHeaders;
    }

    /**
     * Recursively describes a throwable and its causes as
     * "ClassName: message, CauseClassName: message, ...".
     *
     * @param throwable throwable to describe
     * @return the comma-separated description of the throwable and its causes
     */
    public static String describeThrowable(Throwable throwable) {
        StringBuilder error_message = new StringBuilder();

        String canonicalName = throwable.getClass().getCanonicalName();

        // getCanonicalName returns null for local and anonymous classes, so the simple name is
        // used instead to keep a class label in the text.
        if (canonicalName == null) {
            canonicalName = throwable.getClass().getSimpleName();
        }

        // A null message is appended as the text "null". For an IOException "x" caused by an
        // IllegalStateException "y" the result is "java.io.IOException: x,
        // java.lang.IllegalStateException: y", from the outermost cause to the innermost.
        StringBuilder builder = error_message.append(canonicalName).append(": ").append(throwable.getMessage());

        Throwable cause = throwable.getCause();

        String causeDescription = null;
        if (cause != null) {
            causeDescription = ", " + describeThrowable(cause);
        }
        if (causeDescription == null) {
            causeDescription = "";
        }
        builder.append(causeDescription);

        String description = error_message.toString();

        return description;
    }
}
