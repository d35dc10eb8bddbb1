package camera

/** Told when a camera move made through the API (not a gesture) begins and ends. */
interface ApiMoveListener {
    fun onApiMoveBegin()

    fun onApiMoveEnd()
}
