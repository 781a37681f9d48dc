/*
 * Defines the closed set of storage requests as immutable data classes, each holding a
 * SendChannel<*> on which its handler delivers the result. Because the class is sealed, a `when`
 * over a StorageCommand can be exhaustive without an else branch. SendChannel is contravariant, so
 * the star projection accepts only Nothing: a handler must cast the channel to its concrete
 * element type before sending. Data-class equality makes two commands with equal fields and the
 * same channel compare equal.
 */
package io.belriza.command

import android.content.Context
import io.belriza.ApplicationVersion
import io.belriza.EventRecord
import io.belriza.MessageRecord
import io.belriza.MetricRecord
import io.belriza.attribution.AttributionResponse
import kotlinx.coroutines.channels.SendChannel

/** Storage requests; each one carries the channel that receives its result. */
sealed class StorageCommand {
    data class InsertEvent(
        val event: EventRecord,
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    data class InsertMetric(
        val metric: MetricRecord,
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    data class InsertMessage(
        val message: MessageRecord,
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    data class GetStoredOutput(
        val context: Context,
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    /**
     * unMarkOnly has a default but comes before the required resultChannel, so a caller that
     * relies on the default must pass resultChannel by name, as in GetAllEvent(resultChannel =
     * ch).
     */
    data class GetAllEvent(
        val unMarkOnly: Boolean = false,
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    data class GetAllMessage(
        val unMarkOnly: Boolean = false,
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    data class GetAllMetric(
        val unMarkOnly: Boolean = false,
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    /**
     * Both idList and cutOffMS are nullable and independent, so this command can be built with
     * either, both or neither; it checks nothing, and any choice among them falls to the handler.
     */
    data class DeleteEvent(
        val idList: List<*>?,
        val cutOffMS: Long?,
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    data class DeleteMessage(
        val idList: List<*>?,
        val cutOffMS: Long?,
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    data class DeleteMetric(
        val idList: List<*>?,
        val cutOffMS: Long?,
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    /**
     * batchSize is a plain Int with no range check here, so zero or negative values reach the
     * handler unchanged.
     */
    data class GetNextBatchAndMarkEvent(
        val batchSize: Int,
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    data class GetNextBatchAndMarkMessage(
        val batchSize: Int,
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    data class GetNextBatchAndMarkMetric(
        val batchSize: Int,
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    /**
     * idList is non-null, but its element type is unchecked (List<*>), so the handler must cast
     * each id to the type it expects.
     */
    data class MarkEvent(
        val idList: List<*>,
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    data class UnMarkEvent(
        val idList: List<*>,
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    data class UnMarkMessage(
        val idList: List<*>,
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    data class UnMarkMetric(
        val idList: List<*>,
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    data class GetInstallId(
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    data class GetUserId(
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    data class SetInstallId(
        val installId: String,
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    data class SetUserId(
        val userId: String,
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    /**
     * Unlike the other commands, resultChannel comes first and currentMs second, so positional
     * calls must follow this order.
     */
    data class SetLastOpen(
        val resultChannel: SendChannel<*>,
        val currentMs: Long
    ) : StorageCommand()

    /**
     * testGroupId is nullable, so null can be passed through as a value in its own right.
     */
    data class SetTestGroupId(
        val testGroupId: Int?,
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    data class GetTestGroupId(
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    data class GetAppVersionUpdateInfo(
        val currentApplicationVersion: ApplicationVersion,
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    data class IsIntegrityTokenSent(
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    data class SetIntegrityTokenSent(
        val isSent: Boolean,
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    data class SetIntegritySecret(
        val secret: String,
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    data class GetIntegritySecret(
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    /**
     * This command carries the most data of any here: a Context, the AttributionResponse, and a
     * nullable test group and SDK config string.
     */
    data class SetAttributionFinished(
        val context: Context,
        val response: AttributionResponse,
        val testGroup: Int?,
        val sdkConfig: String?,
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    data class GetAttributionTimestamps(
        val resultChannel: SendChannel<*>
    ) : StorageCommand()

    data class GetSdkConfig(
        val resultChannel: SendChannel<*>
    ) : StorageCommand()
}
