/*
 * Generic no-argument producer of a value, used by BindingCommand as its guard.
 */
package app.binding

interface Supplier<T> {
    fun call(): T
}
