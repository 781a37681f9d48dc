package io.privonor.wave

/**
 * The active network as NetworkTypeDetector sees it: Wi-Fi, cellular of some generation,
 * ethernet (EthernetType) or unknown.
 */
abstract class NetworkKind

object WifiInfo : NetworkKind()

object UnknownConnectionInfo : NetworkKind()

class CellInfo(val generation: CellGeneration) : NetworkKind() {
  override fun equals(other: Any?): Boolean = other is CellInfo && other.generation == generation

  override fun hashCode(): Int = generation.hashCode()
}

/**
 * Generation of the cellular data network, from the telephony network type.
 */
enum class CellGeneration { TWO, THREE, FOUR, FIVE, UNKNOWN }
