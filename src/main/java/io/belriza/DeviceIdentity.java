/*
 * Serializes three install and device identifiers into one JSON object.
 */
package io.belriza;

import io.belriza.billing.IsoDateFormats;
import io.belriza.billing.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

class DeviceIdentity implements JsonSerializable {
    private final String installInstanceId;
    private final String deviceId;
    private final String androidId;

    DeviceIdentity(String installInstanceId, String deviceId, String androidId) {
        this.installInstanceId = installInstanceId;
        this.deviceId = deviceId;
        this.androidId = androidId;
    }

    @Override
    public JSONObject toJson(IsoDateFormats isoDateFormats) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("installInstanceId", this.installInstanceId);
        String deviceId = this.deviceId;
        // org.json drops a key when put is given null, so null ids are written as JSONObject.NULL
        // to keep deviceId and androidId present as JSON null; installInstanceId gets no such
        // guard, so a null there leaves that key out.
        if (deviceId != null) {
            json.put("deviceId", deviceId);
        } else {
            json.put("deviceId", JSONObject.NULL);
        }
        String androidId = this.androidId;
        if (androidId != null) {
            json.put("androidId", androidId);
        } else {
            json.put("androidId", JSONObject.NULL);
        }
        return json;
    }
}
