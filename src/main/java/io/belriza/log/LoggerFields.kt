package io.belriza.log

/** Named values logged with a message or a metric. */
interface LoggerFields {
    val fields: Map<String, String>
}
