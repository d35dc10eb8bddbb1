package app.resources;

/** Data binding variable ids (the BR role), as aliases of DataBindingIds. */
public final class BR {
    public static final int _all = app.resources.DataBindingIds._all;
    public static final int view = app.resources.DataBindingIds.view;
    public static final int vm = app.resources.DataBindingIds.vm;

    private BR() {
    }
}
