package random.provider

import java.util.Random

/** Hands out the Random that a caller should use. */
abstract class RandomProvider {
    abstract fun getRandom(): Random
}
