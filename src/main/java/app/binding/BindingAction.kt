package app.binding

/**
 * An action without arguments. BindingCommand runs it on execute.
 */
fun interface BindingAction {
    fun call()
}
