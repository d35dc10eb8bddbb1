package di.instance

class FactoryInstance<T>(
    koin: ke.a_2,
    beanDefinition: me.a_2<T>
) : Instance<T>(koin, beanDefinition) {

    /**
     * Builds a new object on every call; nothing is cached.
     */
    override fun get(context: InstanceContext): T = create(context)

    override fun isCreated(): Boolean = false

    /**
     * No object is kept, so onClose receives null.
     */
    override fun drop() {
        beanDefinition.callbacks.onClose?.invoke(null)
    }

}
