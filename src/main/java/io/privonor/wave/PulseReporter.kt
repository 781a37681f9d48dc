/*
 * Turns ad and app lifecycle events into Pulse reports. start() subscribes handleTrigger to bid
 * tokens, impressions, clicks, AL_CLICK metrics events and foreground/background changes. For each
 * trigger, handleTrigger makes sure the sensor collectors are running and asks canSend whether the
 * config toggle, an optional per-trigger callback, consent and low-power mode allow a report. If
 * they do, it extracts windowed features and sends them as a PulseEvent over gRPC, then sends
 * downsampled raw motion, ambient and event records through sendRawSamples under the same request
 * id when a raw-sample toggle is set. The collecting flag and the position states cached in
 * sampleCache persist across triggers, so the order in which triggers arrive shapes the deltas
 * reported.
 */
package io.privonor.wave

import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter
import java.util.Calendar
import java.util.UUID
import okio.ByteString

/**
 * The BaseLogHandler source is LogSource.PULSE, which canSend passes to scope.isGranted, and
 * onConsentChanged overrides that base class's hook. lowPowerCheck may return null, and canSend
 * treats null like false, so only an explicit true blocks a report.
 */
internal class PulseReporter(
    val rpc: PulseRpc,
    val configHolder: PulseManager,
    val collectors: FeatureExtractor,
    val sampleCache: SampleCache,
    val settings: ActivityLifecycleTracker,
    val timeSource: TimeSource,
    val logger: AdEventSource,
    val metrics: MetricsSink,
    val lowPowerCheck: () -> Boolean?,
    scope: CollectorScope) : BaseLogHandler(scope, LogSource.PULSE) {

    /**
     * Set on the first start() call so that later calls return early and no listener is registered
     * twice.
     */
    var started = false

    var enabled = false

    /**
     * Whether the sensor collectors are currently running; compared against the desired
     * state in [updateCollectors] so collectors are only started or stopped on a change.
     */
    var collecting = false

    /**
     * Registers the report triggers, once: each bid token made, shown ads' impressions and clicks,
     * mediated-ad clicks, and the app coming to the foreground or going to the background.
     */
    fun start() {
        if (started) return
        // Set before any listener is added, so a second call arriving while this one is still
        // registering also returns early.
        started = true
        // Every lambda below funnels into handleTrigger. Only the trigger type and the two string
        // fields differ, and the callback is always null, so canSend skips the per-trigger check
        // for these actions.
        timeSource.tokenListeners.add { requestId -> handleTrigger(NamedAction(TriggerType.BID, requestId, "", null)) }
        // When the ad has no request or no id, an empty string is passed in its place rather than
        // null.
        logger.subscribe(EventType.IMPRESSION) { handleTrigger(NamedAction(TriggerType.IMPRESSION, it.ad.request?.requestId ?: "", it.ad.id ?: "", null)) }
        logger.subscribe(EventType.CLICK) { handleTrigger(NamedAction(TriggerType.CLICK, it.ad.request?.requestId ?: "", it.ad.id ?: "", null)) }
        // Only the first element of the listener's pair is used, and it fills the same slot that
        // the request id fills for bids.
        metrics.listeners.add { handleTrigger(NamedAction(TriggerType.AL_CLICK, it.first, "", null)) }
        // Foreground and background triggers carry no ids, so both string fields are empty.
        settings.startCallbacks.add { handleTrigger(NamedAction(TriggerType.APP_FOREGROUND, "", "", null)) }
        settings.stopCallbacks.add { handleTrigger(NamedAction(TriggerType.APP_BACKGROUND, "", "", null)) }
    }

    /**
     * Sends the buffered raw sensor samples as a single [RawSamplesProto] RPC.
     * Each buffer is included only when its toggle in [vr] is set; nothing is sent
     * when all buffers are empty.
     */
    fun sendRawSamples(
        gt: TriggerType,
        requestId: String,
        clientId: String,
        sessionId: String,
        vr: ConfigData,
        sdkConfig: SdkConfig,
        sensorSnapshot: SensorSnapshot) {
        // All three buffers are read over the same vr.rollingWindowMs window, each with its own
        // count argument. A buffer whose toggle is off becomes an empty list, which then counts as
        // empty in the skip check further down.
        val motionRecords = if (vr.trackMotion) {
            val records = FeatureExtractor.collectRecent(collectors.motionSource, vr.rollingWindowMs, 500) as List<SensorState>
            if (records.isEmpty()) emptyList() else {
                // Timestamps are compared in the same units as timestampMicros. At sampleRateHz =
                // 50, minInterval is 1_000_000 / 50 = 20_000, so a record is dropped when it lies
                // less than 20_000 after the last kept one. A rate of zero or below gives 0, which
                // keeps every record unless timestamps go backwards.
                val minInterval = if (vr.sampleRateHz > 0) 1_000_000L / vr.sampleRateHz else 0L
                // The kept records are collected in their original order. Only the downsampling
                // filter removes records, so each kept SensorState yields exactly one
                // RawMotionSample.
                val sampled = ArrayList<RawMotionSample>()
                // The Long.MIN_VALUE sentinel means no record has been kept yet, so the first
                // record in the window always passes the filter whatever its timestamp.
                var lastTimestamp = Long.MIN_VALUE
                for (r in records) {
                    // Downsample: skip records closer than the configured interval to the last kept one
                    if (lastTimestamp != Long.MIN_VALUE && r.timestampMicros - lastTimestamp < minInterval) {
                        continue
                    }
                    lastTimestamp = r.timestampMicros
                    // Each vector is set only when its flag says the reading is present. Otherwise
                    // it stays null, and the matching proto field is left unset instead of being
                    // filled with zeros.
                    val accelerometer = if (r.hasAccelerometer) Vector3(r.accelerometer[0], r.accelerometer[1], r.accelerometer[2], ByteString.EMPTY) else null
                    val gravity = if (r.hasGravity) Vector3(r.gravity[0], r.gravity[1], r.gravity[2], ByteString.EMPTY) else null
                    val magnetic = if (r.hasMagnetic) Vector3(r.magnetic[0], r.magnetic[1], r.magnetic[2], ByteString.EMPTY) else null
                    // The sum is built only when both accelerometer and gravity readings exist. It
                    // adds them per axis and multiplies by 9.80665, the standard gravity in m/s².
                    // For example, components 0.1 and 0.9 give 1.0 × 9.80665 = 9.80665.
                    val accelerationWorld = if (r.hasAccelerometer && r.hasGravity) Vector3((r.accelerometer[0] + r.gravity[0]) * 9.80665f, (r.accelerometer[1] + r.gravity[1]) * 9.80665f, (r.accelerometer[2] + r.gravity[2]) * 9.80665f, ByteString.EMPTY) else null
                    // The four quaternion components are copied in array order 0 to 3, with no
                    // reordering or normalisation.
                    val quaternion = if (r.hasQuaternion) QuaternionProto(r.quaternion[0], r.quaternion[1], r.quaternion[2], r.quaternion[3], ByteString.EMPTY) else null
                    // lastTimestamp was just set to r.timestampMicros, so each record keeps its own
                    // timestamp.
                    sampled += RawMotionSample(lastTimestamp, accelerometer, gravity, magnetic, quaternion, accelerationWorld, ByteString.EMPTY)
                }
                // When the window has records but every one falls within minInterval of the first
                // kept record, only that first record remains, so this list is never empty once
                // records exists.
                sampled
            }
        } else emptyList()
        // Each ambient reading goes through takeIf on its presence flag, so a sensor that did not
        // report in a sample yields null for that field.
        val ambientRecords = if (vr.trackAmbient) {
            (FeatureExtractor.collectRecent(collectors.ambientSource, vr.rollingWindowMs, 100) as List<AmbientSample>).map { a -> RawAmbientSample(a.timestampMicros, if (a.hasMag) Vector3(a.magnetic[0], a.magnetic[1], a.magnetic[2], ByteString.EMPTY) else null, a.lux.takeIf { a.hasLight }, a.pressureHpa.takeIf { a.hasPressure }, ByteString.EMPTY) }
        } else emptyList()
        // Samples that carry neither a proximity nor a significant-motion reading are filtered out
        // before mapping, so the event buffer can be empty even when the collector returned
        // samples.
        val eventRecords = if (vr.trackProximity) {
            (FeatureExtractor.collectRecent(collectors.eventSource, vr.rollingWindowMs, 250) as List<EventSample>).filter { it.hasProximity || it.hasSignificantMotion }.map { e -> EventRecordProto(e.timestampMicros, e.proximityDistance.takeIf { e.hasProximity }, e.isSignificantMotion.takeIf { e.hasSignificantMotion }, ByteString.EMPTY) }
        } else emptyList()
        // This debug line is written even when the send below is skipped. It also reports whether
        // the motion collector is active, which tells an empty buffer apart from a stopped
        // collector.
        AppLogger.instance.logDebug(LogTag.Pulse, "raw sample counts", "TriggerType" to gt.name, "Motion" to motionRecords.size, "Ambient" to ambientRecords.size, "Event" to eventRecords.size, "CollectorActive" to collectors.motionSource.active)
        // The check runs after toggles and downsampling. A trigger with every raw toggle off never
        // reaches here, but one with toggles on and no recent data returns without creating an RPC
        // or a callback.
        if (motionRecords.isEmpty() && ambientRecords.isEmpty() && eventRecords.isEmpty()) {
            AppLogger.instance.logWarn(LogTag.Pulse, "all raw sample buffers empty; skipping SendRawSamples", "TriggerType" to gt.name)
            return
        }
        // On success the payload is keyed by trigger, request id and the three record lists. The
        // failure handler gets only the trigger and the request id.
        val callback = RawSamplesPayload(gt, requestId, motionRecords, ambientRecords, eventRecords)
        val failureHandler = PulseSampleFailureHandler(gt, requestId)
        val currentTimeMillis = System.currentTimeMillis()
        // getOffset returns milliseconds, so dividing by 1000 stores the zone offset in seconds.
        // For example, UTC+2 gives 7_200_000 / 1000 = 7200. A non-positive clock value skips the
        // zone lookup and records an offset of 0.
        val timestamp = Timestamp(currentTimeMillis, if (currentTimeMillis > 0L) Calendar.getInstance().timeZone.getOffset(currentTimeMillis) / 1000 else 0, ByteString.EMPTY)
        // This is a when used as an expression over TriggerType with no else, so adding a
        // TriggerType value stops compilation until a branch is added here and in handleTrigger.
        val eventType = when (gt) {
            TriggerType.BID -> PulseEventType.BID
            TriggerType.IMPRESSION -> PulseEventType.IMPRESSION
            TriggerType.CLICK -> PulseEventType.CLICK
            TriggerType.APP_FOREGROUND -> PulseEventType.APP_FOREGROUND
            TriggerType.APP_BACKGROUND -> PulseEventType.APP_BACKGROUND
            TriggerType.AL_IMPRESSION -> PulseEventType.AL_IMPRESSION
            TriggerType.AL_CLICK -> PulseEventType.AL_CLICK
        }
        // handleTrigger passes feats.motion as sdkConfig, so this config is built from the same
        // three values as the PulseEvent config.
        val config = rpc.serviceConfig.buildAdConfig(sdkConfig, vr, sensorSnapshot)
        // requestId, clientId and sessionId come straight from handleTrigger, so the raw-sample
        // RPC carries the same ids as the PulseEvent sent just before it.
        val rawSamples = RawSamplesProto(requestId, clientId, sessionId, timestamp, eventType, motionRecords, ambientRecords, eventRecords, config, ByteString.EMPTY)
        // rpc.timeProvider must be a WaveGrpcClient; any other type makes this cast throw
        // ClassCastException.
        val client = (rpc.timeProvider as WaveGrpcClient).client
        // The request is encoded with RawSamplesProto.ADAPTER and the response is read with
        // ProtoAdapter.EMPTY, so no reply body is parsed. SDK headers are built for each call and
        // attached before execution.
        val call = GrpcCallHeaders.attach(client.newCall(GrpcMethod("/pulse.service.v1.PulseService/SendRawSamples", RawSamplesProto.ADAPTER,
            ProtoAdapter.EMPTY)), rpc.sdkHeaders.buildHeaders() as Map<String, String>)
        // The call is handed to TaskExecutor together with the payload's success adapter and the
        // failure handler. This method does not read the result itself.
        TaskExecutor.execute(LogTask(
            PendingCall(rawSamples, call),
            UnitCallbackAdapter(callback),
            failureHandler))
    }

    /**
     * Starts all sensor collectors when [trackerActive] is set and [canSend] allows it,
     * otherwise stops them. Does nothing when the desired state equals [collecting].
     */
    fun updateCollectors(vr: ConfigData, trackerActive: Boolean) {
        // The per-trigger callback is skipped by passing null, so only the config toggle, consent
        // and low-power mode decide whether collectors run.
        val start = trackerActive && canSend(vr, null)
        // Without this guard, every trigger would re-register the sensors. With it, start and stop
        // calls happen only when the desired state flips.
        if (start == collecting) {
            return
        }
        // The flag is updated before the sensor calls, so the next comparison uses the new desired
        // state.
        collecting = start
        if (start) {
            // Motion, ambient and event collectors are started in that order, all with the same
            // collectors.lazyDefault.value argument. Each start is followed by a debug log of the
            // status of that collector's sensors.
            collectors.motionSource.registerSensors(collectors.lazyDefault.value)
            AppLogger.instance.logDebug(LogTag.Pulse, "motion collector started", "Collecting" to collectors.motionSource.active, "Accel" to collectors.motionSource.linearAccelSensor.status(), "Gyro" to collectors.motionSource.gyroSensor.status(), "RotVec" to collectors.motionSource.rotationSensor.status())
            collectors.ambientSource.startListening(collectors.lazyDefault.value)
            AppLogger.instance.logDebug(LogTag.Pulse, "ambient collector started", "Magnetometer" to collectors.ambientSource.magneticHelper.status(), "Light" to collectors.ambientSource.lightHelper.status(), "Pressure" to collectors.ambientSource.pressureHelper.status())
            collectors.eventSource.start(collectors.lazyDefault.value)
            AppLogger.instance.logDebug(LogTag.Pulse, "event collector started", "Proximity" to collectors.eventSource.proximityState.status(), "SignificantMotion" to collectors.eventSource.motionState.status())
            return
        }
        // Stopping takes no argument and covers all three collectors, mirroring the start branch.
        collectors.motionSource.stop()
        collectors.ambientSource.stop()
        collectors.eventSource.stop()
    }

    /**
     * The granted argument is not read. canSend consults scope.isGranted itself, so a revoked
     * consent stops the collectors and a restored one starts them again if settings.isActive is
     * set.
     */
    override fun onConsentChanged(granted: Boolean) {
        updateCollectors(configHolder.settings, settings.isActive)
    }

    /**
     * Evaluates whether Pulse reporting may proceed. Checks (in order) the
     * [ConfigData.eventReportEnabled] toggle together with the action's callback,
     * consent, and low-power mode. Logs the reason and returns `false` on the first
     * failing check.
     *
     * @param action The trigger being evaluated; when `null` the per-trigger callback is skipped.
     */
    fun canSend(vr: ConfigData, action: NamedAction?): Boolean {
        // A null action, a null callback or a null callback result each count as true, so only the
        // toggle can block here. A callback returning false falls through to the "config toggle"
        // log at the bottom, the same path as a disabled toggle.
        if (vr.eventReportEnabled && (action?.callback?.invoke(vr) as Boolean? ?: true)) {
            // Consent is checked before low-power mode, so when both would block, only the consent
            // reason is logged and tagged.
            if (!scope.isGranted(source)) {
                val entry = LogEntry(LogLevel.TRACE, "Pulse service blocked by consent")
                entry.tags.addAll(arrayOf(LogTag.Pulse.qualifiedName, LogTag.Consent.qualifiedName))
                if (action != null) {
                    entry.extras["TriggerType"] = action.source.name
                }
                AppLogger.instance.log(entry)
                return false
            }
            // The low-power probe runs only when vr.lowPowerAware is set, and a null answer does
            // not block.
            if (vr.lowPowerAware && lowPowerCheck() == true) {
                val entry = LogEntry(LogLevel.TRACE, "Pulse service blocked by low power mode")
                entry.tags.addAll(arrayOf(LogTag.Pulse.qualifiedName))
                if (action != null) {
                    entry.extras["TriggerType"] = action.source.name
                }
                AppLogger.instance.log(entry)
                return false
            }
            // Every failing check logs a TRACE entry tagged Pulse, plus the trigger name when an
            // action is given. Success logs nothing.
            return true
        }
        // This branch covers both a disabled eventReportEnabled toggle and a per-trigger callback
        // that returned false.
        val entry = LogEntry(LogLevel.TRACE, "Pulse service blocked by config toggle")
        entry.tags.addAll(arrayOf(LogTag.Pulse.qualifiedName))
        if (action != null) {
            entry.extras["TriggerType"] = action.source.name
        }
        AppLogger.instance.log(entry)
        return false
    }

    /**
     * Builds and sends a [PulseEvent] for the given action. After the event RPC is
     * enqueued, raw samples are sent via [sendRawSamples] when any raw-sample toggle is set.
     * Does nothing when [canSend] rejects the dispatch.
     */
    fun handleTrigger(namedAction: NamedAction) {
        // The settings are read once here and passed down, so canSend, feature extraction, the
        // event and the raw-sample send in this call all use the same ConfigData object.
        val cfg = configHolder.settings
        // Once collecting is true, trackerActive stays true here, so a trigger never stops the
        // collectors for inactivity. It stops them only when canSend(cfg, null) fails. This runs
        // before the per-trigger check, so a trigger that is then rejected can still start the
        // collectors.
        updateCollectors(cfg, collecting || settings.isActive)
        // A rejected trigger returns before any feature extraction, cache update or RPC, so
        // sampleCache keeps its previous position states.
        if (!canSend(cfg, namedAction)) return
        // Features are taken over cfg.featureWindow. The raw samples use cfg.rollingWindowMs, so
        // the two payloads may cover different spans.
        val feats = collectors.extractFeatures(cfg.featureWindow)
        val clientId = namedAction.name
        val sessionId = namedAction.tag
        val trigger = namedAction.source
        val motion = feats.motion
        // Position deltas are computed only when cfg.trackPositionDelta is set and motion features
        // are enabled. Otherwise an empty PositionDeltaResult is used and sampleCache is left
        // untouched.
        val position = if (cfg.trackPositionDelta && motion.enabled) {
            val inclination = motion.derived.inclination
            val azimuth = motion.store.windowGravityMagnitude
            val pitch = motion.store.durationZ
            val roll = motion.derived.orientationLabel
            val now = PositionSample(inclination, azimuth, pitch, roll)
            // Each delta is computed from states cached by earlier triggers before this trigger's
            // own sample is stored below.
            val delta = when (trigger) {
                TriggerType.BID -> {
                    // A bid compares against the last foreground sample, not the last bid. Before
                    // any foreground sample has been cached, the result is empty.
                    val previous = sampleCache.foregroundState
                    if (previous == null) {
                        PositionDeltaResult()
                    } else {
                        val previousLabel = previous.dpadState
                        // extraDelta is the inclination change since that sample, for example 30 −
                        // 10 = 20. extraFlag is true when the orientation labels differ and null
                        // when either label is missing.
                        PositionDeltaResult(extraDelta = inclination - previous.x, extraFlag = if (previousLabel != null && roll != null) previousLabel != roll else null)
                    }
                }
                // Impressions pass both the foreground and the bid sample. Clicks pass only the
                // background sample, with null in the first slot.
                TriggerType.IMPRESSION -> PositionDelta.computeDelta(sampleCache.foregroundState, sampleCache.bidState, now)
                TriggerType.CLICK -> PositionDelta.computeDelta(null, sampleCache.backgroundState, now)
                else -> PositionDeltaResult()
            }
            // Only bid, foreground and background triggers refresh the cache. Impressions and
            // clicks read it but never write it.
            when (trigger) {
                TriggerType.BID -> sampleCache.bidState = now
                TriggerType.APP_FOREGROUND -> sampleCache.foregroundState = now
                TriggerType.APP_BACKGROUND -> sampleCache.backgroundState = now
                else -> Unit
            }
            delta
        } else PositionDeltaResult()
        val extractor = collectors
        // One status snapshot of all nine sensors is taken per trigger and shared by the
        // PulseEvent config and the raw-sample config.
        val sensorSnapshot = SensorSnapshot(extractor.motionSource.linearAccelSensor.status(), extractor.motionSource.gravitySensor.status(), extractor.motionSource.gyroSensor.status(), extractor.motionSource.rotationSensor.status(), extractor.ambientSource.magneticHelper.status(), extractor.ambientSource.lightHelper.status(), extractor.ambientSource.pressureHelper.status(), extractor.eventSource.proximityState.status(), extractor.eventSource.motionState.status())
        // A fresh random id is made for every trigger that passes canSend. It is the same id
        // sendRawSamples sends later.
        val requestId = UUID.randomUUID().toString()
        val ambientFeatures = feats.ambient
        val eventFeatures = feats.events
        // Both handlers receive the action and all three ids, so success and failure are reported
        // per trigger.
        val onSuccess = PulseSuccessTracker(namedAction, requestId, clientId, sessionId)
        val onFailure = PulseFailureLogger(namedAction, requestId, clientId, sessionId)
        val currentTimeMillis = System.currentTimeMillis()
        // The timestamp is built the same way as in sendRawSamples, with the condition inverted.
        // Each call reads the clock separately, so the two RPCs can carry slightly different
        // times.
        val timestamp = Timestamp(currentTimeMillis, if (currentTimeMillis <= 0L) 0 else Calendar.getInstance().timeZone.getOffset(currentTimeMillis) / 1000, ByteString.EMPTY)
        val eventType = when (trigger) {
            TriggerType.BID -> PulseEventType.BID
            TriggerType.IMPRESSION -> PulseEventType.IMPRESSION
            TriggerType.CLICK -> PulseEventType.CLICK
            TriggerType.APP_FOREGROUND -> PulseEventType.APP_FOREGROUND
            TriggerType.APP_BACKGROUND -> PulseEventType.APP_BACKGROUND
            TriggerType.AL_IMPRESSION -> PulseEventType.AL_IMPRESSION
            TriggerType.AL_CLICK -> PulseEventType.AL_CLICK
        }
        val mapper = rpc.serviceConfig
        // A group counts as active when any one of its sensors is enabled. These two flags and
        // motion.enabled decide whether any settings are built.
        val ambientActive = ambientFeatures.magnetometerEnabled || ambientFeatures.lightEnabled || ambientFeatures.pressureEnabled
        val eventsActive = eventFeatures.proximityEnabled || eventFeatures.significantMotionEnabled
        // When no motion, ambient or event group is enabled, the event is still sent, with null
        // settings.
        val pulseSettings = if (!motion.enabled && !ambientActive && !eventsActive) null else {
            // When motion is disabled, a default PulseSettings supplies its motion fields, which
            // then reach the final settings unchanged.
            val motionSettings = if (motion.enabled) {
                val flags = motion.flags
                val store = motion.store
                val derived = motion.derived
                // Most store and derived values go through mapper.toFloat. stepModelOobCount and
                // the four orientation booleans at the end are passed as they are. Arguments are
                // positional, so their order must match the AccelerometerFeatures constructor.
                val accelerometer = if (flags.accelerometerEnabled) AccelerometerFeatures(
                    mapper.toFloat(store.accelerometerX),
                    mapper.toFloat(store.accelerometerY),
                    mapper.toFloat(store.accelerometerZ),
                    mapper.toFloat(store.accelMean),
                    mapper.toFloat(store.accelStd),
                    mapper.toFloat(store.accelMin),
                    mapper.toFloat(store.accelMax),
                    mapper.toFloat(store.accelMedian),
                    mapper.toFloat(store.accelIqr),
                    mapper.toFloat(store.accelSkewness),
                    mapper.toFloat(store.accelKurtosis),
                    mapper.toFloat(store.accelEnergy),
                    mapper.toFloat(store.accelEntropy),
                    mapper.toFloat(store.accelZeroCrossings),
                    mapper.toFloat(store.accelPeakCount),
                    mapper.toFloat(store.accelMeanX),
                    mapper.toFloat(store.accelMeanY),
                    mapper.toFloat(store.accelMeanZ),
                    mapper.toFloat(store.accelStdX),
                    mapper.toFloat(store.accelStdY),
                    mapper.toFloat(store.accelStdZ),
                    mapper.toFloat(store.accelMinX),
                    mapper.toFloat(store.accelMinY),
                    mapper.toFloat(store.accelMinZ),
                    mapper.toFloat(store.accelMaxX),
                    mapper.toFloat(store.accelMaxY),
                    mapper.toFloat(store.accelMaxZ),
                    mapper.toFloat(store.accelRangeX),
                    mapper.toFloat(store.accelRangeY),
                    mapper.toFloat(store.accelRangeZ),
                    mapper.toFloat(store.peakAccelerometerX),
                    mapper.toFloat(store.accelRange),
                    mapper.toFloat(store.motionEntropyModelOobCount),
                    mapper.toFloat(store.totalEnergyModelOobCount),
                    mapper.toFloat(store.dominantFreqModelOobCount),
                    mapper.toFloat(store.durationEntropyForestScore),
                    mapper.toFloat(store.motionEntropyForestScore),
                    mapper.toFloat(store.totalEnergyForestScore),
                    mapper.toFloat(store.dominantFreqForestScore),
                    mapper.toFloat(store.gestureClass),
                    mapper.toFloat(store.shakeIntensity),
                    mapper.toFloat(store.shakeGestureType),
                    mapper.toFloat(store.shakeLogisticScore),
                    mapper.toFloat(store.shakeTreesScore),
                    mapper.toFloat(store.burstStartOffsetMs),
                    mapper.toFloat(store.burstEndOffsetMs),
                    mapper.toFloat(store.gestureEdgeCount),
                    mapper.toFloat(store.gestureDirectionChangeCount),
                    mapper.toFloat(store.averageSoleDistanceMs),
                    mapper.toFloat(store.soleCoverageVariance),
                    mapper.toFloat(store.largestBurstDurationMs),
                    mapper.toFloat(store.largestValueMagnitude),
                    mapper.toFloat(store.meanMagnitude),
                    mapper.toFloat(store.averageMagnitudePerMs),
                    mapper.toFloat(store.averageMagnitudePerEdge),
                    mapper.toFloat(store.magnitudeBins25),
                    mapper.toFloat(store.averageNormalizedPeak),
                    mapper.toFloat(store.magnitudeBins50),
                    mapper.toFloat(store.soleCoverageSlope),
                    mapper.toFloat(store.magnitudeBins75),
                    mapper.toFloat(store.soleCoverageBin0),
                    mapper.toFloat(store.magnitudeBins100),
                    mapper.toFloat(store.soleCoverageBin1),
                    mapper.toFloat(store.edgeVariance),
                    mapper.toFloat(store.soleCoverageBin2),
                    mapper.toFloat(derived.pitch),
                    mapper.toFloat(store.soleCoverageBin3),
                    mapper.toFloat(derived.roll),
                    mapper.toFloat(derived.azimuth),
                    mapper.toFloat(store.soleCoverageClass),
                    mapper.toFloat(store.durationZ),
                    mapper.toFloat(store.durationS),
                    mapper.toFloat(store.distanceScore),
                    mapper.toFloat(store.distanceClass),
                    store.stepModelOobCount,
                    mapper.toFloat(store.stepForestScore),
                    mapper.toFloat(store.stepClass),
                    mapper.toFloat(store.totalGestureEnergy),
                    mapper.toFloat(store.stepDelta),
                    mapper.toFloat(store.stepDeltaZ),
                    mapper.toFloat(store.windowGravityMagnitude),
                    mapper.toFloat(store.windowGravityStd),
                    mapper.toFloat(store.peakDeviceRotationY),
                    mapper.toFloat(store.peakDeviceRotationZ),
                    mapper.toFloat(store.durationEntropyModelOobCount),
                    mapper.toFloat(store.peakAccelerometerY),
                    mapper.toFloat(store.peakAccelerometerZ),
                    mapper.toFloat(store.peakGyroscopeX),
                    mapper.toFloat(store.peakGyroscopeY),
                    mapper.toFloat(store.peakGyroscopeZ),
                    mapper.toFloat(store.peakDeviceRotationX),
                    mapper.toFloat(store.zShiftedAbsoluteHumidity),
                    mapper.toFloat(store.dewPointC),
                    mapper.toFloat(store.dewPointZ),
                    mapper.toFloat(store.zShiftedDewPointC),
                    mapper.toFloat(store.vaporPressureDeficitKpa),
                    mapper.toFloat(store.vaporPressureDeficitZ),
                    mapper.toFloat(store.zShiftedVaporPressureDeficitKpa),
                    mapper.toFloat(store.cumulativeRaw),
                    mapper.toFloat(store.cumulativeZ),
                    mapper.toFloat(store.cumulativeDeltaZ),
                    mapper.toFloat(store.meanTemperatureC),
                    mapper.toFloat(store.meanTemperatureZ),
                    mapper.toFloat(store.zShiftedTemperatureC),
                    mapper.toFloat(store.absoluteHumidity),
                    mapper.toFloat(store.absoluteHumidityZ),
                    mapper.toFloat(store.soleCoverageBin4),
                    mapper.toFloat(store.soleCoverageLeftModelOobCount),
                    mapper.toFloat(store.soleCoverageRightModelOobCount),
                    mapper.toFloat(store.soleCoverageLeftForestScore),
                    mapper.toFloat(store.soleCoverageRightForestScore),
                    mapper.toFloat(store.soleCoverageForestScore),
                    mapper.toFloat(store.soleCoveragePssModelOobCount),
                    derived.faceUp,
                    derived.faceDown,
                    derived.portrait,
                    derived.landscape) else null
                // As with the accelerometer block, rotationAxisLabel and the four motion booleans
                // bypass mapper.toFloat, and the values are positional.
                val gyroscope = if (flags.gyroscopeEnabled) AdMetricsMessage(
                    mapper.toFloat(motion.gyroscope.gyroMeanX),
                    mapper.toFloat(motion.gyroscope.gyroMeanY),
                    mapper.toFloat(motion.gyroscope.gyroStdX),
                    mapper.toFloat(motion.gyroscope.gyroStdY),
                    mapper.toFloat(motion.gyroscope.gyroStdZ),
                    mapper.toFloat(motion.gyroscope.gyroMagnitudeMean),
                    mapper.toFloat(motion.gyroscope.gyroMagnitudeStd),
                    motion.gyroscope.rotationAxisLabel,
                    mapper.toFloat(motion.gyroscope.gyroMagnitudeMax),
                    mapper.toFloat(motion.gyroscope.gyroEnergy),
                    mapper.toFloat(motion.gyroscope.gyroEntropy),
                    mapper.toFloat(motion.gyroscope.gyroPeakCount),
                    mapper.toFloat(motion.gyroscope.gyroZeroCrossings),
                    mapper.toFloat(motion.gyroscope.gyroDominantFreq),
                    mapper.toFloat(motion.gyroscope.gyroSpectralCentroid),
                    motion.gyroscope.spinning,
                    motion.gyroscope.shaking,
                    motion.gyroscope.tilting,
                    motion.gyroscope.still,
                    mapper.toFloat(motion.gyroscope.gyroMeanZ),
                    mapper.toFloat(motion.gyroscope.gyroRange),
                    ByteString.EMPTY) else null
                // The combined accel-gyro values are sent only when both the accelerometer and the
                // gyroscope flags are set.
                val combined = if (flags.accelerometerEnabled && flags.gyroscopeEnabled) CombinedMotionFeatures(mapper.toFloat(motion.combined.accelGyroCorrelation), mapper.toFloat(motion.combined.accelGyroLag), ByteString.EMPTY) else null
                // sampleCount is passed without conversion. The last three values come from
                // derived rather than motion.rotation.
                val rotation = if (flags.rotationEnabled) FloatSettingsMessage2(
                    motion.rotation.sampleCount,
                    mapper.toFloat(motion.rotation.quatMeanW),
                    mapper.toFloat(motion.rotation.quatMeanX),
                    mapper.toFloat(motion.rotation.quatMeanY),
                    mapper.toFloat(motion.rotation.quatMeanZ),
                    mapper.toFloat(motion.rotation.quatStdW),
                    mapper.toFloat(motion.rotation.quatStdX),
                    mapper.toFloat(motion.rotation.quatStdY),
                    mapper.toFloat(motion.rotation.quatStdZ),
                    mapper.toFloat(motion.rotation.angularDistance),
                    mapper.toFloat(motion.rotation.angularSpeedMean),
                    mapper.toFloat(motion.rotation.angularSpeedMax),
                    mapper.toFloat(motion.rotation.angularSpeedStd),
                    mapper.toFloat(motion.rotation.pitchMean),
                    mapper.toFloat(motion.rotation.pitchStd),
                    mapper.toFloat(motion.rotation.pitchMin),
                    mapper.toFloat(motion.rotation.pitchMax),
                    mapper.toFloat(motion.rotation.rollMean),
                    mapper.toFloat(motion.rotation.yawMax),
                    mapper.toFloat(motion.rotation.pitchRange),
                    mapper.toFloat(motion.rotation.rollRange),
                    mapper.toFloat(motion.rotation.yawRange),
                    mapper.toFloat(motion.rotation.headingChange),
                    mapper.toFloat(motion.rotation.headingChangeRate),
                    mapper.toFloat(motion.rotation.rollStd),
                    mapper.toFloat(motion.rotation.rollMin),
                    mapper.toFloat(motion.rotation.rollMax),
                    mapper.toFloat(motion.rotation.yawMean),
                    mapper.toFloat(motion.rotation.yawStd),
                    mapper.toFloat(motion.rotation.yawMin),
                    mapper.toFloat(motion.rotation.tiltMean),
                    mapper.toFloat(motion.rotation.tiltStd),
                    mapper.toFloat(motion.rotation.tiltMin),
                    mapper.toFloat(motion.rotation.tiltMax),
                    mapper.toFloat(motion.rotation.tiltRange),
                    mapper.toFloat(motion.rotation.tiltChangeRate),
                    mapper.toFloat(motion.rotation.quatDotMean),
                    mapper.toFloat(motion.rotation.quatDotMin),
                    mapper.toFloat(motion.rotation.quatDotStd),
                    mapper.toFloat(motion.rotation.quatJitter),
                    mapper.toFloat(motion.rotation.quatSmoothness),
                    mapper.toFloat(motion.rotation.axisStability),
                    mapper.toFloat(motion.rotation.flipCount),
                    mapper.toFloat(motion.rotation.rotationEnergy),
                    mapper.toFloat(motion.rotation.axisDrift),
                    mapper.toFloat(motion.rotation.pitchRate),
                    mapper.toFloat(motion.rotation.rollRate),
                    mapper.toFloat(motion.rotation.yawRate),
                    mapper.toFloat(motion.rotation.pitchEntropy),
                    mapper.toFloat(motion.rotation.rollEntropy),
                    mapper.toFloat(motion.rotation.yawEntropy),
                    mapper.toFloat(motion.rotation.pitchZeroCrossings),
                    mapper.toFloat(motion.rotation.rollZeroCrossings),
                    mapper.toFloat(motion.rotation.yawZeroCrossings),
                    mapper.toFloat(motion.rotation.stillnessRatio),
                    mapper.toFloat(motion.rotation.motionRatio),
                    mapper.toFloat(motion.rotation.rotationPeakCount),
                    mapper.toFloat(motion.rotation.rotationDominantFreq),
                    mapper.toFloat(motion.rotation.rotationSpectralEnergy),
                    mapper.toFloat(motion.rotation.uprightRatio),
                    mapper.toFloat(motion.rotation.flatRatio),
                    mapper.toFloat(motion.rotation.invertedRatio),
                    mapper.toFloat(derived.rotationRateX),
                    mapper.toFloat(derived.rotationRateY),
                    mapper.toFloat(derived.rotationRateZ)) else null
                // The three trailing booleans are passed without conversion, and the whole group
                // is null when the gravity flag is off.
                val gravity = if (flags.gravityEnabled) RotationVectorFeatures(
                    mapper.toFloat(motion.gravity.gravityMeanX),
                    mapper.toFloat(motion.gravity.gravityMeanY),
                    mapper.toFloat(motion.gravity.gravityMeanZ),
                    mapper.toFloat(motion.gravity.gravityStdX),
                    mapper.toFloat(motion.gravity.gravityStdY),
                    mapper.toFloat(motion.gravity.gravityStdZ),
                    mapper.toFloat(motion.gravity.gravityMaxX),
                    mapper.toFloat(motion.gravity.gravityMaxY),
                    mapper.toFloat(motion.gravity.gravityMaxZ),
                    mapper.toFloat(motion.gravity.gravityMinX),
                    mapper.toFloat(motion.gravity.gravityMinY),
                    mapper.toFloat(motion.gravity.gravityMinZ),
                    mapper.toFloat(motion.gravity.gravityMagnitudeMean),
                    mapper.toFloat(motion.gravity.gravityMagnitudeStd),
                    mapper.toFloat(motion.gravity.gravityAngleMean),
                    mapper.toFloat(motion.gravity.gravityAngleStd),
                    mapper.toFloat(motion.gravity.gravityAngleRange),
                    mapper.toFloat(motion.gravity.gravityChangeRate),
                    mapper.toFloat(motion.gravity.gravityStability),
                    mapper.toFloat(motion.gravity.gravityDrift),
                    mapper.toFloat(motion.gravity.gravityJitter),
                    motion.gravity.stable,
                    motion.gravity.vertical,
                    motion.gravity.horizontal) else null
                // This group depends only on the accelerometer flag. The gyro-based fields use the
                // two-argument toFloat, which also receives flags.
                val derivedFeatures = if (flags.accelerometerEnabled) {
                    // The ratio is always converted but included only when the gyroscope flag is
                    // set. Otherwise its slot is null.
                    val gyroAccelRatio = mapper.toFloat(derived.gyroAccelRatio)
                    SettingsMessage(
                        mapper.toFloat(derived.gyroscopeX, flags),
                        mapper.toFloat(derived.gyroscopeY, flags),
                        mapper.toFloat(derived.gyroscopeZ, flags),
                        mapper.toFloat(derived.gyroMagnitude, flags),
                        mapper.toFloat(derived.jerkEnergy),
                        mapper.toFloat(derived.inclination),
                        derived.orientationLabel,
                        mapper.toFloat(derived.gyroStd, flags),
                        mapper.toFloat(derived.gyroPeakToPeak, flags),
                        mapper.toFloat(derived.gyroRange, flags),
                        mapper.toFloat(derived.gyroIqr, flags),
                        mapper.toFloat(derived.gyroSampleEntropy, flags),
                        mapper.toFloat(derived.gyroDominantFreq, flags),
                        if (flags.gyroscopeEnabled) gyroAccelRatio else null,
                        mapper.toFloat(derived.jerkCount, flags),
                        mapper.toFloat(derived.jerkMax, flags),
                        mapper.toFloat(derived.jerkMean, flags),
                        position.extraDelta?.let { mapper.toFloat(it) },
                        position.x?.let { mapper.toFloat(it) },
                        position.touchXDelta?.let { mapper.toFloat(it) },
                        position.y?.let { mapper.toFloat(it) },
                        position.extraFlag,
                        position.hasDpadMoved)
                } else null
                // Named arguments fill only the six motion groups. The ambient and event groups
                // are added in the combined settings below.
                PulseSettings(accelerometer = accelerometer, gyroscope = gyroscope, combinedMotion = combined, rotation = rotation, gravity = gravity, derived = derivedFeatures)
            } else PulseSettings()
            // Each ambient and event group below becomes null when its sensor is disabled, so the
            // matching field is left unset in the proto.
            val magnetometer = if (ambientFeatures.magnetometerEnabled) MagnetometerFeatures(
                mapper.toFloat(ambientFeatures.ambientMagnetometerX),
                mapper.toFloat(ambientFeatures.ambientMagnetometerY),
                mapper.toFloat(ambientFeatures.ambientMagnetometerZ),
                mapper.toFloat(ambientFeatures.ambientMagnetometerGyrodiffMagnitude),
                mapper.toFloat(ambientFeatures.ambientMagnetometerDisturbanceMagnitude),
                mapper.toFloat(ambientFeatures.ambientMagnetometerGyrodiffMean),
                ByteString.EMPTY) else null
            // Every value except smallUnigramCount goes through mapper.toFloat.
            val light = if (ambientFeatures.lightEnabled) LightFeatures(
                mapper.toFloat(ambientFeatures.maxMagneticFieldStrength),
                mapper.toFloat(ambientFeatures.peakMagneticFieldDeltaMagnitude),
                mapper.toFloat(ambientFeatures.maxUnigramOutOfRangeCount),
                mapper.toFloat(ambientFeatures.maxUnigramSimilarityHorn),
                mapper.toFloat(ambientFeatures.maxUnigramSimilarityNoHorn),
                mapper.toFloat(ambientFeatures.avgUnigramSimilarityHorn),
                mapper.toFloat(ambientFeatures.stdUnigramOutOfRangeCount),
                mapper.toFloat(ambientFeatures.stdUnigramSimilarityHorn),
                mapper.toFloat(ambientFeatures.stdUnigramHornMinusNoHorn),
                mapper.toFloat(ambientFeatures.maxSignalStrengthDbw),
                mapper.toFloat(ambientFeatures.maxSignalDeltaDbVs1m),
                mapper.toFloat(ambientFeatures.avgSignalStrengthDbw),
                mapper.toFloat(ambientFeatures.avgSignalDeltaDbVs1m),
                mapper.toFloat(ambientFeatures.stdUnigramSimilarityNoHorn),
                mapper.toFloat(ambientFeatures.avgUnigramOutOfRangeCount),
                mapper.toFloat(ambientFeatures.avgUnigramSimilarityNoHorn),
                ambientFeatures.smallUnigramCount,
                mapper.toFloat(ambientFeatures.avgUnigramHornMinusNoHorn),
                ByteString.EMPTY) else null
            // Only three values feed this group, all converted with mapper.toFloat.
            val pressure = if (ambientFeatures.pressureEnabled) PressureFeatures(
                mapper.toFloat(ambientFeatures.irrationalDistancesCount),
                mapper.toFloat(ambientFeatures.avgDistanceVariance),
                mapper.toFloat(ambientFeatures.avgTrilaterationErrMeters),
                ByteString.EMPTY) else null
            // recentAdTriggerCount is passed without conversion, while adTriggerCount is
            // converted.
            val proximity = if (eventFeatures.proximityEnabled) ProximityFeatures(mapper.toFloat(eventFeatures.adTriggerCount), eventFeatures.recentAdTriggerCount, ByteString.EMPTY) else null
            // hasTriggeredAd is passed as it is, and the time since ad triggers is converted.
            val significantMotion = if (eventFeatures.significantMotionEnabled) FlagRatioMessage(eventFeatures.hasTriggeredAd, mapper.toFloat(eventFeatures.timeSinceAdTriggersMsRaw), ByteString.EMPTY) else null
            // The arguments are positional: magnetometer sits between gravity and derived, and
            // light, proximity, pressure and significantMotion follow. Any change to the
            // PulseSettings constructor order must be matched here. The motion settings'
            // unknownFields are carried over.
            PulseSettings(motionSettings.accelerometer, motionSettings.gyroscope, motionSettings.combinedMotion, motionSettings.rotation, motionSettings.gravity, magnetometer, motionSettings.derived, light, proximity, pressure, significantMotion, motionSettings.unknownFields)
        }
        // These are the same three values that sendRawSamples gives to buildAdConfig, since
        // feats.motion reaches it as sdkConfig.
        val config = rpc.serviceConfig.buildAdConfig(motion, cfg, sensorSnapshot)
        val event = PulseEvent(requestId, clientId, sessionId, timestamp, eventType, pulseSettings, config, ByteString.EMPTY)
        // The cast has the same WaveGrpcClient precondition as in sendRawSamples.
        val client = (rpc.timeProvider as WaveGrpcClient).client
        // The method path differs from the raw-sample call, but headers and the empty response
        // adapter are handled the same way.
        val call = GrpcCallHeaders.attach(client.newCall(GrpcMethod("/pulse.service.v1.PulseService/SendPulseEvent", PulseEvent.ADAPTER,
            ProtoAdapter.EMPTY)), rpc.sdkHeaders.buildHeaders() as Map<String, String>)
        // The event is queued before the raw samples, so both TaskExecutor jobs are created in
        // that order for each trigger.
        TaskExecutor.execute(LogTask(
            PendingCall(event, call),
            onSuccess,
            onFailure))
        // This is a coarse gate. sendRawSamples then checks each toggle per buffer and returns
        // without an RPC when every buffer is empty.
        if (cfg.trackMotion || cfg.trackAmbient || cfg.trackProximity) {
            sendRawSamples(namedAction.source, requestId, clientId, sessionId, cfg, feats.motion, sensorSnapshot)
        }
    }
}
