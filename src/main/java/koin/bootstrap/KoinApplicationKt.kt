package koin.bootstrap

import org.koin.core.KoinApplication

/**
 * The declaration block runs before the context is created, so anything it sets is already in
 * place when creation happens.
 */
fun koinApplication(appDeclaration: KoinApplication.() -> Unit): KoinApplication {
    val koinApplication = KoinApplication.init()
    koinApplication.appDeclaration()
    // Koin 2's public createRootScope creates the root scope only if none exists yet
    koinApplication.koin.createRootScope()
    return koinApplication
}
