/*
 * Turns a LogEntry into a LogRequest and sends it to the SDK log gRPC service. log goes on only
 * when the SERVER_LOGS source is enabled in the collector scope and the entry matches the current
 * session key. It then folds the ad id and any error into the attributes, maps the level and tags
 * into request fields, and converts attribute values into typed LogValues. The request goes out
 * through the WireGrpcClient held in deps, with SDK headers attached, wrapped as a LogTask handed
 * to TaskExecutor.
 */
package io.privonor.wave

import com.squareup.wire.GrpcMethod
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import java.util.Calendar

/**
 * Sends SDK log reports to the server log service when [LogSource.SERVER_LOGS]
 * is enabled in the collector scope.
 */
internal class SdkLogHandler(
    private val deps: ErrorBundle,
    private val sessionKeyProvider: ValueSource<*>,
    private val adIdProvider: AdIdProvider,
    collectorScope: CollectorScope
) : BaseLogHandler(collectorScope, LogSource.SERVER_LOGS), LogHandler {

    private var initialized = false

    /**
     * Sends the report to the server if server logs are enabled and the report passes the filter.
     */
    override fun log(report: LogEntry) {
        // When either check fails, takeIf yields null, so no request is built and nothing is sent.
        scope.isEnabled(source).takeIf { it && EqualityHelper.matches(sessionKeyProvider.getValue() as SessionKey, report) }
            ?.let {
                // The right-hand map wins on key clashes, so a non-null ad id replaces any
                // existing "Ifa" extra.
                val extras = report.extras + (adIdProvider.getAdId()?.let { adId -> mapOf("Ifa" to adId) }.orEmpty())
                val time = report.timestamp
                val logLevel = report.level
                val message = report.message
                // The first tag becomes the logger name, the second the subcategory, and the rest
                // are joined with "|". For example, tags a, b, c, d give "a", "b" and "c|d". With
                // two or fewer tags, the tags field is null.
                val fileName = report.tags.toList().let {
                    val category = it.firstOrNull()?.fullName?.value as String?
                    val subcategory = it.getOrNull(1)?.fullName?.value as String?
                    val tags = if (it.size > 2) it.subList(2, it.size).joinToString("|", transform = TagNameTransform) else null

                    Triple(category, subcategory, tags)
                }
                val throwable = report.error
                val name = fileName.first
                val subCategory = fileName.second
                val tags = fileName.third
                // An "Error" attribute appears only when the entry has a throwable, and it
                // overrides an extra of the same name.
                val errorPair =
                    throwable?.let { mapOf("Error" to ErrorBundle.describeThrowable(it)) }.orEmpty()
                val attribs = extras + errorPair

                // The mapping is one to one, each LogLevel going to the SdkLogLevel of the same
                // name.
                val logLevel2 =
                    when (logLevel) {
                        LogLevel.TRACE -> SdkLogLevel.LOG_LEVEL_TRACE
                        LogLevel.DEBUG -> SdkLogLevel.LOG_LEVEL_DEBUG
                        LogLevel.INFO -> SdkLogLevel.LOG_LEVEL_INFO
                        LogLevel.WARN -> SdkLogLevel.LOG_LEVEL_WARN
                        LogLevel.ERROR -> SdkLogLevel.LOG_LEVEL_ERROR
                        LogLevel.CRITICAL -> SdkLogLevel.LOG_LEVEL_CRITICAL
                    }
                // LinkedHashMap keeps the attribute order: extras first, then Ifa, then Error.
                // Only String, Int, Long and Float keep their type. A null stays a null string, a
                // proto Message uses toString, and anything else is serialized by lineWriter,
                // falling back to toString.
                val normalizedEntries = attribs.mapValuesTo(LinkedHashMap()) { (_, value) ->
                    when (value) {
                        is String -> LogValue(stringValue = value)
                        is Int -> LogValue(intValue = value)
                        is Long -> LogValue(longValue = value)
                        is Float -> LogValue(floatValue = value)
                        else -> LogValue(
                            stringValue =
                                when (value) {
                                    null -> null
                                    is Message<*, *> -> value.toString()
                                    else -> deps.lineWriter.serialize(value) ?: value.toString()
                                }
                        )
                    }
                }

                LogRequest(
                    time =
                        Timestamp(
                            time,
                            (if (time > 0) {
                                // Converts the millisecond zone offset at the entry's time into
                                // seconds.
                                Calendar.getInstance().timeZone.getOffset(time) / 1000
                            } else {
                                // Non-positive timestamps skip the zone lookup and get a zero
                                // offset.
                                0
                            })
                        ),
                    logLevel = logLevel2,
                    logMessage = message,
                    common = deps.config.commonInfo.value,
                    logger = name,
                    subCategory = subCategory,
                    tags = tags,
                    attributes =
                        Extra(
                            attributes = normalizedEntries
                        )
                )
            }?.also { request ->
                val call = GrpcCallHeaders.attach(
                    (deps.grpcChannel as WireGrpcClient).grpcClient.newCall(
                        GrpcMethod(
                            "/sdk_logs.service.v3.SDKLogService/LogEvent",
                            LogRequest.ADAPTER,
                            ProtoAdapter.EMPTY
                        )
                    ),
                    deps.sdkHeaders.buildHeaders() as Map<String, String>
                )
                // log returns nothing itself; the outcome of the call is left to LogTask and
                // LogErrorHandler.
                TaskExecutor.execute(
                    LogTask(
                        PendingCall(request, call),
                        AdSource,
                        LogErrorHandler
                    )
                )
            }
    }
}
