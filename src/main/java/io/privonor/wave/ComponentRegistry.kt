package io.privonor.wave

/** The registry ComponentRegistryFactoryLambda builds, a new one per call. */
class ComponentRegistry
