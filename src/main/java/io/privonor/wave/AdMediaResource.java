package io.privonor.wave;

/**
 * A downloaded media file of a VAST ad, which the ad gives up once it is done with it.
 */
public interface AdMediaResource {
    void release();
}
