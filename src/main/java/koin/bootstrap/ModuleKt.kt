/*
 * Creates a Koin Module with the given flags, runs the declaration block on it and returns it.
 */
package koin.bootstrap

import org.koin.core.module.Module

fun module(
    isSafe: Boolean = false,
    isExternal: Boolean = false,
    moduleDeclaration: Module.() -> Unit
): Module {
    val module = Module(isSafe, isExternal)
    module.moduleDeclaration()

    return module
}
