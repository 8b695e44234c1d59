/*
 * Builds a Continuation that, on its first resume, runs a suspend function with receiver and later
 * hands the function's result to completion. It reaches into internal coroutine classes through
 * the suppressed visibility checks. intercepted lets a caller get the dispatcher-wrapped form of a
 * ContinuationImpl before resuming it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

/**
 * 创建一个未拦截的协程：以 [receiver] 为接收者运行该挂起函数，结束后恢复 [completion]。
 */
fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // probeCoroutineCreated gives debug probes a chance to wrap completion, and every path below
    // uses the probed continuation.
    val probeCompletion = probeCoroutineCreated(completion)
    // A suspend lambda that is already a BaseContinuationImpl builds its own state machine through
    // create, so no wrapper object is needed.
    if (this is BaseContinuationImpl) {
        return create(receiver, probeCompletion)
    }
    val context = probeCompletion.context
    // An empty context takes the restricted continuation type. Any other context takes
    // ContinuationImpl, which carries the context and can be intercepted.
    return if (context === EmptyCoroutineContext) {
        object : RestrictedContinuationImpl(probeCompletion as Continuation<Any?>) {
            private var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    // On the first resume, getOrThrow rethrows any start exception before the
                    // block runs. The block then receives this object as its continuation; if it
                    // suspends, it later resumes this object with label 1.
                    0 -> {
                        label = 1
                        result.getOrThrow()
                        (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>)
                            .invoke(receiver, this)
                    }
                    // On the second resume the block's outcome arrives: getOrThrow returns its
                    // value or rethrows its error for the base class to pass on to completion.
                    1 -> {
                        label = 2
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("This coroutine had already completed")
                }
        }
    } else {
        object : ContinuationImpl(probeCompletion as Continuation<Any?>, context) {
            private var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    // Same two-step machine as above, here with the context kept for interception.
                    0 -> {
                        label = 1
                        result.getOrThrow()
                        (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>)
                            .invoke(receiver, this)
                    }
                    1 -> {
                        label = 2
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("This coroutine had already completed")
                }
        }
    }
}

/**
 * 若为 [ContinuationImpl]，返回其拦截后的 Continuation，否则返回自身。
 */
fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? ContinuationImpl)?.intercepted() as Continuation<T>? ?: this
