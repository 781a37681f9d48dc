/*
 * Marker interface extending Wire's Service type, declaring no methods.
 */
package io.privonor.wave;

import com.squareup.wire.Service;

public interface ProtoService extends Service {
}
