package io.privonor.wave;

/**
 * Why a creative of a full-screen show could not be shown (no player, no companion page...);
 * reported with the show's failure event.
 */
public abstract class PlayerError extends Exception {
}
