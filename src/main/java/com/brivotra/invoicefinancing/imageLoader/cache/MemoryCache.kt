/*
 * Keeps bitmaps in an access-ordered map and evicts the least recently used ones whenever their
 * estimated byte total exceeds the limit, set at construction to a quarter of the maximum heap.
 * The put method adds each new bitmap's size to a running total, then trims while holding the
 * map's lock. The clear method resets the map and the total together.
 */
package com.brivotra.invoicefinancing.imageLoader.cache

import android.graphics.Bitmap
import com.brivotra.invoicefinancing.util.logs.Logger
import java.util.Collections
import java.util.LinkedHashMap

class MemoryCache {
    /**
     * The init block overwrites this default, so the 1MB value never takes effect.
     */
    private var limit: Long = 1000000 // 1MB
    private var size: Long = 0 // current allocated size
    private val cache: MutableMap<String, Bitmap?> =
        Collections.synchronizedMap(LinkedHashMap(10, 1.5f, true)) //Last argument true for LRU ordering

    init {
        // use a quarter of the available heap
        setLimit(Runtime.getRuntime().maxMemory() / 4)
    }

    fun setLimit(newLimit: Long) {
        limit = newLimit
        Logger.d(TAG, "MemoryCache will use up to " + limit / 1024.0 / 1024.0 + "MB")
    }

    fun get(key: String?): Bitmap? {
        try {
            if (key == null || !cache.containsKey(key))
                return null
            return cache[key]
        } catch (exception: NullPointerException) {
            Logger.e(exception)
            return null
        }
    }

    fun put(key: String?, bitmap: Bitmap?) {
        try {
            synchronized(cache) {
                // An existing key is never replaced, so a new bitmap under the same key is
                // dropped; null bitmaps are stored but count as zero bytes.
                if (key == null || cache.containsKey(key)) {
                    return
                }
                cache[key] = bitmap
                size += getSizeInBytes(bitmap)
                checkSize()
            }
        } catch (throwable: Throwable) {
            Logger.e(throwable)
        }
    }

    private fun checkSize() {
        if (size > limit) {
            // With limit 100 and entries of 60 then 50 (size 110), only the older 60 is removed,
            // leaving 50.
            val iterator = cache.entries.iterator() //least recently accessed item will be the first one iterated
            while (iterator.hasNext()) {
                val entry = iterator.next()
                size -= getSizeInBytes(entry.value)
                iterator.remove()
                if (size <= limit) break
            }
        }
    }

    fun clear() {
        try {
            synchronized(cache) {
                cache.clear()
                size = 0
            }
        } catch (throwable: Throwable) {
            Logger.e(throwable)
        }
    }

    private fun getSizeInBytes(bitmap: Bitmap?): Long {
        // For example, a 100x100 ARGB_8888 bitmap has 400 row bytes, giving 400 * 100 = 40,000
        // bytes.
        return if (bitmap == null) 0 else bitmap.rowBytes.toLong() * bitmap.height
    }

    companion object {
        private const val TAG = "MemoryCache"
    }
}
