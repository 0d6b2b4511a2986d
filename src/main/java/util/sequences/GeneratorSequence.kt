/*
 * Lazy sequence that yields initial(), then nextFunction applied to each previous value, and stops
 * at the first null.
 */
package util.sequences

internal class GeneratorSequence<T: Any>(private val initial: () -> T?, private val nextFunction: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var value: T? = null
        var state = -2 // -2 for not yet available, -1 for not known if available, 0 for absent, 1 for present.

        private fun calcNext() {
            value = if (state == -2) initial() else nextFunction(value!!)
            state = if (value == null) 0 else 1
        }

        override fun next(): T {
            if (state < 0) calcNext()
            // Exhaustion is final, because state 0 is never recomputed.
            if (state == 0) throw NoSuchElementException()
            val result = value as T
            // Setting state to -1 makes the next hasNext or next compute a new value, so hasNext
            // can be called repeatedly without advancing.
            state = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (state < 0) calcNext()
            return state == 1
        }
    }
}
