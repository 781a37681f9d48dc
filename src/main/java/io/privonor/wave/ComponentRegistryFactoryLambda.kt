package io.privonor.wave

/**
 * Creates a new ComponentRegistry.
 */
object ComponentRegistryFactoryLambda : Function0<ComponentRegistry> {
    /**
     * Nothing is cached here, and each call returns a new ComponentRegistry.
     */
    override fun invoke(): ComponentRegistry = ComponentRegistry()
}
