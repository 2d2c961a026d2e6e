/*
 * Generic one-argument consumer, used by BindingCommand for its action that takes a value.
 */
package app.binding

interface ValueConsumer<T> {
    fun call(value: T)
}
