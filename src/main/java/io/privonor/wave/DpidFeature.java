/*
 * Log handler for the DPID log source that keeps the given DpidSource.
 */
package io.privonor.wave;

public final class DpidFeature extends BaseLogHandler {

	public DpidFeature(final DpidSource source, CollectorScope scope) {
		super(scope, LogSource.DPID);

		this.device = source;
	}

	public final DpidSource device;
}
