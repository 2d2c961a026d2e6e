/*
 * Reports whether an action comes too soon after the last accepted one, using one shared instance
 * that currentInstance creates on first use.
 */
package app.store

/**
 * 行为防抖控制类
 *
 */
class ThrottleGate private constructor() {

    companion object {
        private var created: ThrottleGate? = null

        val currentInstance: ThrottleGate
            get() = createIfNeeded()!!

        private fun createIfNeeded(): ThrottleGate? {
            if (created == null) {
                created = ThrottleGate()
            }
            return created
        }
    }

    private var lastTime: Long = 0

    val isThrottled: Boolean
        get() = isWithin(500)

    fun isWithin(delay: Long): Boolean {
        // Inside the window this returns true and leaves lastTime unchanged. Otherwise it records
        // the current time and returns false. lastTime starts at 0, so the first call returns
        // false. With a delay of 500, calls at 1000 ms and then 1300 ms return false and then
        // true.
        val condition = System.currentTimeMillis() - lastTime <= delay
        if (!condition) {
            touch()
        }
        return condition
    }

    fun touch() {
        lastTime = System.currentTimeMillis()
    }
}
