/*
 * Marker interface that adds nothing to Wire's Service type.
 */
package io.privonor.wave;

import com.squareup.wire.Service;

public interface RpcService extends Service {}
