package random.provider

import java.util.Random

// Keeps a separate Random instance for each thread.
internal class RandomHolder : RandomProvider() {
    /**
     * Each thread creates its own Random on first get, so threads never share one.
     */
    private val storage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override fun getRandom(): Random {
        return storage.get()
    }
}
