package io.privonor.wave;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import kotlin.reflect.KClass;

import okio.ByteString;

public final class PulseConfigAdapter extends ProtoAdapter {
    public PulseConfigAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax) {
        super(fieldEncoding, type, "type.googleapis.com/config.service.v1.PulseConfig", syntax, null, "config/service/v1/service.proto");
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        long beginMessage = protoReader.beginMessage();
        Object boolTag25 = null;
        Object boolTag26 = null;
        Object boolTag27 = null;
        Object boolTag28 = null;
        Object boolTag29 = null;
        Object boolTag30 = null;
        Object boolTag31 = null;
        Object boolTag32 = null;
        Object boolTag33 = null;
        Object boolTag34 = null;
        Object boolTag35 = null;
        Object boolTag1 = null;
        Object intTag2 = null;
        Object intTag3 = null;
        Object intTag4 = null;
        Object intTag5 = null;
        Object intTag6 = null;
        Object intTag7 = null;
        Object boolTag8 = null;
        Object boolTag9 = null;
        Object boolTag10 = null;
        Object intTag11 = null;
        Object intTag12 = null;
        Object boolTag13 = null;
        Object boolTag14 = null;
        Object boolTag15 = null;
        Object boolTag16 = null;
        Object boolTag17 = null;
        Object boolTag18 = null;
        Object boolTag19 = null;
        Object boolTag20 = null;
        Object boolTag21 = null;
        Object boolTag22 = null;
        Object boolTag23 = null;
        Object boolTag24 = null;
        while (true) {
            int tag = protoReader.nextTag();
            if (tag != -1) {
                switch (tag) {
                    case 1:
                        boolTag1 = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 2:
                        intTag2 = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 3:
                        intTag3 = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 4:
                        intTag4 = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 5:
                        intTag5 = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 6:
                        intTag6 = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 7:
                        intTag7 = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 8:
                        boolTag8 = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 9:
                        boolTag9 = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 10:
                        boolTag10 = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 11:
                        intTag11 = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 12:
                        intTag12 = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 13:
                        boolTag13 = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 14:
                        boolTag14 = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 15:
                        boolTag15 = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 16:
                        boolTag16 = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 17:
                        boolTag17 = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 18:
                        boolTag18 = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 19:
                        boolTag19 = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 20:
                        boolTag20 = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 21:
                        boolTag21 = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 22:
                        boolTag22 = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 23:
                        boolTag23 = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 24:
                        boolTag24 = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 25:
                        boolTag25 = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 26:
                        boolTag26 = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 27:
                        boolTag27 = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 28:
                        boolTag28 = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 29:
                        boolTag29 = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 30:
                        boolTag30 = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 31:
                        boolTag31 = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 32:
                        boolTag32 = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 33:
                        boolTag33 = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 34:
                        boolTag34 = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 35:
                        boolTag35 = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    default:
                        protoReader.readUnknownField(tag);
                        break;
                }
            } else {
                ByteString unknownFields = protoReader.endMessageAndGetUnknownFields(beginMessage);
                return new PulseConfig((Boolean) boolTag1, (Integer) intTag2, (Integer) intTag3, (Integer) intTag4, (Integer) intTag5, (Integer) intTag6, (Integer) intTag7, (Boolean) boolTag8, (Boolean) boolTag9, (Boolean) boolTag10, (Integer) intTag11, (Integer) intTag12, (Boolean) boolTag13, (Boolean) boolTag14, (Boolean) boolTag15, (Boolean) boolTag16, (Boolean) boolTag17, (Boolean) boolTag18, (Boolean) boolTag19, (Boolean) boolTag20, (Boolean) boolTag21, (Boolean) boolTag22, (Boolean) boolTag23, (Boolean) boolTag24, (Boolean) boolTag25, (Boolean) boolTag26, (Boolean) boolTag27, (Boolean) boolTag28, (Boolean) boolTag29, (Boolean) boolTag30, (Boolean) boolTag31, (Boolean) boolTag32, (Boolean) boolTag33, (Boolean) boolTag34, (Boolean) boolTag35, unknownFields);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        PulseConfig pulseConfig = (PulseConfig) obj;
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, pulseConfig.enabled);
        ProtoAdapter<Integer> protoAdapter = ProtoAdapter.INT32;
        protoAdapter.encodeWithTag(protoWriter, 2, pulseConfig.motionSensorRateUs);
        protoAdapter.encodeWithTag(protoWriter, 3, pulseConfig.ambientSensorRate);
        protoAdapter.encodeWithTag(protoWriter, 4, pulseConfig.windowMs);
        protoAdapter.encodeWithTag(protoWriter, 5, pulseConfig.minSamples);
        protoAdapter.encodeWithTag(protoWriter, 6, pulseConfig.maxSamples);
        protoAdapter.encodeWithTag(protoWriter, 7, pulseConfig.startDelayMs);
        ProtoAdapter<Boolean> boolAdapter = ProtoAdapter.BOOL;
        boolAdapter.encodeWithTag(protoWriter, 8, pulseConfig.logRawValues);
        boolAdapter.encodeWithTag(protoWriter, 9, pulseConfig.includeTimestamps);
        boolAdapter.encodeWithTag(protoWriter, 10, pulseConfig.debugLogging);
        ProtoAdapter<Integer> intAdapter = ProtoAdapter.INT32;
        intAdapter.encodeWithTag(protoWriter, 11, pulseConfig.batchSize);
        intAdapter.encodeWithTag(protoWriter, 12, pulseConfig.maxRetries);
        boolAdapter.encodeWithTag(protoWriter, 13, pulseConfig.accelerometerEnabled);
        boolAdapter.encodeWithTag(protoWriter, 14, pulseConfig.gyroscopeEnabled);
        boolAdapter.encodeWithTag(protoWriter, 15, pulseConfig.magnetometerEnabled);
        boolAdapter.encodeWithTag(protoWriter, 16, pulseConfig.gravityEnabled);
        boolAdapter.encodeWithTag(protoWriter, 17, pulseConfig.linearAccelerationEnabled);
        boolAdapter.encodeWithTag(protoWriter, 18, pulseConfig.rotationVectorEnabled);
        boolAdapter.encodeWithTag(protoWriter, 19, pulseConfig.lightEnabled);
        boolAdapter.encodeWithTag(protoWriter, 20, pulseConfig.proximityEnabled);
        boolAdapter.encodeWithTag(protoWriter, 21, pulseConfig.pressureEnabled);
        boolAdapter.encodeWithTag(protoWriter, 22, pulseConfig.batteryEnabled);
        boolAdapter.encodeWithTag(protoWriter, 23, pulseConfig.screenEnabled);
        boolAdapter.encodeWithTag(protoWriter, 24, pulseConfig.audioEnabled);
        boolAdapter.encodeWithTag(protoWriter, 25, pulseConfig.networkEnabled);
        boolAdapter.encodeWithTag(protoWriter, 26, pulseConfig.orientationEnabled);
        boolAdapter.encodeWithTag(protoWriter, 27, pulseConfig.stepCounterEnabled);
        boolAdapter.encodeWithTag(protoWriter, 28, pulseConfig.touchEnabled);
        boolAdapter.encodeWithTag(protoWriter, 29, pulseConfig.lifecycleEnabled);
        boolAdapter.encodeWithTag(protoWriter, 30, pulseConfig.humidityEnabled);
        boolAdapter.encodeWithTag(protoWriter, 31, pulseConfig.temperatureEnabled);
        boolAdapter.encodeWithTag(protoWriter, 32, pulseConfig.heartRateEnabled);
        boolAdapter.encodeWithTag(protoWriter, 33, pulseConfig.locationEnabled);
        boolAdapter.encodeWithTag(protoWriter, 34, pulseConfig.statsEnabled);
        boolAdapter.encodeWithTag(protoWriter, 35, pulseConfig.field35);
        protoWriter.writeBytes(pulseConfig.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        PulseConfig pulseConfig = (PulseConfig) obj;
        int size = pulseConfig.unknownFields().size();
        ProtoAdapter<Boolean> protoAdapter = ProtoAdapter.BOOL;
        int fieldsSize = protoAdapter.encodedSizeWithTag(35, pulseConfig.field35) + protoAdapter.encodedSizeWithTag(34, pulseConfig.statsEnabled) + protoAdapter.encodedSizeWithTag(33, pulseConfig.locationEnabled) + protoAdapter.encodedSizeWithTag(32, pulseConfig.heartRateEnabled) + protoAdapter.encodedSizeWithTag(31, pulseConfig.temperatureEnabled) + protoAdapter.encodedSizeWithTag(30, pulseConfig.humidityEnabled) + protoAdapter.encodedSizeWithTag(29, pulseConfig.lifecycleEnabled) + protoAdapter.encodedSizeWithTag(28, pulseConfig.touchEnabled) + protoAdapter.encodedSizeWithTag(27, pulseConfig.stepCounterEnabled) + protoAdapter.encodedSizeWithTag(26, pulseConfig.orientationEnabled) + protoAdapter.encodedSizeWithTag(25, pulseConfig.networkEnabled) + protoAdapter.encodedSizeWithTag(24, pulseConfig.audioEnabled) + protoAdapter.encodedSizeWithTag(23, pulseConfig.screenEnabled) + protoAdapter.encodedSizeWithTag(22, pulseConfig.batteryEnabled) + protoAdapter.encodedSizeWithTag(21, pulseConfig.pressureEnabled) + protoAdapter.encodedSizeWithTag(20, pulseConfig.proximityEnabled) + protoAdapter.encodedSizeWithTag(19, pulseConfig.lightEnabled) + protoAdapter.encodedSizeWithTag(18, pulseConfig.rotationVectorEnabled) + protoAdapter.encodedSizeWithTag(17, pulseConfig.linearAccelerationEnabled) + protoAdapter.encodedSizeWithTag(16, pulseConfig.gravityEnabled) + protoAdapter.encodedSizeWithTag(15, pulseConfig.magnetometerEnabled) + protoAdapter.encodedSizeWithTag(14, pulseConfig.gyroscopeEnabled) + protoAdapter.encodedSizeWithTag(13, pulseConfig.accelerometerEnabled) + ProtoAdapter.INT32.encodedSizeWithTag(12, pulseConfig.maxRetries) + ProtoAdapter.INT32.encodedSizeWithTag(11, pulseConfig.batchSize) + protoAdapter.encodedSizeWithTag(10, pulseConfig.debugLogging) + protoAdapter.encodedSizeWithTag(9, pulseConfig.includeTimestamps) + protoAdapter.encodedSizeWithTag(8, pulseConfig.logRawValues) + ProtoAdapter.INT32.encodedSizeWithTag(7, pulseConfig.startDelayMs) + ProtoAdapter.INT32.encodedSizeWithTag(6, pulseConfig.maxSamples) + ProtoAdapter.INT32.encodedSizeWithTag(5, pulseConfig.minSamples) + ProtoAdapter.INT32.encodedSizeWithTag(4, pulseConfig.windowMs) + ProtoAdapter.INT32.encodedSizeWithTag(3, pulseConfig.ambientSensorRate) + ProtoAdapter.INT32.encodedSizeWithTag(2, pulseConfig.motionSensorRateUs);
        return protoAdapter.encodedSizeWithTag(1, pulseConfig.enabled) + size + fieldsSize;
    }

    @Override
    public final Object redact(Object obj) {
        PulseConfig pulseConfig = (PulseConfig) obj;
        ByteString byteString = ByteString.EMPTY;
        Boolean bool = pulseConfig.enabled;
        return new PulseConfig(bool, pulseConfig.motionSensorRateUs, pulseConfig.ambientSensorRate, pulseConfig.windowMs, pulseConfig.minSamples, pulseConfig.maxSamples, pulseConfig.startDelayMs, pulseConfig.logRawValues, pulseConfig.includeTimestamps, pulseConfig.debugLogging, pulseConfig.batchSize, pulseConfig.maxRetries, pulseConfig.accelerometerEnabled, pulseConfig.gyroscopeEnabled, pulseConfig.magnetometerEnabled, pulseConfig.gravityEnabled, pulseConfig.linearAccelerationEnabled, pulseConfig.rotationVectorEnabled, pulseConfig.lightEnabled, pulseConfig.proximityEnabled, pulseConfig.pressureEnabled, pulseConfig.batteryEnabled, pulseConfig.screenEnabled, pulseConfig.audioEnabled, pulseConfig.networkEnabled, pulseConfig.orientationEnabled, pulseConfig.stepCounterEnabled, pulseConfig.touchEnabled, pulseConfig.lifecycleEnabled, pulseConfig.humidityEnabled, pulseConfig.temperatureEnabled, pulseConfig.heartRateEnabled, pulseConfig.locationEnabled, pulseConfig.statsEnabled, pulseConfig.field35, byteString);
    }

    @Override
    public final void encode(ReverseProtoWriter reverseProtoWriter, Object obj) throws IOException {
        PulseConfig pulseConfig = (PulseConfig) obj;
        reverseProtoWriter.writeBytes(pulseConfig.unknownFields());
        ProtoAdapter<Boolean> protoAdapter = ProtoAdapter.BOOL;
        protoAdapter.encodeWithTag(reverseProtoWriter, 35, pulseConfig.field35);
        protoAdapter.encodeWithTag(reverseProtoWriter, 34, pulseConfig.statsEnabled);
        protoAdapter.encodeWithTag(reverseProtoWriter, 33, pulseConfig.locationEnabled);
        protoAdapter.encodeWithTag(reverseProtoWriter, 32, pulseConfig.heartRateEnabled);
        protoAdapter.encodeWithTag(reverseProtoWriter, 31, pulseConfig.temperatureEnabled);
        protoAdapter.encodeWithTag(reverseProtoWriter, 30, pulseConfig.humidityEnabled);
        protoAdapter.encodeWithTag(reverseProtoWriter, 29, pulseConfig.lifecycleEnabled);
        protoAdapter.encodeWithTag(reverseProtoWriter, 28, pulseConfig.touchEnabled);
        protoAdapter.encodeWithTag(reverseProtoWriter, 27, pulseConfig.stepCounterEnabled);
        protoAdapter.encodeWithTag(reverseProtoWriter, 26, pulseConfig.orientationEnabled);
        protoAdapter.encodeWithTag(reverseProtoWriter, 25, pulseConfig.networkEnabled);
        protoAdapter.encodeWithTag(reverseProtoWriter, 24, pulseConfig.audioEnabled);
        protoAdapter.encodeWithTag(reverseProtoWriter, 23, pulseConfig.screenEnabled);
        protoAdapter.encodeWithTag(reverseProtoWriter, 22, pulseConfig.batteryEnabled);
        protoAdapter.encodeWithTag(reverseProtoWriter, 21, pulseConfig.pressureEnabled);
        protoAdapter.encodeWithTag(reverseProtoWriter, 20, pulseConfig.proximityEnabled);
        protoAdapter.encodeWithTag(reverseProtoWriter, 19, pulseConfig.lightEnabled);
        protoAdapter.encodeWithTag(reverseProtoWriter, 18, pulseConfig.rotationVectorEnabled);
        protoAdapter.encodeWithTag(reverseProtoWriter, 17, pulseConfig.linearAccelerationEnabled);
        protoAdapter.encodeWithTag(reverseProtoWriter, 16, pulseConfig.gravityEnabled);
        protoAdapter.encodeWithTag(reverseProtoWriter, 15, pulseConfig.magnetometerEnabled);
        protoAdapter.encodeWithTag(reverseProtoWriter, 14, pulseConfig.gyroscopeEnabled);
        protoAdapter.encodeWithTag(reverseProtoWriter, 13, pulseConfig.accelerometerEnabled);
        ProtoAdapter<Integer> intAdapter = ProtoAdapter.INT32;
        intAdapter.encodeWithTag(reverseProtoWriter, 12, pulseConfig.maxRetries);
        intAdapter.encodeWithTag(reverseProtoWriter, 11, pulseConfig.batchSize);
        protoAdapter.encodeWithTag(reverseProtoWriter, 10, pulseConfig.debugLogging);
        protoAdapter.encodeWithTag(reverseProtoWriter, 9, pulseConfig.includeTimestamps);
        protoAdapter.encodeWithTag(reverseProtoWriter, 8, pulseConfig.logRawValues);
        intAdapter.encodeWithTag(reverseProtoWriter, 7, pulseConfig.startDelayMs);
        intAdapter.encodeWithTag(reverseProtoWriter, 6, pulseConfig.maxSamples);
        intAdapter.encodeWithTag(reverseProtoWriter, 5, pulseConfig.minSamples);
        intAdapter.encodeWithTag(reverseProtoWriter, 4, pulseConfig.windowMs);
        intAdapter.encodeWithTag(reverseProtoWriter, 3, pulseConfig.ambientSensorRate);
        intAdapter.encodeWithTag(reverseProtoWriter, 2, pulseConfig.motionSensorRateUs);
        protoAdapter.encodeWithTag(reverseProtoWriter, 1, pulseConfig.enabled);
    }
}
