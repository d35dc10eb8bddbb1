/*
 * Koin instance factory that never caches: every get builds a new object, and isCreated always
 * reports false.
 */
package di.instance

import org.koin.core.Koin
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.InstanceContext
import org.koin.core.instance.InstanceFactory as Instance

class FactoryInstance<T>(
    koin: Koin,
    beanDefinition: BeanDefinition<T>
) : Instance<T>(koin, beanDefinition) {

    override fun get(context: InstanceContext): T = create(context)

    override fun isCreated(): Boolean = false

    override fun drop() {
        // Null is passed because no instance is kept to hand to the close callback.
        beanDefinition.callbacks.onClose?.invoke(null)
    }

}
