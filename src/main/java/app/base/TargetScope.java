package app.base;

public enum TargetScope {
    /**
     * Declared order sets ordinal(): Self 0, Parent 1, Activity 2.
     */
    Self, Parent, Activity
}
