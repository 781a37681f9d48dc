package io.belriza.attribution

/**
 * The backend's answer to an attribution, as StorageCommand.SetAttributionFinished carries it.
 * Nothing reads one yet, so it has no members of its own.
 */
class AttributionResponse
