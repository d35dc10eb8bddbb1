package app.ui.adapter

/** An adapter item that tells the list differ whether it is the same item as another, and unchanged. */
interface DiffComparable {
    fun areItemsTheSame(other: DiffComparable): Boolean

    fun areContentsTheSame(other: DiffComparable): Boolean
}

/** The name the data models give it. */
typealias DiffItem = DiffComparable
