/*
 * Holds an optional no-argument action, an optional action taking a value, and an optional guard.
 * execute and executeWith each run only their own action, and only when it is set and the guard
 * allows it.
 */
package app.binding

open class BindingCommand<T>(
    bindingAction: BindingAction?,
    bindingFunction: Supplier<Boolean>?,
    bindingConsumer: ValueConsumer<T>?,
) {
    private val mAction: BindingAction? = bindingAction
    private val mPredicate: Supplier<Boolean>? = bindingFunction
    private val mActionWithParam: ValueConsumer<T>? = bindingConsumer

    constructor(bindingAction: BindingAction) : this(bindingAction, null, null)

    private fun canExecute(): Boolean {
        // With no predicate, the command is always executable.
        return mPredicate?.call() ?: true
    }

    fun execute() {
        if (mAction == null || !canExecute()) return
        mAction.call()
    }

    fun executeWith(parameter: T) {
        if (mActionWithParam == null || !canExecute()) return
        mActionWithParam.call(parameter)
    }
}
