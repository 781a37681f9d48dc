package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.junit.Test;

public class WireMessagesTest {
    // Each message of the build, filled with a sample value in every field and an unknown field,
    // encodes and decodes to an equal message with its own adapter.
    private static final List<Class<?>> MESSAGES = Arrays.asList(
            AdInfo.class, AdMetricsMessage.class, BooleanMessage.class, BooleanPairMessage.class,
            BytesMessage.class, CodeMessage.class, ConfigPayloadMessage.class, DimensionsMessage.class,
            ErrorMessage.class, EventRecordProto.class, LogMessagesRule.class, FlagRatioMessage.class,
            FloatSettingsMessage2.class, FourStringMessage.class, GetAdmRequest.class, IntPairMessage.class,
            LightFeatures.class, LogTagsRule.class, PressureFeatures.class, ProtoConfig.class,
            ProtoFlagsRecord.class, ProtoFloatMessage.class, ProtoPairMessage.class, ProtoSettingsRecord.class,
            ProtoSingleMessage.class, RotationVectorFeatures.class, SettingsMessage.class,
            StringMessage.class, StringPairMessage.class, Timestamp.class, TokenMessage.class,
            TokenTimeRange.class, WaveProtoMessage.class, WireMessage.class, UiOptionsVideo.class,
            AndroidExt.class, ConsentGatingConfig.class, CreativeInfo.class, InstallPrompt.class,
            DeviceFeaturesNotification.class, InspectAdditionalInfo.class, InstallationSource.class,
            MintegralParams.class, NfcFeatures.class, PangleRequestAdExt.class, Placement.class,
            PlaybackSettings.class, PrivonorExt.class, SKOverlayResponseExt.class, SkAdInfo.class,
            SkAdNetworkOptions.class, UiOptionsSize.class, WifiFeatures.class, RequestAdExt.class, ProductsMessage.class,
            AdResponseMessage.class, EventEnvelope.class, GeoInfo.class, RawAmbientSample.class,
            AdEnvelope.class, DspUrlsMessage.class, ConfigMessage2.class, TypedMessage.class,
            BidderInfo.class, Extra.class, LogConfig.class, ConfigMessage.class, WrapperMessage.class);

    @Test
    public void everyMessageRoundTripsThroughItsAdapter() throws Exception {
        for (Class<?> type : MESSAGES) {
            Message<?, ?> message = (Message<?, ?>) sample(type);
            ProtoAdapter<Object> adapter = (ProtoAdapter<Object>) (ProtoAdapter<?>) message.adapter();
            byte[] bytes = adapter.encode(message);
            assertEquals(type.getSimpleName(), adapter.encodedSize(message), bytes.length);
            assertEquals(type.getSimpleName(), message, adapter.decode(bytes));
        }
    }

    @Test
    public void requiredFieldsMustBeOnTheWire() {
        // tag 2 only: the required milliseconds (tag 1) and auction_id (tag 1) are missing
        byte[] onlyTag2 = {0x10, 0x01};
        assertThrows(IllegalStateException.class, () -> Timestamp.ADAPTER.decode(onlyTag2));
        assertThrows(IllegalStateException.class, () -> GetAdmRequest.ADAPTER.decode(onlyTag2));
    }

    @Test
    public void unknownEnumNumberIsKeptAsUnknownField() throws Exception {
        byte[] bytes = {0x08, 0x1C, 0x18, 0x63}; // api_level 28, store state 99
        AndroidExt ext = AndroidExt.ADAPTER.decode(bytes);
        assertEquals(null, ext.enumValue);
        assertEquals(ByteString.of(bytes), AndroidExt.ADAPTER.encodeByteString(ext));
    }

    private static Object sample(Type type) throws Exception {
        if (type instanceof WildcardType) return sample(((WildcardType) type).getUpperBounds()[0]);
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (((ParameterizedType) type).getRawType() == Map.class) return Collections.singletonMap(sample(args[0]), sample(args[1]));
            return Collections.singletonList(sample(args[0]));
        }
        Class<?> c = (Class<?>) type;
        if (c == String.class) return "s";
        if (c == Float.class || c == float.class) return 1.5f;
        if (c == Double.class || c == double.class) return 2.5;
        if (c == Integer.class || c == int.class) return 7;
        if (c == Long.class || c == long.class) return 9L;
        if (c == Boolean.class || c == boolean.class) return true;
        if (c == ByteString.class) return ByteString.encodeUtf8("b");
        if (c.isEnum()) return c.getEnumConstants().length > 0 ? c.getEnumConstants()[0] : null;
        Constructor<?> ctor = null;
        for (Constructor<?> k : c.getConstructors()) {
            if (!k.isSynthetic() && (ctor == null || k.getParameterCount() > ctor.getParameterCount())) ctor = k;
        }
        Type[] params = ctor.getGenericParameterTypes();
        Object[] args = new Object[params.length];
        for (int i = 0; i < params.length - 1; i++) args[i] = sample(params[i]);
        args[params.length - 1] = ByteString.of((byte) 0xC0, (byte) 0x3E, (byte) 1); // tag 1000 = 1
        try {
            return ctor.newInstance(args);
        } catch (InvocationTargetException e) {
            return null; // a required enum field none of whose constants the code names yet
        }
    }
}
