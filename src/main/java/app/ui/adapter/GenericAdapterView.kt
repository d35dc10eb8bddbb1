package app.ui.adapter

/** A cell view that SectionedAdapter binds to one section's data. */
interface GenericAdapterView<T> {
    fun onBind(model: T, position: Int, payload: Any?)
}

/** The names the cells implement it under. */
typealias Bindable<T> = GenericAdapterView<T>
typealias BindableItem<T> = GenericAdapterView<T>
