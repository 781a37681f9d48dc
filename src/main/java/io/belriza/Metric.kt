/*
 * Describes a metric by name and unit, which defaults to COUNT, and exposes its default dimensions
 * unchanged as logger fields.
 */
package io.belriza

import io.belriza.events.Unit as MetricUnit
import io.belriza.log.LoggerFields

public class Metric(public val metric: String, private val defaultDimensions: Map<String, String> = emptyMap(), public val unit: MetricUnit = MetricUnit.COUNT) : LoggerFields {

    public override val fields: Map<String, String> = defaultDimensions
}
