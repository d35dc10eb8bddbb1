package koin.bootstrap

import koin.bootstrap.KoinApplication

/**
 * The declaration block runs before the context is created, so anything it sets is already in
 * place when creation happens.
 */
fun koinApplication(appDeclaration: KoinApplication.() -> Unit): KoinApplication {
    val koinApplication = KoinApplication.init()
    koinApplication.appDeclaration()
    koinApplication.koin.createContextIfNeeded()
    return koinApplication
}
