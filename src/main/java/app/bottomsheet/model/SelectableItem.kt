package app.bottomsheet.model

/** An entry of the general item selector: the title it shows and the value it stands for. */
interface SelectableItem<T> {
    fun getGeneralSelectableTitle(): String

    fun getGeneralSelectableValue(): T
}
