/*
 * Bundles the app version, SDK version, user identity, environment details and a list of events,
 * and serializes them into one JSON object. toJson passes the same date formats to each part's own
 * toJson and places the results under fixed keys. It then adds the events as an array, in list
 * order.
 */
package io.belriza;

import io.belriza.billing.IsoDateFormats;
import io.belriza.billing.JsonSerializable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventPayload implements JsonSerializable {
    private final AppVersionInfo appVersion;
    private final SdkVersionInfo sdkVersion;
    private final DeviceIdentity user;
    private final EnvironmentInfo device;
    private final List events;

    EventPayload(AppVersionInfo appVersionInfo, SdkVersionInfo sdkVersionInfo, DeviceIdentity userInfo, EnvironmentInfo environmentInfo, List events) {
        this.appVersion = appVersionInfo;
        this.sdkVersion = sdkVersionInfo;
        this.user = userInfo;
        this.device = environmentInfo;
        this.events = events;
    }

    AppVersionInfo getAppVersion() {
        return this.appVersion;
    }

    @Override
    public JSONObject toJson(IsoDateFormats isoDateFormats) throws JSONException {
        JSONObject json = new JSONObject();
        // Each part is used here without a null check, so a null part given to the constructor
        // only fails when serialized, with a NullPointerException.
        json.put("appVersion", this.appVersion.toJson(isoDateFormats));
        json.put("sdkVersion", this.sdkVersion.toJson(isoDateFormats));
        json.put("user", this.user.toJson(isoDateFormats));
        json.put("device", this.device.toJson(isoDateFormats));
        JSONArray array = new JSONArray();
        for (Object event : this.events) {
            // The list is raw, so each element is cast to Event; any element of another type
            // throws ClassCastException.
            array.put(((Event) event).toJson(isoDateFormats));
        }
        json.put("events", array);
        return json;
    }

    EnvironmentInfo getDeviceInfo() {
        return this.device;
    }

    List getEvents() {
        return this.events;
    }

    SdkVersionInfo getSdkVersion() {
        return this.sdkVersion;
    }

    DeviceIdentity getUser() {
        return this.user;
    }
}
