/*
 * Adapts a no-argument action to a Unit-taking function, ignoring the argument.
 */
package io.privonor.wave

class ActionInvoker2(val action: () -> Unit) : Function1<Unit, Unit> {
  override fun invoke(p1: Unit) {
    action()
  }
}
