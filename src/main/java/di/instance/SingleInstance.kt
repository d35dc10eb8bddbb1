/*
 * Koin instance factory that builds one object per definition and caches it. Both get and create
 * lock the factory, so concurrent callers receive the same value. drop passes the value to onClose
 * and clears it, so the next get builds a new one.
 */
package di.instance

import org.koin.core.Koin
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.InstanceContext
import org.koin.core.instance.InstanceFactory as Instance

class SingleInstance<T>(
    koin: Koin,
    beanDefinition: BeanDefinition<T>
) : Instance<T>(koin, beanDefinition) {

    private var instance: T? = null

    /**
     * When a value is already cached, it is returned instead of building a second one.
     */
    override fun create(context: InstanceContext): T =
        synchronized(this) {
            if (instance == null) {
                super.create(context)
            } else {
                instance ?: error("Single instance created couldn't return value")
            }
        }

    /**
     * The call to create locks this same monitor again, which reentrant JVM locks allow.
     */
    override fun get(context: InstanceContext): T = synchronized(this) {
        if (!isCreated()) {
            instance = create(context)
        }
        instance ?: error("Single instance created couldn't return value")
    }

    override fun drop() {
        beanDefinition.callbacks.onClose?.invoke(instance)
        instance = null
    }

    override fun isCreated(): Boolean = instance != null

}
