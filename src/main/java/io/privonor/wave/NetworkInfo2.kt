package io.privonor.wave

/**
 * The active network as NetworkTypeDetector sees it: Wi-Fi, cellular of some generation,
 * ethernet (EthernetType) or unknown.
 */
abstract class NetworkInfo2

object WifiInfo : NetworkInfo2()

object UnknownConnectionInfo : NetworkInfo2()

class CellInfo(val generation: CellGeneration) : NetworkInfo2() {
  override fun equals(other: Any?): Boolean = other is CellInfo && other.generation == generation

  override fun hashCode(): Int = generation.hashCode()
}

/**
 * Generation of the cellular data network, from the telephony network type.
 */
enum class CellGeneration { TWO, THREE, FOUR, FIVE, UNKNOWN }
