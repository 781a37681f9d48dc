/*
 * Load failure for a resource, carrying a fixed message and the underlying cause.
 */
package io.privonor.wave;

public final class ResourceLoadException extends LoadFailure {
  public ResourceLoadException(Throwable cause) {
    super("Failed to load resource", cause);
  }
}
