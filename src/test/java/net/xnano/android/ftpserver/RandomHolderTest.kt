/*
 * Checks that RandomHolder gives each thread its own Random: the same instance on repeated calls,
 * and a different one on a second thread, read after join().
 */
package net.xnano.android.ftpserver

import java.util.Random
import kotlin.concurrent.thread
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import random.provider.RandomHolder

class RandomHolderTest {

    @Test
    fun eachThreadKeepsItsOwnRandom() {
        val holder = RandomHolder()
        val mine = holder.getRandom()
        assertSame(mine, holder.getRandom())
        var other: Random? = null
        thread { other = holder.getRandom() }.join()
        assertNotSame(mine, other)
    }
}
