package io.privonor.wave;

/**
 * A DPID collector that keeps the given DpidSource for later use.
 */
public final class DpidFeature extends BaseCollector {

	public DpidFeature(final DpidSource source, CollectorScope scope) {
		super(scope, CollectorType.DPID);

		this.source = source;
	}

	public final DpidSource source;
}
